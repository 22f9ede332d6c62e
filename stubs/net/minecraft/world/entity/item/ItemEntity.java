package net.minecraft.world.entity.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** Stand-in for the host's dropped item stack (Minecraft). */
public class ItemEntity extends Entity {
    private final ItemStack stack;

    /**
     * Only the position is set, while Minecraft also gives random motion.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("item")), level);
        m_6034_(x, y, z);
        this.stack = stack;
    }

    public ItemStack m_32055_() {
        return stack;
    }
}
