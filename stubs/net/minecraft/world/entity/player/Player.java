package net.minecraft.world.entity.player;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** Stand-in for the host's player (Minecraft): a living entity that is no Monster. */
public abstract class Player extends LivingEntity {
    @SuppressWarnings("unchecked")
    protected Player(Level level) {
        super((EntityType<? extends LivingEntity>) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("player")), level);
    }
}
