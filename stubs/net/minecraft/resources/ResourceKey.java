package net.minecraft.resources;

import net.minecraft.core.Registry;

/** Stand-in for the host's registry key (Minecraft). */
public final class ResourceKey<T> {
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation location) {
        this.location = location;
    }

    /**
     * Each call gives a new key, while Minecraft's keys are interned.
     */
    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation location) {
        return new ResourceKey<>(location);
    }

    @Override
    public String toString() {
        return "ResourceKey[" + location + "]";
    }
}
