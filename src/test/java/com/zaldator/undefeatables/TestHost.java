package com.zaldator.undefeatables;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

/** Starts the mod the way the launcher does, in a test game folder where every monster rolls undefeatable. */
final class TestHost {
    /**
     * Written as the common config on the first start only; writeConfig can overwrite it
     * afterwards.
     */
    static final String COMMON = "[common]\nspawningChanceIn = 1\n";
    /**
     * Static, so the folder is emptied once per JVM and later worlds keep earlier files.
     */
    private static boolean prepared;

    private TestHost() {
    }

    /** A new world with one player at 0,0,0; the first call empties the game folder before the mod loads. */
    static ServerPlayer start() throws IOException {
        if (!prepared) {
            prepared = true;
            // Wipes the config folder too, so the file below must come after this and before the
            // mod loads.
            deleteTree(FMLPaths.GAMEDIR.get());
            Files.createDirectories(FMLPaths.CONFIGDIR.get());
            Files.writeString(FMLPaths.CONFIGDIR.get().resolve("undefeatables-common.toml"), COMMON);
        }
        return net.minecraft.client.main.Main.start();
    }

    /** Writes config/undefeatables-TYPE.toml and has the host load it again. */
    static void writeConfig(String type, String text) throws IOException {
        Files.writeString(FMLPaths.CONFIGDIR.get().resolve("undefeatables-" + type + ".toml"), text);
        ModLoader.loadConfigs();
    }

    @SuppressWarnings("unchecked")
    static <T extends LivingEntity> T spawn(Level level, String id, double x) {
        T mob = (T) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id)).m_20615_(level);
        mob.m_6034_(x, 0, 0);
        level.m_7967_(mob);
        return mob;
    }

    static void deleteTree(Path root) throws IOException {
        if (Files.exists(root)) {
            try (Stream<Path> paths = Files.walk(root)) {
                // Reverse path order puts each file before its folder, so every folder is empty
                // when deleted.
                for (Path path : (Iterable<Path>) paths.sorted(Comparator.reverseOrder())::iterator) {
                    Files.delete(path);
                }
            }
        }
    }
}
