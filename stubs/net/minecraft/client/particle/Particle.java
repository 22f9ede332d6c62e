package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

/** Stand-in for the host's particle (Minecraft): position, motion, look and life, nothing drawn. */
public abstract class Particle {
    protected final ClientLevel f_107208_;
    public double f_107212_;
    public double f_107213_;
    public double f_107214_;
    public double f_107215_;
    public double f_107216_;
    public double f_107217_;
    public int f_107225_ = 20;
    public float f_107226_;
    public boolean f_107219_ = true;
    public float f_107227_ = 1.0F;
    public float f_107228_ = 1.0F;
    public float f_107229_ = 1.0F;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.f_107208_ = level;
        this.f_107212_ = x;
        this.f_107213_ = y;
        this.f_107214_ = z;
    }

    /**
     * The motion is stored as given, while Minecraft's constructor adds random jitter to it and
     * rescales it.
     */
    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this(level, x, y, z);
        this.f_107215_ = xd;
        this.f_107216_ = yd;
        this.f_107217_ = zd;
    }

    public void m_107253_(float red, float green, float blue) {
        this.f_107227_ = red;
        this.f_107228_ = green;
        this.f_107229_ = blue;
    }

    public abstract ParticleRenderType m_7556_();
}
