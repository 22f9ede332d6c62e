/*
 * Holds four tiers of custom-drop strings read from JSON, and turns "namespace:path" strings into
 * registered items.
 */
package com.zaldator.undefeatables.customdrops;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class CustomDropsEntry {

    @Expose
    private String[] tier1drops;

    @Expose
    private String[] tier2drops;

    @Expose
    private String[] tier3drops;

    @Expose
    private String[] tier4drops;


    public CustomDropsEntry(String[] tier1drops, String[] tier2drops, String[] tier3drops, String[] tier4drops) {
        this.tier1drops = tier1drops;
        this.tier2drops = tier2drops;
        this.tier3drops = tier3drops;
        this.tier4drops = tier4drops;
    }


    /**
     * Any tier outside 1 to 4, such as 0 or 5, falls back to the tier 1 list.
     */
    public String[] getDrops(int tier) {
        if (tier == 1) {
            return this.tier1drops;
        } else if (tier == 2) {
            return this.tier2drops;
        } else if (tier == 3) {
            return this.tier3drops;
        } else if (tier == 4) {
            return this.tier4drops;
        } else {
            return this.tier1drops;
        }
    }

    /**
     * Turns each string into an item lookup and keeps only non-null results.
     */
    public List<Item> getItemsFromString(String[] inputs) {
        List<Item> items = new ArrayList<>();
    
        for (String input : inputs) {
            // The default "minecraft:iron_ingot:0-15:0-350" splits into four parts. Only parts 0
            // and 1 form the id minecraft:iron_ingot, so the trailing range segments are ignored
            // here.
            String[] parts = input.split(":");
            if (parts.length > 1) {
                ResourceLocation itemLocation = new ResourceLocation(parts[0], parts[1]);
                Item item = ForgeRegistries.ITEMS.getValue(itemLocation);
                if (item != null) {
                    items.add(item);
                }
            }
        }
    
        return items;
    }

    /**
     * Returns null for input without a colon; otherwise it returns whatever the item registry
     * gives for the id.
     */
    public Item getItemFromString(String input) {
        String[] parts = input.split(":");
        if (parts.length > 1) {
            ResourceLocation itemLocation = new ResourceLocation(parts[0], parts[1]);
            return ForgeRegistries.ITEMS.getValue(itemLocation);
        }
    
        return null;
    }
}
