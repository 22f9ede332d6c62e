package com.zaldator.undefeatables.networking;

import com.zaldator.undefeatables.Config;
import com.zaldator.undefeatables.Main;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Packet that asks the client to show the tier's particles around one undefeatable.
 */
public class ParticlePacket {

    /**
     * Packet layout: three doubles, two floats and an int, 36 bytes.
     */
    private final double x;
    private final double y;
    private final double z;
    private final float height;
    private final float width;
    private final int tier;

    //its needed for decoding things
    public ParticlePacket(FriendlyByteBuf buffer) {
        // Fields must be read in the same order toBytes writes them.
        this.x = buffer.readDouble();
        this.y = buffer.readDouble();
        this.z = buffer.readDouble();
        this.height = buffer.readFloat();
        this.width = buffer.readFloat();
        this.tier = buffer.readInt();
    }

    //its needed for encoding things
    public ParticlePacket(double x, double y, double z, float height, float width, int tier) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.height = height;
        this.width = width;
        this.tier = tier;
    }

    //encodes our network packet into a buffer
    public void toBytes(FriendlyByteBuf buffer) {
        buffer.writeDouble(this.x);
        buffer.writeDouble(this.y);
        buffer.writeDouble(this.z);
        buffer.writeFloat(this.height);
        buffer.writeFloat(this.width);
        buffer.writeInt(this.tier);
    }

    //  Only packets sent from the server to the client are shown, and only while the player has particles on
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // The drawing runs later on the main thread; the direction and config checks run there
        // too.
        ctx.get().enqueueWork(() -> {
            // Client-sent packets arrive on the server side and fall through here, so they change
            // nothing.
            if (ctx.get().getDirection().getReceptionSide().isClient() && ctx.get().getDirection().getOriginationSide().isServer()
                    && Config.particleToggle.get()) {
                // Tier 1 has no case, so it keeps green, as in MobCreationHandler.
                SimpleParticleType type = switch (this.tier) {
                    case 2 -> Main.RegistryEvents.BossParticleOrange;
                    case 3 -> Main.RegistryEvents.BossParticleRed;
                    case 4 -> Main.RegistryEvents.BossParticlePurple;
                    default -> Main.RegistryEvents.BossParticleGreen;
                };
                Minecraft mc = Minecraft.m_91087_();
                // Each particle lands at a random point of the mob's box: across its width, up its height.
                for (int i = 0; i < Config.particleThickness.get(); i++) {
                    mc.f_91073_.m_7106_(type,
                            this.x + (Main.RAND.nextDouble() - 0.5) * this.width,
                            this.y + Main.RAND.nextDouble() * this.height,
                            this.z + (Main.RAND.nextDouble() - 0.5) * this.width,
                            0.0, 0.0, 0.0);
                }
            }
        });
        // Marked handled whether or not anything is drawn.
        ctx.get().setPacketHandled(true);
    }
}
