/*
 * Builds the tier 3 particle: the constructor hands BossParticle a fixed red tint, and the Factory
 * record creates one such particle for each spawn request, always passing on the sprite set it was
 * made with.
 */
package com.zaldator.undefeatables.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * Tier 3: red, as MethodHelperClient.getHexColor draws its name (0xFF0000).
 */
public class BossParticlesRed extends BossParticle {

    protected BossParticlesRed(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        // The tint is 0xFF0000 split into parts over 255: 255/255 = 1.0 for red and 0.0 for both
        // green and blue.
        super(level, x, y, z, xd, yd, zd, sprites, 1.0F, 0.0F, 0.0F);
    }

    public record Factory(SpriteSet sprites) implements ParticleProvider<SimpleParticleType> {
        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new BossParticlesRed(level, x, y, z, xd, yd, zd, sprites);
        }
    }
}
