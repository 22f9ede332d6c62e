package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/** Stand-in for the host's hostile mob (Minecraft): a living entity that also has attack damage (2). */
public class Monster extends LivingEntity {
    public Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        addAttribute(Attributes.f_22281_, 2.0);
    }
}
