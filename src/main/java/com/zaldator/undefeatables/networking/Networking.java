package com.zaldator.undefeatables.networking;

import com.zaldator.undefeatables.Main;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's one channel. Both sides must run registerMessages, in the same order, so that each
 * packet gets the same index on the server and on the client.
 */
public class Networking {
    /**
     * Both peers must report the same version string; a peer with any other version is refused by
     * the equals checks.
     */
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Stays null until registerMessages runs.
     */
    public static SimpleChannel INSTANCE;

    public static void registerMessages() {
        INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation(Main.MOD_ID, "main"), () -> PROTOCOL_VERSION,
                PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
        // Ids follow registration order, so add new messages at the end to keep existing ids.
        int id = 0;
        INSTANCE.registerMessage(id++, SyncValues.class, SyncValues::toBytes, SyncValues::new, SyncValues::handle);
        INSTANCE.registerMessage(id++, ParticlePacket.class, ParticlePacket::toBytes, ParticlePacket::new, ParticlePacket::handle);
    }
}
