/*
 * Loads custom-drop settings from a JSON folder under the config directory into one static
 * CustomDropsEntry. If the folder is missing, it creates the folder and writes a default
 * custom_drops.json with iron ingots in every tier and diamonds added to tier 1. Otherwise it
 * parses each .json file, logging an error for non-JSON files and for files that fail to parse.
 */
package com.zaldator.undefeatables.customdrops;

import com.zaldator.undefeatables.Main;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraftforge.fml.loading.FMLPaths;

public class CustomDropsRegistry {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolves to <config dir>/assets/undefeatables/customdrops.
     */
    public static final File JSON_DIR = new File(FMLPaths.CONFIGDIR.get().toFile() + "/assets/undefeatables/customdrops");
    /**
     * Remains null when the folder exists but contains no file that parses.
     */
    public static CustomDropsEntry custom_drops_entry;
    
    public static void loadResourceEntries() {
        if (!JSON_DIR.exists()) {
            JSON_DIR.mkdirs();
            // Each default string puts two dash-separated segments after the item id; the parsers
            // in CustomDropsEntry read only the id.
            String[] items1 = {"minecraft:iron_ingot:0-15:0-350", "minecraft:diamond:17-28:0-350"};
            String[] items2 = {"minecraft:iron_ingot:0-15:0-350"};
            String[] items3 = {"minecraft:iron_ingot:0-15:0-350"};
            String[] items4 = {"minecraft:iron_ingot:0-15:0-350"};
            custom_drops_entry = new CustomDropsEntry(items1, items2, items3, items4);
            // The entry is already assigned, so an IOException here loses only the file, not the
            // in-memory defaults.
            try (FileWriter writer = new FileWriter(new File(JSON_DIR, "custom_drops.json"))) {
                GSON.toJson(custom_drops_entry, writer);
                writer.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            for (File file : JSON_DIR.listFiles()) {
                String fileName = file.getName();
                if (fileName.endsWith(".json")) {
                    try (FileReader json = new FileReader(file)) {
                        CustomDropsEntry entry = GSON.fromJson(json, CustomDropsEntry.class);
                        if (entry != null) {
                            // Each file that parses overwrites the previous entry, so with several
                            // .json files only the last one listed is kept.
                            custom_drops_entry = entry;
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
