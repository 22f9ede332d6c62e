package net.minecraft;

/** Stand-in for the host's chat colours (Minecraft): each prints as the section sign and its code. */
public enum ChatFormatting {
    GREEN('a'), GOLD('6'), RED('c'), DARK_PURPLE('5');

    private final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
