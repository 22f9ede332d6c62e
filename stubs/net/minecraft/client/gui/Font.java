package net.minecraft.client.gui;

/** Stand-in for the host's font (Minecraft): six pixels a glyph, formatting codes take no room. */
public class Font {
    public int m_92895_(String text) {
        return text.replaceAll("\u00a7.", "").length() * 6;
    }
}
