/*
 * Exercises the server jobs that run on spawn and on death: making a spawning monster an
 * undefeatable of a tier, leaving excluded mobs, players and client levels alone, keeping a
 * flagged mob unchanged when it joins again, obeying the blacklist file, dropping gear and custom
 * drops, and reading stats and odds from the common config. Each test gets a fresh host and its
 * server level from start. Tests that write JSON or config files restore them in finally, because
 * the registries and the config are shared with the tests that follow.
 */
package com.zaldator.undefeatables;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.zaldator.undefeatables.blacklist.BlacklistEntry;
import com.zaldator.undefeatables.blacklist.BlacklistRegistry;
import com.zaldator.undefeatables.customdrops.CustomDropsRegistry;
import com.zaldator.undefeatables.handlers.MethodHelper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ServerJobsTest {
    /**
     * Name prefix for each tier, indexed by the tier itself; slot 0 is never used.
     */
    private static final String[] COLOURS = {"", "\u00a7a", "\u00a76", "\u00a7c", "\u00a75"};
    /**
     * Path of the item each tier must put in the head slot, indexed like COLOURS.
     */
    private static final String[] BANNERS = {"", "green_banner", "yellow_banner", "red_banner", "purple_banner"};
    /**
     * Regex the dropped gear id must match for each tier: the same pools as DropRulesTest, with
     * tier 4 also taking any enderium item.
     */
    private static final String[] GEAR = {"", "iron_.*", "(iron|diamond)_.*", "diamond_.*", "(diamond|netherite)_.*|.*enderium_.*"};

    private ServerPlayer player;
    private Level level;

    @BeforeEach
    void start() throws IOException {
        player = TestHost.start();
        level = player.m_9236_();
    }

    /**
     * Reads the stored value of one attribute on the mob.
     */
    private static double base(LivingEntity mob, Attribute attribute) {
        return mob.m_21051_(attribute).m_22115_();
    }

    private static String path(ItemStack stack) {
        return ForgeRegistries.ITEMS.getKey(stack.m_41720_()).m_135815_();
    }

    @Test
    void aSpawningMonsterBecomesAnUndefeatableOfItsTier() {
        LivingEntity zombie = TestHost.spawn(level, "minecraft:zombie", 3);
        assertTrue(MethodHelper.isUndefeatable(zombie));
        int tier = MethodHelper.getTier(zombie);
        assertTrue(tier >= 1 && tier <= 4, "tier " + tier);
        // With the default common config every stat scales linearly with the tier, e.g. tier 3
        // gives 450 for both health values and 0.25 + 0.15 = 0.40 for the last attribute.
        assertEquals(150.0F * tier, zombie.m_21233_());
        assertEquals(150.0F * tier, zombie.m_21223_());
        assertEquals(7.5 * tier, base(zombie, Attributes.f_22284_));
        assertEquals(5.0 * tier, base(zombie, Attributes.f_22285_));
        assertEquals(3.5 * tier, base(zombie, Attributes.f_22281_));
        assertEquals(0.25 + 0.05 * tier, base(zombie, Attributes.f_22279_), 1e-9);
        // The name must be the tier's prefix, one word, then " the " and the rest.
        assertTrue(zombie.m_5446_().getString().matches(COLOURS[tier] + "\\S+ the .+"), zombie.m_5446_().getString());
        assertTrue(zombie.m_20151_());
        assertEquals(BANNERS[tier], path(zombie.m_6844_(EquipmentSlot.HEAD)));
    }

    @Test
    void excludedMobsPlayersAndClientLevelsAreNeverTouched() {
        // Each listed mob keeps its plain state: not flagged, max 20 and its bare id as its name.
        for (String id : new String[] {"creeper", "enderman", "wither", "ender_dragon", "pig"}) {
            LivingEntity mob = TestHost.spawn(level, id, 3);
            assertFalse(MethodHelper.isUndefeatable(mob), id);
            assertEquals(20.0F, mob.m_21233_(), id);
            assertEquals(id, mob.m_5446_().getString());
        }
        // The player and a zombie spawned into a client level stay unflagged as well.
        assertFalse(MethodHelper.isUndefeatable(player));
        assertFalse(MethodHelper.isUndefeatable(TestHost.spawn(new ClientLevel(), "zombie", 3)));
    }

    @Test
    void aFlaggedMobKeepsItsTierAndStatsWhenItJoinsAgain() {
        LivingEntity zombie = TestHost.spawn(level, "zombie", 3);
        int tier = MethodHelper.getTier(zombie);
        String name = zombie.m_5446_().getString();
        // After its stat is changed, the zombie is passed to the level again; tier, stat and name
        // must all stay as they were, so a flagged mob is not rolled a second time.
        zombie.m_21051_(Attributes.f_22276_).m_22100_(1234.0);
        level.m_7967_(zombie);
        assertEquals(tier, MethodHelper.getTier(zombie));
        assertEquals(1234.0F, zombie.m_21233_());
        assertEquals(name, zombie.m_5446_().getString());
    }

    @Test
    void theBlacklistFileKeepsItsMobsFromBecomingUndefeatable() throws IOException {
        Path dir = BlacklistRegistry.JSON_DIR.toPath();
        try {
            // With the folder gone, loading writes the default file listing pig and cow.
            TestHost.deleteTree(dir);
            BlacklistRegistry.loadResourceEntries();
            BlacklistEntry written = new Gson().fromJson(Files.readString(dir.resolve("mob_blacklist.json")), BlacklistEntry.class);
            assertArrayEquals(new String[] {"minecraft:pig", "minecraft:cow"}, written.getMobs());

            // The file now lists only zombie; loading must get past the broken JSON and ignore the
            // .txt file, since skeletons still become undefeatable below.
            Files.writeString(dir.resolve("mob_blacklist.json"), "{\"mobBlacklist\": [\"minecraft:zombie\"]}");
            Files.writeString(dir.resolve("broken.json"), "{\"mobBlacklist\": [");
            Files.writeString(dir.resolve("notes.txt"), "{\"mobBlacklist\": [\"minecraft:skeleton\"]}");
            BlacklistRegistry.loadResourceEntries();
            // Every one of ten zombies must stay plain.
            for (int i = 0; i < 10; i++) {
                assertFalse(MethodHelper.isUndefeatable(TestHost.spawn(level, "zombie", 3)));
            }
            assertTrue(MethodHelper.isUndefeatable(TestHost.spawn(level, "skeleton", 3)));
        } finally {
            // Deleting the folder and loading again puts the default list back for later tests.
            TestHost.deleteTree(dir);
            BlacklistRegistry.loadResourceEntries();
        }
    }

    @Test
    void anUndefeatableDropsItsTierGearAndItsCustomDrops() throws IOException {
        Path dir = CustomDropsRegistry.JSON_DIR.toPath();
        // The first range fixes the stack size: 3-3 gives exactly 3 diamonds and 2-4 gives 2 to 4
        // gold; only three stacks are expected, so the emerald entry yields none here.
        String drops = "[\"minecraft:diamond:3-3:1-1\", \"minecraft:gold_ingot:2-4:1-1\", \"minecraft:emerald:1-1:0-1\"]";
        Files.writeString(dir.resolve("custom_drops.json"),
                "{\"tier1drops\": " + drops + ", \"tier2drops\": " + drops + ", \"tier3drops\": " + drops + ", \"tier4drops\": " + drops + "}");
        AABB everywhere = new AABB(-100, -100, -100, 100, 100, 100);
        try {
            CustomDropsRegistry.loadResourceEntries();
            LivingEntity zombie = TestHost.spawn(level, "zombie", 3);
            int tier = MethodHelper.getTier(zombie);
            zombie.m_6074_();
            List<ItemStack> dropped = level.m_45976_(ItemEntity.class, everywhere).stream().map(ItemEntity::m_32055_).toList();
            // Exactly three stacks: the enchanted tier gear first, then diamond and gold in file
            // order.
            assertEquals(3, dropped.size());
            assertTrue(path(dropped.get(0)).matches(GEAR[tier]), tier + ": " + path(dropped.get(0)));
            assertFalse(dropped.get(0).getAllEnchantments().isEmpty());
            assertEquals("diamond", path(dropped.get(1)));
            assertEquals(3, dropped.get(1).m_41613_());
            assertEquals("gold_ingot", path(dropped.get(2)));
            assertTrue(dropped.get(2).m_41613_() >= 2 && dropped.get(2).m_41613_() <= 4);

            // A pig killed afterwards adds no stacks, so the drops come from undefeatables only.
            TestHost.<LivingEntity>spawn(level, "pig", 3).m_6074_();
            assertEquals(3, level.m_45976_(ItemEntity.class, everywhere).size());
        } finally {
            TestHost.deleteTree(dir);
            CustomDropsRegistry.loadResourceEntries();
        }
    }

    @Test
    void theCommonConfigFileSetsTheStatsAndTheOdds() throws IOException {
        try {
            // attackDamagePerTier, armorPerTier and armorToughnessPerTier map onto the three
            // attributes checked below; max health comes out at 258 per tier with these settings,
            // e.g. 774 at tier 3.
            TestHost.writeConfig("common", "[common]\nhealthPerTier = 999\nattackDamagePerTier = 2\narmorPerTier = 3\n"
                    + "armorToughnessPerTier = 4\nspawningChance = 5\nspawningChanceIn = 5\n");
            LivingEntity zombie = TestHost.spawn(level, "zombie", 3);
            int tier = MethodHelper.getTier(zombie);
            assertEquals(258.0F * tier, zombie.m_21233_());
            assertEquals(2.0 * tier, base(zombie, Attributes.f_22281_));
            assertEquals(3.0 * tier, base(zombie, Attributes.f_22284_));
            assertEquals(4.0 * tier, base(zombie, Attributes.f_22285_));

            // With spawningChanceIn raised to 1000000 and spawningChance back at its default, none
            // of twenty zombies may become undefeatable.
            TestHost.writeConfig("common", "[common]\nspawningChanceIn = 1000000\n");
            for (int i = 0; i < 20; i++) {
                assertFalse(MethodHelper.isUndefeatable(TestHost.spawn(level, "zombie", 3)));
            }
        } finally {
            // Writes back TestHost.COMMON so the next tests see the host's usual common config.
            TestHost.writeConfig("common", TestHost.COMMON);
        }
    }
}
