/*
 * Builds a random item stack for one tier and then randomly enchants it according to what kind of
 * item it is. The constructor fills this instance's possibilities list once from the tier.
 * generate picks one entry uniformly, wraps it in a new stack stored in item, and enchants that
 * stored stack in place. The list is kept between calls, so one factory can generate many times,
 * but clear empties it and after that generate has nothing to pick from.
 */
package com.zaldator.undefeatables.handlers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Random;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.registries.ForgeRegistries;

public class DropFactory {
    /**
     * Stays ItemStack.f_41583_ until generate or setItem replaces it, so getItem before either
     * returns that static stack itself.
     */
    private ItemStack item = ItemStack.f_41583_;

    private final int tier;
    /**
     * Candidates for this tier. rollPossibleItems draws a uniform index, so an item listed twice
     * is twice as likely to be picked.
     */
    private Collection<Item> possibilities = new ArrayList<>();

    /**
     * The tier also bounds enchantment levels through nextInt(tier), so it must be at least 1. A
     * tier outside 1 to 4 leaves the list empty, and generate then throws.
     */
    public DropFactory(int tier){
        this.tier = tier;
        setPossibilities(this.tier);
    }

    public ItemStack getItem(){
        return item;
    }

    public void setItem(ItemStack item){
        this.item = item;
    }

    /**
     * Passes 0 to the current stack's m_41764_ and drops every candidate. A later generate calls
     * nextInt(0) and throws IllegalArgumentException unless setPossibilities refills the list
     * first.
     */
    public void clear(){
        item.m_41764_(0);
        possibilities.clear();
    }

    /**
     * The stack must be stored before enchantByType runs, because that method works on the item
     * field; reversing the two steps would enchant the previous stack.
     */
    public void generate(){
        this.item = generateStack();
        enchantByType();
    }

    private Item rollPossibleItems(){
        Random rnd = new Random();
        // The index is uniform in 0..size-1, for example 0..15 for the sixteen tier 2 entries, and
        // an empty list makes nextInt throw. toArray copies the collection on every call so that
        // it can be indexed.
        int i = rnd.nextInt(possibilities.size());
        return (Item) possibilities.toArray()[i];
    }

    /**
     * Returns a fresh one-item stack without storing it; only generate keeps the result in item.
     */
    public ItemStack generateStack(){
        return new ItemStack(rollPossibleItems());
    }

