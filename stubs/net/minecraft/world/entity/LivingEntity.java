package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

/**
 * Stand-in for the host's living entity (Minecraft): attributes (20 health, 0.25 speed, no armour),
 * health, equipment, and a death that Forge posts as LivingDeathEvent before the body leaves the level.
 */
public class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health = 20.0F;

    /**
     * Every type gets these same four here, while Minecraft sets attributes per entity type.
     */
    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        addAttribute(Attributes.f_22276_, 20.0);
        addAttribute(Attributes.f_22279_, 0.25);
        addAttribute(Attributes.f_22284_, 0.0);
        addAttribute(Attributes.f_22285_, 0.0);
    }

    protected void addAttribute(Attribute attribute, double base) {
        attributes.put(attribute, new AttributeInstance(base));
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    public float m_21233_() {
        return (float) attributes.get(Attributes.f_22276_).m_22115_();
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    /**
     * The entity dies at once here: the event is posted and the body removed, with no damage,
     * drops or dying time as in Minecraft.
     */
    public void m_6074_() {
        health = 0.0F;
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this));
        m_9236_().removeEntity(this);
    }
}
