/*
 * Gives newly joined hostile mobs a configurable chance to become undefeatables. A mob must pass
 * three checks first: the type filter, the blacklist and the chance roll. It then gets a tier from
 * 1 to 4, and that tier with per-tier base values and a color is written into its persistent data,
 * which Forge keeps with the entity across saves. The same base values, scaled by tier, are
 * applied to its attributes, its head slot item and a colored random custom name.
 */
package com.zaldator.undefeatables.handlers;

import com.zaldator.undefeatables.Config;
import com.zaldator.undefeatables.blacklist.BlacklistRegistry;

import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * When a hostile mob is spawn, it's intended the give it chance of being undefeatable.
 * This event can provide that by adding the "isUndefeatable" tag to entity persistent data.
 */
@SuppressWarnings("DataFlowIssue")
public class MobCreationHandler {

    @SubscribeEvent
    public void onSpawn(EntityJoinLevelEvent e){
        if(e.getEntity().m_9236_().f_46443_) return;
        // Only LivingEntity instances that are Monster subclasses other than the listed types get
        // past this; anything else, including a non-living entity, returns without changes.
        if(e.getEntity() instanceof LivingEntity living) {
            //Excluded mob types
            if (e.getEntity() instanceof EnderMan ||
                    e.getEntity() instanceof WitherBoss ||
                    e.getEntity() instanceof EnderDragon ||
                    e.getEntity() instanceof Creeper ||
                    e.getEntity() instanceof Player ||
                    !(e.getEntity() instanceof Monster)) {
                return;
            }
        }else return;
        CompoundTag nbt = e.getEntity().getPersistentData();
        // The roll only happens when the key is absent or reads false, so a mob that already
        // carries the tag keeps its stored tier and values instead of being rolled again.
        if(!nbt.m_128441_("isUndefeatable") || !nbt.m_128471_("isUndefeatable")){
            // An entity whose type equals any blacklisted type leaves untagged; the configured
            // strings are resolved to types again on every join.
            for(EntityType<?> type : BlacklistRegistry.blacklist_entry.getTypesFromStrings(BlacklistRegistry.blacklist_entry.getMobs())) {
                if (e.getEntity().m_6095_() == type) return;
            }
            // nextInt(spawningChanceIn) yields 0 to spawningChanceIn-1, so spawningChance 5 with
            // spawningChanceIn 100 passes on 0 to 4, a 5 in 100 chance; a spawningChanceIn of zero
            // or below makes nextInt throw IllegalArgumentException.
            if (new Random().nextInt(Config.spawningChanceIn.get()) < Config.spawningChance.get()) { //RNG for determining if a mob should be undefeatable.
                nbt.m_128379_("isUndefeatable", true);
                // roll runs from 1 to 100, so the bounds below give tier 1 on 59 values (1 to 59),
                // tier 2 on 25 (60 to 84), tier 3 on 10 (85 to 94) and tier 4 on 6 (95 to 100).
                int roll = new Random().nextInt(100) + 1;
                int tier;
                if (roll < 60) { //Tier 1, Worst tier. Most undefeatables will drop this.
                    tier = 1; //Number will be used to apply multipliers defined in configs.
                } else if (roll < 85) { //Tier 2
                    tier = 2;
                } else if (roll < 95) { //Tier 3
                    tier = 3;
                } else { //Tier 4, the strongest tier.
                    tier = 4;
                }
                nbt.m_128405_("tier", tier);

                double hp = Config.healthPerTier.get();
                double dmg = Config.attackDamagePerTier.get();
                double armor = Config.armorPerTier.get();
                double armorT = Config.armorToughnessPerTier.get();

                // Only the per-tier base values are stored here; the tier-scaled totals are
                // applied to the attributes below but not written to the tag.
                nbt.m_128350_("attackDamage", (float) dmg);
                nbt.m_128350_("health", (float) hp);
                nbt.m_128347_("armor", armor);
                nbt.m_128347_("armorT", armorT);

                // Tier 1 keeps these defaults, since the switch has no case for it.
                ChatFormatting color = ChatFormatting.GREEN;
                ItemStack banner = new ItemStack(Items.f_42673_);
                switch (tier) {
                    case 2 -> {
                        color = ChatFormatting.GOLD;
                        banner = new ItemStack(Items.f_42664_);
                    }
                    case 3 -> {
                        color = ChatFormatting.RED;
                        banner = new ItemStack(Items.f_42727_);
                    }
                    case 4 -> {
                        color = ChatFormatting.DARK_PURPLE;
                        banner = new ItemStack(Items.f_42670_);
                    }
                }
                // ChatFormatting's toString gives its formatting code, so the code string is
                // stored rather than the enum name.
                nbt.m_128359_("tiercolor", color.toString());
                living.m_8061_(EquipmentSlot.HEAD, banner);
                // Each lookup can return null when the mob lacks that attribute, which is why
                // every change below is guarded.
                AttributeInstance health = living.m_21051_(Attributes.f_22276_);
                AttributeInstance speed = living.m_21051_(Attributes.f_22279_);
                AttributeInstance armour = living.m_21051_(Attributes.f_22284_);
                AttributeInstance armourt = living.m_21051_(Attributes.f_22285_);
                AttributeInstance dam = living.m_21051_(Attributes.f_22281_);
                if (health != null) {
                    // For example, healthPerTier 20 at tier 3 gives 60; the same value, cast to
                    // float, is also passed to m_21153_.
                    double newMaxHealth = hp * tier;
                    health.m_22100_(newMaxHealth);
                    living.m_21153_((float) newMaxHealth);
                }
                if (speed != null) {
                    // Adds a fifth of the value from m_22115_ per tier, so 0.25 at tier 2 becomes
                    // 0.25 + 0.05 × 2 = 0.35.
                    double newSpeed = speed.m_22115_() + (speed.m_22115_() / 5.0) * tier;
                    speed.m_22100_(newSpeed);
                }
                if (armour != null) {
                    armour.m_22100_(armor * tier);
                }
                if (armourt != null) {
                    armourt.m_22100_(armorT * tier);
                }
                if (dam != null) {
                    dam.m_22100_(dmg * tier);
                }
                e.getEntity().m_20340_(true);
                // Prefixing the formatting code makes the random name show in the tier color.
                Component finalname = Component.m_237113_(color + MethodHelper.returnRandomName());
                e.getEntity().m_6593_(finalname);
            }
        }
    }
}
