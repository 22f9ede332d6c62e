package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** Stand-in for the host's entity type (Minecraft): its size and how to make one. */
public class EntityType<T extends Entity> {
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    private final EntityFactory<T> factory;
    final float width;
    final float height;

    public EntityType(EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    public T m_20615_(Level level) {
        return factory == null ? null : factory.create(this, level);
    }
}
