package net.minecraft.world.level;

import net.minecraft.world.item.Item;

/** Stand-in for the host's "anything that names an item" (Minecraft). */
public interface ItemLike {
    Item m_5456_();
}
