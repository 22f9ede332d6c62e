package net.minecraft.network.chat;

/** Stand-in for the host's literal text component (Minecraft). */
public class MutableComponent implements Component {
    private final String text;

    MutableComponent(String text) {
        this.text = text;
    }

    @Override
    public String getString() {
        return text;
    }
}
