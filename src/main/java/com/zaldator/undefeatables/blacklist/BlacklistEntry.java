/*
 * Holds a mob blacklist read from JSON as a plain array of "namespace:path" strings, and converts
 * such strings into registered entity types.
 */
package com.zaldator.undefeatables.blacklist;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

public class BlacklistEntry {
    @Expose
    private String[] mobBlacklist;

    public BlacklistEntry(String[] mobBlacklist) {
        this.mobBlacklist = mobBlacklist;
    }

    public String[] getMobs() {
        return this.mobBlacklist;
    }

    /**
     * Builds a new list on each call. Entries that yield a null lookup are left out, so the result
     * can be shorter than the input.
     */
    public List<EntityType<?>> getTypesFromStrings(String[] inputs) {
        List<EntityType<?>> types = new ArrayList<>();

        for (String input : inputs) {
            // "minecraft:pig" splits into ["minecraft", "pig"]. Only the first two parts form the
            // id, so any further segments are ignored, and a string with no colon is skipped.
            String[] parts = input.split(":");
            if (parts.length > 1) {
                ResourceLocation typeLocation = new ResourceLocation(parts[0], parts[1]);
                EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(typeLocation);
                if (type != null) {
                    types.add(type);
                }
            }
        }

        return types;
    }
}
