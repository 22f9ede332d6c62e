package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

/** Stand-in for the host's item (Minecraft): its id lives in ForgeRegistries.ITEMS. */
public class Item implements ItemLike {
    @Override
    public Item m_5456_() {
        return this;
    }
}
