package net.minecraftforge.fml.event.config;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.config.ModConfig;

/** Stand-in for Forge's event posted on the mod bus when a config has been loaded. */
public class ModConfigEvent extends Event {
    private final ModConfig config;

    /**
     * Concrete here; Forge posts Loading/Reloading subclasses.
     */
    public ModConfigEvent(ModConfig config) {
        this.config = config;
    }

    public ModConfig getConfig() {
        return config;
    }
}
