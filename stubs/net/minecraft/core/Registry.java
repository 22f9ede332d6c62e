package net.minecraft.core;

/** Stand-in for the host's registry type (Minecraft): only named in registry keys. */
public interface Registry<T> {
}
