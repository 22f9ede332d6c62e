package net.minecraft.client.particle;

import java.util.Random;

import net.minecraft.client.multiplayer.ClientLevel;

/** Stand-in for the host's textured particle (Minecraft): its size and the sprite picked from its set. */
public abstract class TextureSheetParticle extends Particle {
    /**
     * Fixed at 0.1; the game randomizes the starting size.
     */
    public float f_107663_ = 0.1F;
    public String sprite;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    public void m_108335_(SpriteSet sprites) {
        this.sprite = sprites.textures.get(new Random().nextInt(sprites.textures.size()));
    }
}
