/*
 * The random rolls are checked by repetition: rolled draws 600 factories per tier and the
 * enchantment test runs 200 rounds per tier, so a pool item that never comes up, or a forbidden
 * item or enchantment that does, makes a set comparison or an assertion fail. Helper methods build
 * a fresh DropFactory on each call, so no roll is reused between checks. The last test needs no
 * randomness and only looks at how item and mob id strings are resolved through the Forge
 * registries.
 */
package com.zaldator.undefeatables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zaldator.undefeatables.blacklist.BlacklistEntry;
import com.zaldator.undefeatables.customdrops.CustomDropsEntry;
import com.zaldator.undefeatables.handlers.DropFactory;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** The rules under the death drops and the blacklist: loot pools, enchantments by kind, drop entries, mob matching. */
class DropRulesTest {
    /**
     * Each armour piece must carry exactly one of these four, at a level no higher than the tier.
     */
    private static final Set<Enchantment> PROTECTIONS = Set.of(Enchantments.f_44965_, Enchantments.f_44966_, Enchantments.f_44968_, Enchantments.f_44969_);
    /**
     * Swords, and axes enchanted as weapons, carry exactly one of these three, at a level no
     * higher than the tier.
     */
    private static final Set<Enchantment> DAMAGE = Set.of(Enchantments.f_44977_, Enchantments.f_44978_, Enchantments.f_44979_);

    /**
     * Gives the eight tool and armour ids for each metal; a TreeSet keeps the failure messages
     * sorted and readable.
     */
    private static Set<String> gear(String... metals) {
        Set<String> names = new TreeSet<>();
        for (String metal : metals) {
            for (String kind : new String[] {"sword", "shovel", "pickaxe", "axe", "helmet", "chestplate", "leggings", "boots"}) {
                names.add(metal + "_" + kind);
            }
        }
        return names;
    }

    /**
     * Only the names actually rolled end up in the set, so a pool item that is never drawn makes
     * the equality with gear fail.
     */
    private static Set<String> rolled(int tier) {
        Set<String> names = new TreeSet<>();
        for (int i = 0; i < 600; i++) {
            DropFactory factory = new DropFactory(tier);
            factory.generate();
            names.add(ForgeRegistries.ITEMS.getKey(factory.getItem().m_41720_()).m_135815_());
        }
        return names;
    }

    @Test
    void eachTierDrawsFromItsOwnPool() {
        // An item registered under the thermal namespace must show up in tier 4's pool and in no
        // other tier's.
        Item enderiumSword = new Item();
        ForgeRegistries.ITEMS.register(new ResourceLocation("thermal", "enderium_sword"), enderiumSword);
        assertEquals(gear("iron"), rolled(1));
        assertEquals(gear("iron", "diamond"), rolled(2));
        assertEquals(gear("diamond"), rolled(3));
        Set<String> tier4 = gear("diamond", "netherite");
        tier4.add("enderium_sword");
        assertEquals(tier4, rolled(4));
        // Tiers outside 1 to 4 have no pool, so tier 5 throws on generate.
        assertThrows(IllegalArgumentException.class, () -> new DropFactory(5).generate());
    }

    /**
     * Enchants a fresh stack of the item for the tier and returns what it got; each call makes a
     * new roll.
     */
    private static Map<Enchantment, Integer> enchant(Item item, int tier) {
        DropFactory factory = new DropFactory(tier);
        factory.setItem(new ItemStack(item));
        factory.enchantByType();
        return factory.getItem().getAllEnchantments();
    }

    /**
     * Asserts that exactly one enchantment of the kind is present, printing the whole map on
     * failure, and returns its level.
     */
    private static int levelOfOne(Map<Enchantment, Integer> enchantments, Set<Enchantment> kinds) {
        List<Enchantment> found = enchantments.keySet().stream().filter(kinds::contains).toList();
        assertEquals(1, found.size(), enchantments.toString());
        return enchantments.get(found.get(0));
    }

    /**
     * Fails on any enchantment that is neither in the kind nor among the allowed extras.
     */
    private static void onlyFrom(Map<Enchantment, Integer> enchantments, Set<Enchantment> kinds, Set<Enchantment> extras) {
        for (Enchantment enchantment : enchantments.keySet()) {
            assertTrue(kinds.contains(enchantment) || extras.contains(enchantment), enchantments.toString());
        }
    }

