package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for the host's GUI renderer (Minecraft): records each draw as a line of text instead of drawing it. */
public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    private String tint = "1.0,1.0,1.0,1.0";

    public void m_280246_(float red, float green, float blue, float alpha) {
        tint = red + "," + green + "," + blue + "," + alpha;
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        drawn.add(String.format("blit %s at %d,%d from %d,%d size %dx%d tint %s", texture, x, y, u, v, width, height, tint));
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        drawn.add(String.format("string \"%s\" at %d,%d color #%06X%s", text, x, y, color, shadow ? " shadow" : ""));
        return x + font.m_92895_(text);
    }
}
