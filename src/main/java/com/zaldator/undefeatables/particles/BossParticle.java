package com.zaldator.undefeatables.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;

/**
 * What the four boss particles share: a small speck in one tier colour that floats in place for a
 * second. Each colour is its own class, so that it has its own provider.
 */
public abstract class BossParticle extends TextureSheetParticle {

    /**
     * Channels run from 0 to 1; each subclass passes its tier's three values.
     */
    protected BossParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites,
                           float red, float green, float blue) {
        // The motion fields are set after this call, so the call must stay first.
        super(level, x, y, z, xd, yd, zd);
        // The host randomises the motion it is given; these particles keep exactly what the packet asked for.
        this.f_107215_ = xd;
        this.f_107216_ = yd;
        this.f_107217_ = zd;
        this.m_107253_(red, green, blue);
        this.f_107225_ = 20;
        this.f_107663_ = 0.1F;
        this.f_107226_ = 0.0F;
        this.f_107219_ = false;
        this.m_108335_(sprites);
    }

    /**
     * All four colours share one render type.
     */
    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }
}
