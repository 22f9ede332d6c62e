package net.minecraft.network.chat;

/** Stand-in for the host's text component (Minecraft): plain literal text. */
public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }
}