    @Test
    void enchantmentsFollowTheItemKind() {
        Set<Boolean> axeSets = new HashSet<>();
        for (int tier = 1; tier <= 4; tier++) {
            for (int i = 0; i < 200; i++) {
                // The four armour pieces share one allowed extra; the second and the fourth each
                // allow one more.
                for (Item armour : new Item[] {Items.f_42468_, Items.f_42469_, Items.f_42470_, Items.f_42471_}) {
                    Map<Enchantment, Integer> on = enchant(armour, tier);
                    assertTrue(levelOfOne(on, PROTECTIONS) <= tier);
                    Set<Enchantment> extras = new HashSet<>(Set.of(Enchantments.f_44986_));
                    if (armour == Items.f_42469_) {
                        extras.add(Enchantments.f_44972_);
                    }
                    if (armour == Items.f_42471_) {
                        extras.add(Enchantments.f_44967_);
                    }
                    onlyFrom(on, PROTECTIONS, extras);
                }
                Map<Enchantment, Integer> sword = enchant(Items.f_42388_, tier);
                assertTrue(levelOfOne(sword, DAMAGE) <= tier);
                onlyFrom(sword, DAMAGE, Set.of(Enchantments.f_44986_, Enchantments.f_44981_, Enchantments.f_44983_, Enchantments.f_44980_));
                for (Item tool : new Item[] {Items.f_42390_, Items.f_42389_}) {
                    // Both tools must carry the single listed enchantment at a level from 2 to
                    // tier + 1, e.g. 2 to 4 at tier 3.
                    int efficiency = levelOfOne(enchant(tool, tier), Set.of(Enchantments.f_44984_));
                    assertTrue(efficiency >= 2 && efficiency <= tier + 1);
                    // enchant is called again here, so this check runs on a different roll from
                    // the level check above.
                    onlyFrom(enchant(tool, tier), Set.of(Enchantments.f_44984_, Enchantments.f_44987_, Enchantments.f_44986_), Set.of());
                }
                Map<Enchantment, Integer> axe = enchant(Items.f_42391_, tier);
                // An axe is enchanted either as a weapon or as a tool; the form is told apart by
                // whether any DAMAGE enchantment appears.
                boolean swordSet = axe.keySet().stream().anyMatch(DAMAGE::contains);
                axeSets.add(swordSet);
                if (swordSet) {
                    onlyFrom(axe, DAMAGE, Set.of(Enchantments.f_44986_, Enchantments.f_44981_, Enchantments.f_44980_));
                } else {
                    int efficiency = levelOfOne(axe, Set.of(Enchantments.f_44984_));
                    assertTrue(efficiency >= 2 && efficiency <= tier + 1);
                    onlyFrom(axe, Set.of(Enchantments.f_44984_, Enchantments.f_44987_, Enchantments.f_44986_), Set.of());
                }
            }
        }
        // Across the 800 axe rolls, 200 for each of the 4 tiers, both forms must have come up at
        // least once.
        assertEquals(Set.of(true, false), axeSets);
    }

    @Test
    void dropEntriesAndBlacklistEntriesNameRegisteredThings() {
        // getItemFromString needs the namespace and the path in front of the two ranges; a bare
        // path or an unregistered id gives null.
        CustomDropsEntry entry = new CustomDropsEntry(new String[] {"minecraft:diamond:1-3:1-4"}, null, null, null);
        assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("diamond")), entry.getItemFromString("minecraft:diamond:1-3:1-4"));
        assertNull(entry.getItemFromString("diamond"));
        assertNull(entry.getItemFromString("nomod:nothing:1-1:1-1"));
        // getItemsFromString keeps only the strings that resolve, so the bare and the unknown
        // entries are dropped rather than added as null.
        assertEquals(List.of(ForgeRegistries.ITEMS.getValue(new ResourceLocation("iron_ingot"))),
                entry.getItemsFromString(new String[] {"minecraft:iron_ingot:0-15:0-350", "iron_ingot", "nomod:nothing"}));
        // Tier 7 must yield the very same array object as tier 1.
        assertSame(entry.getDrops(1), entry.getDrops(7));

        // Extra colon parts after the id are ignored, so the cow entry still resolves, while the
        // bare pig and the unknown id are dropped.
        BlacklistEntry blacklist = new BlacklistEntry(new String[] {"minecraft:zombie", "pig", "minecraft:nothing", "minecraft:cow:extra"});
        assertEquals(List.of(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("zombie")), ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("cow"))),
                blacklist.getTypesFromStrings(blacklist.getMobs()));
    }
}
