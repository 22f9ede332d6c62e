package net.minecraft.client.particle;

/** Stand-in for the host's particle render types (Minecraft). */
public interface ParticleRenderType {
    ParticleRenderType f_107430_ = new ParticleRenderType() { };
    ParticleRenderType f_107431_ = new ParticleRenderType() { };
}
