/*
 * Spawns loot at the position of a dying undefeatable. One item comes from a DropFactory built for
 * the mob's tier: it must be generated before its item is read, and cleared only after the drop
 * stack has been taken. After that, each custom drop string configured for that tier is parsed and
 * rolled on its own. Each entry that succeeds spawns its own item entity.
 */
package com.zaldator.undefeatables.handlers;

import com.zaldator.undefeatables.Main;
import com.zaldator.undefeatables.customdrops.CustomDropsRegistry;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Whenever an undefeatable dies this will be called.
 */
public class MobDeathHandler {

    @SubscribeEvent
    public void onMonsterDeath(LivingDeathEvent e){
        if(e.getEntity().m_9236_().f_46443_) return;
        if(MethodHelper.isUndefeatable(e.getEntity())){
            //This makes a Factory for generating items based on the tier.
            DropFactory dropFactory = new DropFactory(MethodHelper.getTier(e.getEntity()));
            dropFactory.generate();
            ItemStack stack = dropFactory.getItem().m_41777_();
            ItemEntity ie = new ItemEntity(e.getEntity().m_9236_(),e.getEntity().m_20185_(),e.getEntity().m_20186_(),e.getEntity().m_20189_(),stack);
            e.getEntity().m_9236_().m_7967_(ie);
            dropFactory.clear();

            //Custom drops: item:amountMin-amountMax:chance-chanceIn
            int tier = MethodHelper.getTier(e.getEntity());
            String[] inputs = CustomDropsRegistry.custom_drops_entry.getDrops(tier);
            for(String input: inputs){
                String[] parts = input.split(":");
                // Splitting on ':' leaves the item id in the first two parts, so the amount sits
                // at index 2 and the chance at 3; minecraft:diamond:1-3:1-4 yields 1-3 and 1-4. An
                // entry with a missing part or a non-number throws, ending the loop before later
                // entries are rolled.
                String amountVal = parts[2];
                String[] amountParts = amountVal.split("-");
                int minAmount = Integer.parseInt(amountParts[0]);
                int maxAmount = Integer.parseInt(amountParts[1]);
                String chanceVal = parts[3];
                String[] chanceParts = chanceVal.split("-");
                int chance = Integer.parseInt(chanceParts[0]);
                int chanceIn = Integer.parseInt(chanceParts[1]);
                Item item = CustomDropsRegistry.custom_drops_entry.getItemFromString(input);

                // nextInt(chanceIn) < chance passes on chance out of chanceIn values, so 1-4 drops
                // 25% of the time.
                if(Main.RAND.nextInt(chanceIn) < chance){
                    // nextInt(max - min + 1) + min spans min to max inclusive, so 1-3 gives 1, 2
                    // or 3 items.
                    ItemStack generated = new ItemStack(item,Main.RAND.nextInt((maxAmount - minAmount) + 1) + minAmount);
                    ItemEntity itemEntity = new ItemEntity(e.getEntity().m_9236_(),e.getEntity().m_20185_(),e.getEntity().m_20186_(),e.getEntity().m_20189_(),generated);
                    e.getEntity().m_9236_().m_7967_(itemEntity);
                }
            }
        }
    }

}
