/*
 * Loads the mob blacklist from a JSON folder under the config directory into one static entry. If
 * the folder is missing, it creates the folder and writes a default file blacklisting pigs and
 * cows. Otherwise it parses each .json file in the folder and logs an error for any other file.
 */
package com.zaldator.undefeatables.blacklist;

import com.zaldator.undefeatables.Main;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraftforge.fml.loading.FMLPaths;

public class BlacklistRegistry {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolves to <config dir>/assets/undefeatables/blacklist.
     */
    public static final File JSON_DIR = new File(FMLPaths.CONFIGDIR.get().toFile() + "/assets/undefeatables/blacklist");
    /**
     * Remains null when the folder exists but holds no file that parses.
     */
    public static BlacklistEntry blacklist_entry;
    
    public static void loadResourceEntries() {
        // The default entry is assigned before the write, so it stays in effect even if writing
        // the file fails.
        if (!JSON_DIR.exists()) {
            JSON_DIR.mkdirs();
            String[] entities = {"minecraft:pig", "minecraft:cow"};
            blacklist_entry = new BlacklistEntry(entities);
            try (FileWriter writer = new FileWriter(new File(JSON_DIR, "mob_blacklist.json"))) {
                GSON.toJson(blacklist_entry, writer);
                writer.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            for (File file : JSON_DIR.listFiles()) {
                String fileName = file.getName();
                if (fileName.endsWith(".json")) {
                    try (FileReader json = new FileReader(file)) {
                        BlacklistEntry entry = GSON.fromJson(json, BlacklistEntry.class);
                        if (entry != null) {
                            // Each file that parses replaces the previous entry, so with several
                            // files only the last one read takes effect; File.listFiles returns
                            // files in no guaranteed order.
                            blacklist_entry = entry;
                        } else {
                            Main.LOGGER.error("Could not load undefeatable entry from {}.", fileName);
                        }
                    } catch (Exception e) {
                        Main.LOGGER.error("Unable to load file {}. Please make sure it's a valid json.", fileName);
                        Main.LOGGER.catching(e);
                    }
                } else {
                    Main.LOGGER.error("Found invalid file {} in the undefeatable config folder. It must be a .json file!", fileName);
                }
            }
        }
    }
}
