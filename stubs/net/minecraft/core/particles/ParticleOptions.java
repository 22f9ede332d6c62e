package net.minecraft.core.particles;

/** Stand-in for the host's particle options (Minecraft). */
public interface ParticleOptions {
    ParticleType<?> m_6012_();
}
