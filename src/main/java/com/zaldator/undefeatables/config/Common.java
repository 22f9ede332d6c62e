/*
 * Registers the shared per-tier stat bonuses and the spawning settings on a ForgeConfigSpec
 * builder. init fills the static handles, which stay null until it runs, and callers read the
 * current values through those handles afterwards.
 */
package com.zaldator.undefeatables.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class Common {
    public static ForgeConfigSpec.DoubleValue healthPerTier;
    public static ForgeConfigSpec.DoubleValue attackDamagePerTier;
    public static ForgeConfigSpec.DoubleValue armorPerTier;
    public static ForgeConfigSpec.DoubleValue armorToughnessPerTier;
    public static ForgeConfigSpec.IntValue spawningChance;
    public static ForgeConfigSpec.IntValue spawningChanceIn;

    public static void init(ForgeConfigSpec.Builder common) {
        common.comment("Common Config");

        healthPerTier = common.comment("Health bonus per tier.")
                .defineInRange("common.healthPerTier", 150.0, 1.0, 258.0);

        attackDamagePerTier = common.comment("Attack damage bonus per tier.")
                .defineInRange("common.attackDamagePerTier", 3.5, 1.0, 20.0);

        // Armor and armor toughness bonuses may be set to zero, unlike health and attack damage,
        // whose lowest allowed value is 1.0.
        armorPerTier = common.comment("Armor bonus per tier.")
                .defineInRange("common.armorPerTier", 7.5, 0.0, 20.0);

        armorToughnessPerTier = common.comment("Armor toughness bonus per tier.")
                .defineInRange("common.armorToughnessPerTier", 5.0, 0.0, 20.0);

        // Both spawning values have a lower bound of 1, so neither can be configured as zero;
        // their defaults are 1 and 250.
        spawningChance = common.comment("Spawning chance.")
                .defineInRange("common.spawningChance", 1, 1, Integer.MAX_VALUE);

        spawningChanceIn = common.comment("Spawning chance in.")
                .defineInRange("common.spawningChanceIn", 250, 1, Integer.MAX_VALUE);
    }
}
