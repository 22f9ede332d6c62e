/*
 * Builds the tier 4 particle: the constructor hands BossParticle a fixed purple tint, and the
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
 * Tier 4: purple, as MethodHelperClient.getHexColor draws its name (0xBC00FF).
 */
public class BossParticlesPurple extends BossParticle {

    protected BossParticlesPurple(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        // The tint is 0xBC00FF split into parts over 255: 0xBC = 188 and 188/255 ≈ 0.737, 0/255 =
        // 0.0, 255/255 = 1.0.
        super(level, x, y, z, xd, yd, zd, sprites, 0.737F, 0.0F, 1.0F);
    }

    public record Factory(SpriteSet sprites) implements ParticleProvider<SimpleParticleType> {
        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new BossParticlesPurple(level, x, y, z, xd, yd, zd, sprites);
        }
    }
}
