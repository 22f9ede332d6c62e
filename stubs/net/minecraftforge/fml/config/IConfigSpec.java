package net.minecraftforge.fml.config;

/** Stand-in for Forge's config spec interface. */
public interface IConfigSpec<T extends IConfigSpec<T>> {
}
