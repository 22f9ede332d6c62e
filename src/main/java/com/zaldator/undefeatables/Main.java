/*
 * Serves as the mod's entry point: its constructor subscribes setup callbacks to the mod event bus
 * and registers the two config specs. Common setup then attaches the gameplay event handlers to
 * the Forge bus, registers network messages, and loads the custom-drop and blacklist JSON files.
 * On the client, it also attaches a render handler. The nested class creates the four boss
 * particle types during registry events and, on the client only, links each type to its particle
 * factory.
 */
package com.zaldator.undefeatables;

import com.zaldator.undefeatables.blacklist.BlacklistRegistry;
import com.zaldator.undefeatables.customdrops.CustomDropsRegistry;
import com.zaldator.undefeatables.handlers.MobCreationHandler;
import com.zaldator.undefeatables.handlers.MobDeathHandler;
import com.zaldator.undefeatables.handlers.RenderHandler;
import com.zaldator.undefeatables.handlers.TickHandler;
import com.zaldator.undefeatables.networking.Networking;
import com.zaldator.undefeatables.particles.BossParticlesGreen;
import com.zaldator.undefeatables.particles.BossParticlesOrange;
import com.zaldator.undefeatables.particles.BossParticlesPurple;
import com.zaldator.undefeatables.particles.BossParticlesRed;

import java.util.Random;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(Main.MOD_ID)
public class Main {

    public static Main instance;
    public static final String MOD_ID = "undefeatables";
    public static final Logger LOGGER = LogManager.getLogger(Main.MOD_ID);
    /**
     * One shared random source for the whole mod.
     */
    public static final Random RAND = new Random();

    public Main() {
        instance = this;

        MinecraftForge.EVENT_BUS.register(this);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::client);

        // Reading Config.COMMON_SPEC here runs Config's static initializer, so both specs are
        // fully built before Forge receives them.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.COMMON_SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, Config.CLIENT_SPEC);
    }


    /**
     * Runs on the common setup event. The two loaders read their JSON folders from disk and, on
     * first run, create them with default contents.
     */
    private void setup(final FMLCommonSetupEvent event) {
        MinecraftForge.EVENT_BUS.register(new TickHandler());
        MinecraftForge.EVENT_BUS.register(new MobCreationHandler());
        MinecraftForge.EVENT_BUS.register(new MobDeathHandler());
        Networking.registerMessages();
        CustomDropsRegistry.loadResourceEntries();
        BlacklistRegistry.loadResourceEntries();
    }

    /**
     * Fires only for the client distribution, so RenderHandler is never registered on a dedicated
     * server.
     */
    private void client(final FMLClientSetupEvent event) {    
        MinecraftForge.EVENT_BUS.register(new RenderHandler());
    }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class RegistryEvents {
        /**
         * Set inside onRegistry and read later by onParticleFactoryRegistry; each field stays null
         * until registration has run.
         */
        public static SimpleParticleType BossParticleRed;
        public static SimpleParticleType BossParticleOrange;
        public static SimpleParticleType BossParticleGreen;
        public static SimpleParticleType BossParticlePurple;

        @SubscribeEvent
        public static void onRegistry(RegisterEvent event) {
            // The consumer runs only for the particle-type registry, even though RegisterEvent
            // fires once for each registry.
            event.register(ForgeRegistries.Keys.PARTICLE_TYPES, helper -> {
                // Assigning inside the call stores the same instance that is registered, so later
                // lookups use the registered object; true is passed as the type's override-limiter
                // flag.
                helper.register(new ResourceLocation(Main.MOD_ID, "boss_particle_red"), BossParticleRed = new SimpleParticleType(true));
                helper.register(new ResourceLocation(Main.MOD_ID, "boss_particle_orange"), BossParticleOrange = new SimpleParticleType(true));
                helper.register(new ResourceLocation(Main.MOD_ID, "boss_particle_green"), BossParticleGreen = new SimpleParticleType(true));
                helper.register(new ResourceLocation(Main.MOD_ID, "boss_particle_purple"), BossParticlePurple = new SimpleParticleType(true));
            });
        }

        /**
         * Client-only; relies on the particle fields already holding their registered instances.
         */
        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public static void onParticleFactoryRegistry(RegisterParticleProvidersEvent event) {
            // Factory::new is a constructor reference that receives the sprite set and builds the
            // provider for the red type.
            event.registerSpriteSet(BossParticleRed, BossParticlesRed.Factory::new);
            event.registerSpriteSet(BossParticleOrange, BossParticlesOrange.Factory::new);
            event.registerSpriteSet(BossParticleGreen, BossParticlesGreen.Factory::new);
            event.registerSpriteSet(BossParticlePurple, BossParticlesPurple.Factory::new);
        }
    }
}
