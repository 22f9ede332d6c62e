package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Stand-in for Forge's part of loading the mod, once a run: reads the mod id from
 * META-INF/mods.toml, constructs the @Mod class with that id, registers the mod's
 * @Mod.EventBusSubscriber classes on their bus, loads the registered configs from the config
 * folder, then posts RegisterEvent, FMLCommonSetupEvent and, on a client,
 * RegisterParticleProvidersEvent and FMLClientSetupEvent on the mod bus.
 */
public final class ModLoader {
    private static String modId;
    private static Dist dist;

    private ModLoader() {
    }

    public static synchronized void load(Dist side) {
        if (modId != null) {
            return;
        }
        dist = side;
        try {
            URL modsToml = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
            if (modsToml == null) {
                throw new IllegalStateException("No META-INF/mods.toml on the class path");
            }
            String text;
            try (InputStream in = modsToml.openStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
            if (!id.find()) {
                throw new IllegalStateException("mods.toml names no modId");
            }
            modId = id.group(1);
            List<Class<?>> classes = scan(Paths.get(modsToml.toURI()).getParent().getParent());
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            for (Class<?> type : classes) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) {
                    type.getDeclaredConstructor().newInstance();
                }
            }
            for (Class<?> type : classes) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))
                        && Arrays.asList(subscriber.value()).contains(side)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
            loadConfigs();
            // Forge posts one RegisterEvent per registry; this posts a single one with no
            // registry.
            modBus.post(new RegisterEvent());
            modBus.post(new FMLCommonSetupEvent());
            if (side == Dist.CLIENT) {
                modBus.post(new RegisterParticleProvidersEvent());
                modBus.post(new FMLClientSetupEvent());
            }
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load the mod", e);
        }
    }

    private static List<Class<?>> scan(Path root) throws IOException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, ModLoader.class.getClassLoader()));
            }
        }
        return classes;
    }

    /**
     * (Re)loads each registered config from config/&lt;modid&gt;-&lt;type&gt;.toml when that file is
     * there ("[section]" and "key = value" lines), as Forge does at start and when a file changes,
     * and posts ModConfigEvent on the mod bus. The client config is read on a client only.
     */
    public static void loadConfigs() throws IOException {
        for (ModConfig config : ModLoadingContext.get().configs) {
            if (config.getType() == ModConfig.Type.CLIENT && dist != Dist.CLIENT) {
                continue;
            }
            // Server configs are read here at load from the config folder; Forge reads them per
            // world when a server starts.
            Path file = FMLPaths.CONFIGDIR.get().resolve(modId + "-" + config.getType().name().toLowerCase(Locale.ROOT) + ".toml");
            Map<String, String> values = new HashMap<>();
            String section = "";
            // A missing file leaves the defaults and no file is written; Forge writes the file
            // with defaults and corrections.
            for (String line : Files.exists(file) ? Files.readAllLines(file) : List.<String>of()) {
                // A # cuts the line even inside quotes, and all quote marks go; real TOML keeps
                // both and also reads arrays.
                line = line.replaceAll("#.*", "").trim();
                if (line.startsWith("[") && line.endsWith("]")) {
                    section = line.substring(1, line.length() - 1).trim() + ".";
                } else if (line.contains("=")) {
                    values.put(section + line.substring(0, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1).trim().replace("\"", ""));
                }
            }
            ((ForgeConfigSpec) config.getSpec()).acceptConfig(values);
            // Forge posts ModConfigEvent.Loading or .Reloading, not the base event.
            FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent(config));
        }
    }
}
