package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** Stand-in for the host's item list (Minecraft): the registered vanilla items that the mod names. */
public class Items {
    /**
     * Each field is looked up in the registry as this class loads, and is null for a name not
     * registered by then; the game's fields are its own items.
     */
    public static final Item f_42383_ = get("iron_sword");
    public static final Item f_42384_ = get("iron_shovel");
    public static final Item f_42385_ = get("iron_pickaxe");
    public static final Item f_42386_ = get("iron_axe");
    public static final Item f_42388_ = get("diamond_sword");
    public static final Item f_42389_ = get("diamond_shovel");
    public static final Item f_42390_ = get("diamond_pickaxe");
    public static final Item f_42391_ = get("diamond_axe");
    public static final Item f_42393_ = get("netherite_sword");
    public static final Item f_42394_ = get("netherite_shovel");
    public static final Item f_42395_ = get("netherite_pickaxe");
    public static final Item f_42396_ = get("netherite_axe");
    public static final Item f_42468_ = get("iron_helmet");
    public static final Item f_42469_ = get("iron_chestplate");
    public static final Item f_42470_ = get("iron_leggings");
    public static final Item f_42471_ = get("iron_boots");
    public static final Item f_42472_ = get("diamond_helmet");
    public static final Item f_42473_ = get("diamond_chestplate");
    public static final Item f_42474_ = get("diamond_leggings");
    public static final Item f_42475_ = get("diamond_boots");
    public static final Item f_42480_ = get("netherite_helmet");
    public static final Item f_42481_ = get("netherite_chestplate");
    public static final Item f_42482_ = get("netherite_leggings");
    public static final Item f_42483_ = get("netherite_boots");
    public static final Item f_42673_ = get("green_banner");
    public static final Item f_42664_ = get("yellow_banner");
    public static final Item f_42727_ = get("red_banner");
    public static final Item f_42670_ = get("purple_banner");

    private static Item get(String name) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
    }
}
