package net.minecraft.core.particles;

/** Stand-in for the host's particle type (Minecraft). */
public abstract class ParticleType<T extends ParticleOptions> {
    /**
     * overrideLimiter is ignored here; the game keeps it.
     */
    protected ParticleType(boolean overrideLimiter) {
    }
}
