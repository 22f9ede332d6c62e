package net.minecraft.world.item.enchantment;

/** Stand-in for the host's enchantment list (Minecraft). */
public class Enchantments {
    /**
     * These are new plain objects, not registry entries: unlike the game's, they hold only a name,
     * with no level limits or item rules.
     */
    public static final Enchantment f_44965_ = new Enchantment("minecraft:protection");
    public static final Enchantment f_44966_ = new Enchantment("minecraft:fire_protection");
    public static final Enchantment f_44967_ = new Enchantment("minecraft:feather_falling");
    public static final Enchantment f_44968_ = new Enchantment("minecraft:blast_protection");
    public static final Enchantment f_44969_ = new Enchantment("minecraft:projectile_protection");
    public static final Enchantment f_44972_ = new Enchantment("minecraft:thorns");
    public static final Enchantment f_44977_ = new Enchantment("minecraft:sharpness");
    public static final Enchantment f_44978_ = new Enchantment("minecraft:smite");
    public static final Enchantment f_44979_ = new Enchantment("minecraft:bane_of_arthropods");
    public static final Enchantment f_44980_ = new Enchantment("minecraft:knockback");
    public static final Enchantment f_44981_ = new Enchantment("minecraft:fire_aspect");
    public static final Enchantment f_44982_ = new Enchantment("minecraft:looting");
    public static final Enchantment f_44983_ = new Enchantment("minecraft:sweeping");
    public static final Enchantment f_44984_ = new Enchantment("minecraft:efficiency");
    public static final Enchantment f_44985_ = new Enchantment("minecraft:silk_touch");
    public static final Enchantment f_44986_ = new Enchantment("minecraft:unbreaking");
    public static final Enchantment f_44987_ = new Enchantment("minecraft:fortune");
}
