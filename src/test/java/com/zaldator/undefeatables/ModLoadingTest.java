/*
 * Starts the host and checks what mod loading left behind: listeners on the Forge and mod buses,
 * the network channel, the four particle types with their providers, and the default JSON files.
 * The files are read back with Gson and compared with the entries the two registries hold in
 * memory, so what was written and what was loaded must agree.
 */
package com.zaldator.undefeatables;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.zaldator.undefeatables.blacklist.BlacklistEntry;
import com.zaldator.undefeatables.blacklist.BlacklistRegistry;
import com.zaldator.undefeatables.customdrops.CustomDropsEntry;
import com.zaldator.undefeatables.customdrops.CustomDropsRegistry;
import com.zaldator.undefeatables.handlers.MobCreationHandler;
import com.zaldator.undefeatables.handlers.MobDeathHandler;
import com.zaldator.undefeatables.handlers.RenderHandler;
import com.zaldator.undefeatables.handlers.TickHandler;
import com.zaldator.undefeatables.networking.Networking;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ModLoadingTest {

    @Test
    void theLoaderWiresHandlersChannelParticlesAndDefaultFiles() throws IOException {
        TestHost.start();
        EventBus forgeBus = (EventBus) MinecraftForge.EVENT_BUS;
        // Each of the four handler classes must listen on the Forge bus; the class name labels a
        // failure.
        for (Class<?> handler : List.of(TickHandler.class, MobCreationHandler.class, MobDeathHandler.class, RenderHandler.class)) {
            assertTrue(forgeBus.hasListener(handler), handler.getSimpleName());
        }
        EventBus modBus = (EventBus) FMLJavaModLoadingContext.get().getModEventBus();
        // Config and the registry events listen on the mod bus instead.
        assertTrue(modBus.hasListener(Config.class));
        assertTrue(modBus.hasListener(Main.RegistryEvents.class));
        // registerMessages must have run during loading, or INSTANCE would still be null.
        assertNotNull(Networking.INSTANCE);

        Map<String, SimpleParticleType> types = Map.of("boss_particle_red", Main.RegistryEvents.BossParticleRed,
                "boss_particle_orange", Main.RegistryEvents.BossParticleOrange, "boss_particle_green", Main.RegistryEvents.BossParticleGreen,
                "boss_particle_purple", Main.RegistryEvents.BossParticlePurple);
        // Each type must be registered under the mod id with its own path, and the particle engine
        // must have a provider for it; the name labels a failure.
        types.forEach((name, type) -> {
            assertEquals(new ResourceLocation(Main.MOD_ID, name), ForgeRegistries.PARTICLE_TYPES.getKey(type));
            assertTrue(ParticleEngine.hasProvider(type), name);
        });

        Gson gson = new Gson();
        CustomDropsEntry drops = gson.fromJson(Files.readString(CustomDropsRegistry.JSON_DIR.toPath().resolve("custom_drops.json")), CustomDropsEntry.class);
        // The default file gives tier 1 one iron entry and one diamond entry.
        assertArrayEquals(new String[] {"minecraft:iron_ingot:0-15:0-350", "minecraft:diamond:17-28:0-350"}, drops.getDrops(1));
        // Every tier read from the file must match what CustomDropsRegistry loaded.
        for (int tier = 1; tier <= 4; tier++) {
            assertArrayEquals(CustomDropsRegistry.custom_drops_entry.getDrops(tier), drops.getDrops(tier));
        }
        BlacklistEntry blacklist = gson.fromJson(Files.readString(BlacklistRegistry.JSON_DIR.toPath().resolve("mob_blacklist.json")), BlacklistEntry.class);
        // The default blacklist is pig and cow, and the loaded entry holds the same ids.
        assertArrayEquals(new String[] {"minecraft:pig", "minecraft:cow"}, blacklist.getMobs());
        assertArrayEquals(BlacklistRegistry.blacklist_entry.getMobs(), blacklist.getMobs());
    }
}
