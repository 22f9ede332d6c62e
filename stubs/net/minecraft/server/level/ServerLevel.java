package net.minecraft.server.level;

import net.minecraft.world.level.Level;

/** Stand-in for the host's server world (Minecraft). */
public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }
}
