package com.mojang.blaze3d.platform;

/** Stand-in for the host's game window (Minecraft): only the GUI-scaled width the mod reads. */
public class Window {
    private final int guiScaledWidth;

    public Window(int guiScaledWidth) {
        this.guiScaledWidth = guiScaledWidth;
    }

    /**
     * Fixed at construction; the game's value follows window size and GUI scale.
     */
    public int m_85445_() {
        return guiScaledWidth;
    }
}
