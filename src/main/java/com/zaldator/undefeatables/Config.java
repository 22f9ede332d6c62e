/*
 * Defines the mod's settings as two Forge config specs, a common one for mob tier bonuses and
 * spawning and a client one for particles, both built once when the class is first loaded. Each
 * option is kept in a static handle that other code reads at runtime, after Forge has loaded the
 * matching file. The specs take effect only once they are registered with the loading context.
 */
package com.zaldator.undefeatables;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = Main.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    /**
     * Each builder is used only inside the static block below, and every value must be defined on
     * it before its build() call.
     */
    private static final ForgeConfigSpec.Builder COMMON_BUILDER = new ForgeConfigSpec.Builder();
    private static final ForgeConfigSpec.Builder CLIENT_BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec COMMON_SPEC;
    public static final ForgeConfigSpec CLIENT_SPEC;

    /**
     * Per-tier bonus handles, all doubles and all in the common section.
     */
    public static ForgeConfigSpec.DoubleValue healthPerTier;
    public static ForgeConfigSpec.DoubleValue attackDamagePerTier;
    public static ForgeConfigSpec.DoubleValue armorPerTier;
    public static ForgeConfigSpec.DoubleValue armorToughnessPerTier;

    public static ForgeConfigSpec.IntValue spawningChance;
    public static ForgeConfigSpec.IntValue spawningChanceIn;

    public static ForgeConfigSpec.IntValue particleThickness;
    public static ForgeConfigSpec.BooleanValue particleToggle;

    static {
        // push opens a "common" section, so keys are written as common.healthPerTier and so on
        // until the matching pop.
        COMMON_BUILDER.comment("Common Config Settings").push("common");
        // Defaults to 150.0, with an accepted range of 1.0 to 258.0.
        healthPerTier = COMMON_BUILDER.comment("Health bonus per tier.").defineInRange("healthPerTier", 150.0, 1.0, 258.0);
        attackDamagePerTier = COMMON_BUILDER.comment("Attack damage bonus per tier.").defineInRange("attackDamagePerTier", 3.5, 1, 20);
        armorPerTier = COMMON_BUILDER.comment("Armor bonus per tier.").defineInRange("armorPerTier", 7.5, 0, 20);
        armorToughnessPerTier = COMMON_BUILDER.comment("Armor toughness bonus per tier.").defineInRange("armorToughnessPerTier", 5.0, 0.0, 20.0);
        // Both spawning values have a floor of 1, so neither can be configured to zero; their
        // defaults are 1 and 250.
        spawningChance = COMMON_BUILDER.comment("Spawning chance.").defineInRange("spawningChance", 1, 1, Integer.MAX_VALUE);
        spawningChanceIn = COMMON_BUILDER.comment("Spawning chance in.").defineInRange("spawningChanceIn", 250, 1, Integer.MAX_VALUE);
        // The section must be popped before build(), or the spec would be built with the section
        // still open.
        COMMON_BUILDER.pop();
        COMMON_SPEC = COMMON_BUILDER.build();

        CLIENT_BUILDER.comment("Client Config Settings").push("client");
        // Defaults to 10, with an accepted range of 1 to 20.
        particleThickness = CLIENT_BUILDER.comment("Particle thickness for undefeatables.").defineInRange("particleThickness", 10, 1, 20);
        particleToggle = CLIENT_BUILDER.comment("Toggles particle effects for undefeatables.").define("particleToggle", true);
        CLIENT_BUILDER.pop();
        CLIENT_SPEC = CLIENT_BUILDER.build();
    }

    @SubscribeEvent
    static void onLoad(final ModConfigEvent configEvent) {
        if (configEvent.getConfig().getSpec() == COMMON_SPEC || configEvent.getConfig().getSpec() == CLIENT_SPEC) {
        }
    }
}
