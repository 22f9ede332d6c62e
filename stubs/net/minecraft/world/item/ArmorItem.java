package net.minecraft.world.item;

/** Stand-in for the host's armour item (Minecraft): helmets, chestplates, leggings and boots. */
public class ArmorItem extends Item {
}
