package net.minecraft.network;

import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

import java.nio.charset.StandardCharsets;

/** Stand-in for the host's packet buffer (Minecraft): Netty's heap buffer plus length-prefixed UTF-8 strings. */
public class FriendlyByteBuf extends UnpooledHeapByteBuf {
    public FriendlyByteBuf() {
        super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE);
    }

    /**
     * The length goes out as a four-byte int, while Minecraft writes a VarInt and rejects strings
     * over 32767 characters.
     */
    public FriendlyByteBuf m_130070_(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length);
        writeBytes(bytes);
        return this;
    }

    public String m_130136_(int maxLength) {
        int length = readInt();
        if (length > maxLength * 3) {
            throw new IllegalStateException("String of " + length + " bytes is longer than " + maxLength * 3);
        }
        String text = readCharSequence(length, StandardCharsets.UTF_8).toString();
        if (text.length() > maxLength) {
            throw new IllegalStateException("String of " + text.length() + " characters is longer than " + maxLength);
        }
        return text;
    }
}
