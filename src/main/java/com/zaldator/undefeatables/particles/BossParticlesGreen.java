/*
 * Builds the tier 1 particle: the constructor hands BossParticle a fixed green tint, and the
 * Factory record creates one such particle for each spawn request, always passing on the sprite
 * set it was made with.
 */
package com.zaldator.undefeatables.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * Tier 1: green, as MethodHelperClient.getHexColor draws its name (0x00FF22).
 */
public class BossParticlesGreen extends BossParticle {

    protected BossParticlesGreen(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        // The tint is 0x00FF22 split into parts over 255: 0/255 = 0.0, 255/255 = 1.0, 0x22 = 34
        // and 34/255 ≈ 0.133.
        super(level, x, y, z, xd, yd, zd, sprites, 0.0F, 1.0F, 0.133F);
    }

    public record Factory(SpriteSet sprites) implements ParticleProvider<SimpleParticleType> {
        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new BossParticlesGreen(level, x, y, z, xd, yd, zd, sprites);
        }
    }
}
