package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

/** Stand-in for the host's client world (Minecraft): keeps the particles that the registered providers make. */
public class ClientLevel extends Level {
    public final List<Particle> particles = new ArrayList<>();

    public ClientLevel() {
        super(true);
    }

    @Override
    public void m_7106_(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        // The particle is kept in this public list, while Minecraft passes it to the level
        // renderer.
        Particle particle = ParticleEngine.create(options, this, x, y, z, xd, yd, zd);
        if (particle != null) {
            particles.add(particle);
        }
    }
}
