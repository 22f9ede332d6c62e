package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** Stand-in for the host's entity (Minecraft): type, level, position, custom name and Forge's persistent data. */
public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private double x;
    private double y;
    private double z;
    private Component customName;
    private boolean customNameVisible;
    private final CompoundTag persistentData = new CompoundTag();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public float m_20205_() {
        return type.width;
    }

    public float m_20206_() {
        return type.height;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public void m_6593_(Component name) {
        this.customName = name;
    }

    public void m_20340_(boolean visible) {
        this.customNameVisible = visible;
    }

    public boolean m_20151_() {
        return customNameVisible;
    }

    /**
     * With no custom name this gives the registry path as plain text, such as zombie, while
     * Minecraft gives the type's translated name.
     */
    public Component m_5446_() {
        return customName != null ? customName : Component.m_237113_(ForgeRegistries.ENTITY_TYPES.getKey(type).m_135815_());
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }
}