    /**
     * Armor is tested first, then the registry key string from m_135815_ is checked for sword,
     * then for shovel or pickaxe, then for axe. The pickaxe test must come before the axe test
     * because "pickaxe" contains "axe". An item that matches none of these is left unenchanted.
     */
    public void enchantByType(){
        if (item.m_41720_() instanceof ArmorItem){
            Random rnd = new Random();
            // chance is uniform over 1..4, so exactly one of the four tier-scaled armor
            // enchantments is applied. Its level is nextInt(tier)+1, for example 1..3 at tier 3.
            int chance = rnd.nextInt(4) + 1;
            if(chance == 1){
                item.m_41663_(Enchantments.f_44968_, rnd.nextInt(tier) + 1);
            }
            if(chance == 2){
                item.m_41663_(Enchantments.f_44969_, rnd.nextInt(tier) + 1);
            }
            if(chance == 3){
                item.m_41663_(Enchantments.f_44966_, rnd.nextInt(tier) + 1);
            }
            if(chance == 4){
                item.m_41663_(Enchantments.f_44965_, rnd.nextInt(tier) + 1);
            }
            // nextInt(10)+1 gives 1..10 and the values 1..5 pass, so this level 1..3 enchantment
            // is added half the time.
            if(rnd.nextInt(10) + 1 < 6){
                item.m_41663_(Enchantments.f_44986_, rnd.nextInt(3) + 1);
            }
            // Of the values 1..6, only 1 and 2 pass, a one-in-three roll, and only for keys
            // containing "chestplate".
            if(rnd.nextInt(6) + 1 < 3 && ForgeRegistries.ITEMS.getKey(item.m_41720_()).m_135815_().contains("chestplate")){
                item.m_41663_(Enchantments.f_44972_, rnd.nextInt(tier) + 1);
            }
            // Two of fifteen values pass, about 13 percent, and only for keys containing "boots".
            if(rnd.nextInt(15) + 1 < 3 && ForgeRegistries.ITEMS.getKey(item.m_41720_()).m_135815_().contains("boots")){
                item.m_41663_(Enchantments.f_44967_, rnd.nextInt(tier) + 1);
            }

        }else{
            if(ForgeRegistries.ITEMS.getKey(item.m_41720_()).m_135815_().contains("sword")){
                Random rnd = new Random();
                int chance = rnd.nextInt(3) + 1;
                if(chance == 1){
                    item.m_41663_(Enchantments.f_44977_, rnd.nextInt(tier) + 1);
                }
                if(chance == 2){
                    item.m_41663_(Enchantments.f_44978_, rnd.nextInt(tier) + 1);
                }
                if(chance == 3){
                    item.m_41663_(Enchantments.f_44979_, rnd.nextInt(tier) + 1);
                }
                if(rnd.nextInt(10) + 1 < 6){
                    item.m_41663_(Enchantments.f_44986_, rnd.nextInt(3) + 1);
                }
                // The values 1 and 2 out of 10 pass, a 20 percent roll, at level 1 or 2.
                if(rnd.nextInt(10) + 1 < 3){
                    item.m_41663_(Enchantments.f_44981_, rnd.nextInt(2) + 1);
                }
                // Only the value 1 out of 15 passes, about 6.7 percent.
                if(rnd.nextInt(15) + 1 < 2){
                    item.m_41663_(Enchantments.f_44983_, rnd.nextInt(3) + 1);
                }
                if(rnd.nextInt(15) + 1 < 2){
                    item.m_41663_(Enchantments.f_44980_, rnd.nextInt(2) + 1);
                }
                if(rnd.nextInt(15) + 1 < 1){
                    item.m_41663_(Enchantments.f_44982_, rnd.nextInt(3) + 1);
                }

            }else{
                if(ForgeRegistries.ITEMS.getKey(item.m_41720_()).m_135815_().contains("shovel") ||
                        ForgeRegistries.ITEMS.getKey(item.m_41720_()).m_135815_().contains("pickaxe")){
                    Random rnd = new Random();
                    // This one is always applied, at one level above the other tier-scaled rolls:
                    // tier 1 gives 2, tier 4 gives 2..5.
                    item.m_41663_(Enchantments.f_44984_, rnd.nextInt(tier) + 2);
                    // The values 1..6 out of 10 pass, a 60 percent roll.
                    if(rnd.nextInt(10) + 1 < 7){
                        item.m_41663_(Enchantments.f_44987_, rnd.nextInt(3) + 1);
                    }
                    if(rnd.nextInt(10) + 1 < 6){
                        item.m_41663_(Enchantments.f_44986_, rnd.nextInt(3) + 1);
                    }
                    if(rnd.nextInt(10) + 1 < 1){
                        item.m_41663_(Enchantments.f_44985_, 1);
                    }
                }else{
                    if(ForgeRegistries.ITEMS.getKey(item.m_41720_()).m_135815_().contains("axe")){
                        Random rnd = new Random();
                        // A coin flip sends an axe through either the sword rolls or the shovel
                        // and pickaxe rolls.
                        int chance2 = rnd.nextInt(2) + 1;
                        if(chance2 == 1){
                            int chance = rnd.nextInt(3) + 1;
                            if(chance == 1){
                                item.m_41663_(Enchantments.f_44977_, rnd.nextInt(tier) + 1);
                            }
                            if(chance == 2){
                                item.m_41663_(Enchantments.f_44978_, rnd.nextInt(tier) + 1);
                            }
                            if(chance == 3){
                                item.m_41663_(Enchantments.f_44979_, rnd.nextInt(tier) + 1);
                            }
                            if(rnd.nextInt(10) + 1 < 6){
                                item.m_41663_(Enchantments.f_44986_, rnd.nextInt(3) + 1);
                            }
                            if(rnd.nextInt(10) + 1 < 3){
                                item.m_41663_(Enchantments.f_44981_, rnd.nextInt(2) + 1);
                            }
                            if(rnd.nextInt(15) + 1 < 2){
                                item.m_41663_(Enchantments.f_44980_, rnd.nextInt(2) + 1);
                            }
                            if(rnd.nextInt(15) + 1 < 1){
                                item.m_41663_(Enchantments.f_44982_, rnd.nextInt(3) + 1);
                            }
                        }else{
                            item.m_41663_(Enchantments.f_44984_, rnd.nextInt(tier) + 2);
                            if(rnd.nextInt(10) + 1 < 7){
                                item.m_41663_(Enchantments.f_44987_, rnd.nextInt(3) + 1);
                            }
                            if(rnd.nextInt(10) + 1 < 6){
                                item.m_41663_(Enchantments.f_44986_, rnd.nextInt(3) + 1);
                            }
                            if(rnd.nextInt(10) + 1 < 1){
                                item.m_41663_(Enchantments.f_44985_, 1);
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Adds to the existing list rather than replacing it, so calling it again after construction
     * adds duplicates and doubles those items' odds. Tier 2 is the tier 1 list plus the tier 3
     * list. Tier 4 starts from the tier 3 list plus eight more items.
     */
    public void setPossibilities(int tier){
        if(tier == 1){
            possibilities.add(Items.f_42386_);
            possibilities.add(Items.f_42383_);
            possibilities.add(Items.f_42384_);
            possibilities.add(Items.f_42385_);
            possibilities.add(Items.f_42468_);
            possibilities.add(Items.f_42469_);
            possibilities.add(Items.f_42470_);
            possibilities.add(Items.f_42471_);
        }

        if(tier == 2){
            possibilities.add(Items.f_42386_);
            possibilities.add(Items.f_42383_);
            possibilities.add(Items.f_42384_);
            possibilities.add(Items.f_42385_);
            possibilities.add(Items.f_42468_);
            possibilities.add(Items.f_42469_);
            possibilities.add(Items.f_42470_);
            possibilities.add(Items.f_42471_);
            possibilities.add(Items.f_42391_);
            possibilities.add(Items.f_42388_);
            possibilities.add(Items.f_42389_);
            possibilities.add(Items.f_42390_);
            possibilities.add(Items.f_42472_);
            possibilities.add(Items.f_42473_);
            possibilities.add(Items.f_42474_);
            possibilities.add(Items.f_42475_);
        }

        if(tier == 3){
            possibilities.add(Items.f_42391_);
            possibilities.add(Items.f_42388_);
            possibilities.add(Items.f_42389_);
            possibilities.add(Items.f_42390_);
            possibilities.add(Items.f_42472_);
            possibilities.add(Items.f_42473_);
            possibilities.add(Items.f_42474_);
            possibilities.add(Items.f_42475_);
        }

        if(tier == 4){
            possibilities.add(Items.f_42391_);
            possibilities.add(Items.f_42388_);
            possibilities.add(Items.f_42389_);
            possibilities.add(Items.f_42390_);
            possibilities.add(Items.f_42472_);
            possibilities.add(Items.f_42473_);
            possibilities.add(Items.f_42474_);
            possibilities.add(Items.f_42475_);
            possibilities.add(Items.f_42396_);
            possibilities.add(Items.f_42393_);
            possibilities.add(Items.f_42394_);
            possibilities.add(Items.f_42395_);
            possibilities.add(Items.f_42480_);
            possibilities.add(Items.f_42481_);
            possibilities.add(Items.f_42482_);
            possibilities.add(Items.f_42483_);

            // Scans every registered item and adds each one whose key string contains one of the
            // eight enderium names. If no such item is registered, tier 4 keeps only its sixteen
            // fixed entries.
            for (Item i : ForgeRegistries.ITEMS.getValues()){
                if(ForgeRegistries.ITEMS.getKey(i).m_135815_().contains("enderium_axe") || ForgeRegistries.ITEMS.getKey(i).m_135815_().contains("enderium_sword") ||
                        ForgeRegistries.ITEMS.getKey(i).m_135815_().contains("enderium_shovel") || ForgeRegistries.ITEMS.getKey(i).m_135815_().contains("enderium_pickaxe") ||
                        ForgeRegistries.ITEMS.getKey(i).m_135815_().contains("enderium_helmet") || ForgeRegistries.ITEMS.getKey(i).m_135815_().contains("enderium_chestplate") ||
                        ForgeRegistries.ITEMS.getKey(i).m_135815_().contains("enderium_leggings") || ForgeRegistries.ITEMS.getKey(i).m_135815_().contains("enderium_boots")){
                    possibilities.add(i);

                }
            }
        }
    }
}
