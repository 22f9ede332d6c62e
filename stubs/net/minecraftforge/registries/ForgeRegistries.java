/*
 * Holds only a small set of vanilla entries, and only the particle type key resolves to a
 * registry.
 */
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;

/**
 * Stand-in for Forge's registries, filled with the vanilla items and mob types that the mod, its
 * default files and the start name; anything else is registered through RegisterEvent or register().
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>();
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new ForgeRegistry<>();

    public static class Keys {
        public static final ResourceKey<Registry<ParticleType<?>>> PARTICLE_TYPES = ResourceKey.m_135788_(new ResourceLocation("particle_type"));
    }

    static {
        for (String metal : new String[] {"iron", "diamond", "netherite"}) {
            for (String tool : new String[] {"sword", "shovel", "pickaxe", "axe"}) {
                ITEMS.register(new ResourceLocation(metal + "_" + tool), new Item());
            }
            for (String armour : new String[] {"helmet", "chestplate", "leggings", "boots"}) {
                ITEMS.register(new ResourceLocation(metal + "_" + armour), new ArmorItem());
            }
        }
        for (String name : new String[] {"green_banner", "yellow_banner", "red_banner", "purple_banner", "iron_ingot", "gold_ingot",
                "diamond", "emerald", "netherite_ingot", "ender_pearl", "bone", "rotten_flesh"}) {
            ITEMS.register(new ResourceLocation(name), new Item());
        }
        // Spiders and skeletons share the zombie's box here, while vanilla spiders are 1.4 wide
        // and 0.9 tall and skeletons 1.99 tall.
        for (String name : new String[] {"zombie", "husk", "drowned", "skeleton", "stray", "spider", "cave_spider", "witch", "pillager", "vindicator"}) {
            ENTITY_TYPES.register(new ResourceLocation(name), new EntityType<>(Monster::new, 0.6F, 1.95F));
        }
        // All four get one 0.9 cube; vanilla cows, sheep and chickens each have their own size.
        for (String name : new String[] {"pig", "cow", "sheep", "chicken"}) {
            ENTITY_TYPES.register(new ResourceLocation(name), new EntityType<>(LivingEntity::new, 0.9F, 0.9F));
        }
        ENTITY_TYPES.register(new ResourceLocation("creeper"), new EntityType<>(Creeper::new, 0.6F, 1.7F));
        ENTITY_TYPES.register(new ResourceLocation("enderman"), new EntityType<>(EnderMan::new, 0.6F, 2.9F));
        ENTITY_TYPES.register(new ResourceLocation("wither"), new EntityType<>(WitherBoss::new, 0.9F, 3.5F));
        ENTITY_TYPES.register(new ResourceLocation("ender_dragon"), new EntityType<>(EnderDragon::new, 16.0F, 8.0F));
        ENTITY_TYPES.register(new ResourceLocation("player"), new EntityType<>(null, 0.6F, 1.8F));
        ENTITY_TYPES.register(new ResourceLocation("item"), new EntityType<Entity>(null, 0.25F, 0.25F));
    }

    @SuppressWarnings("unchecked")
    static <T> IForgeRegistry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        // Forge resolves any registry key; this stub throws for all but particle types.
        if ((Object) key != Keys.PARTICLE_TYPES) {
            throw new IllegalArgumentException("No registry for " + key);
        }
        return (IForgeRegistry<T>) (IForgeRegistry<?>) PARTICLE_TYPES;
    }
}
