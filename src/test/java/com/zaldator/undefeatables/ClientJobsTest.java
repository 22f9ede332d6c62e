/*
 * Drives the client side of the mod through the test host: each test posts player tick events or
 * overlay render events on the Forge bus, then reads what reached the client, namely the player's
 * persistent data keys, the calls the HUD drew and the particles in the client level. start gives
 * every test a fresh server player from TestHost and the client player's persistent data, which
 * the sync packet writes into. PARTICLES and COLOURS are both indexed by tier minus one, so they
 * must keep the order green, orange, red, purple.
 */
package com.zaldator.undefeatables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zaldator.undefeatables.handlers.MethodHelper;
import com.zaldator.undefeatables.networking.ParticlePacket;
import com.zaldator.undefeatables.networking.SyncValues;
import com.zaldator.undefeatables.particles.BossParticlesGreen;
import com.zaldator.undefeatables.particles.BossParticlesOrange;
import com.zaldator.undefeatables.particles.BossParticlesPurple;
import com.zaldator.undefeatables.particles.BossParticlesRed;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.particle.Particle;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientJobsTest {
    private static final List<Class<?>> PARTICLES = List.of(BossParticlesGreen.class, BossParticlesOrange.class, BossParticlesRed.class, BossParticlesPurple.class);
    /**
     * The 0xRRGGBB value each tier's particle tint must round back to, in the same order as
     * PARTICLES.
     */
    private static final int[] COLOURS = {0x00FF22, 0xFFD500, 0xFF0000, 0xBC00FF};
    /**
     * Prefix of every icon blit the HUD records; each expected line appends the position, the
     * source offset, the size and the tint.
     */
    private static final String ICONS = "blit undefeatables:textures/icons/icons_undefeatables.png at ";

    private ServerPlayer player;
    private Minecraft mc;
    private CompoundTag client;

    @BeforeEach
    void start() throws IOException {
        player = TestHost.start();
        mc = Minecraft.m_91087_();
        client = mc.f_91074_.getPersistentData();
    }

    private static void tick(Player player, TickEvent.Phase phase) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, player));
    }

    /**
     * Posts one Post render event for the given overlay and returns what a fresh GuiGraphics
     * recorded, so the list holds only that event's drawing.
     */
    private static List<String> hud(VanillaGuiOverlay overlay) {
        GuiGraphics graphics = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics, overlay.type()));
        return graphics.drawn;
    }

    @Test
    void thePlayerTickSyncsTheNearestUndefeatableToTheClient() {
        // A lone undefeatable spawned at 40 is not picked up: after an END tick the bar key has
        // never been written.
        TestHost.spawn(player.m_9236_(), "zombie", 40);
        tick(player, TickEvent.Phase.END);
        assertFalse(client.m_128441_("undefeatablesbossbarOn"));

        TestHost.spawn(player.m_9236_(), "zombie", 20);
        LivingEntity near = TestHost.spawn(player.m_9236_(), "skeleton", 3);
        near.m_21153_(near.m_21233_() / 3);
        // A START tick on the server player and an END tick on the client player must both leave
        // the key unset; only the server player's END tick sends the sync.
        tick(player, TickEvent.Phase.START);
        tick(mc.f_91074_, TickEvent.Phase.END);
        assertFalse(client.m_128441_("undefeatablesbossbarOn"));
        tick(player, TickEvent.Phase.END);
        assertTrue(client.m_128471_("undefeatablesbossbarOn"));
        // All four synced values must come from the skeleton at 3 rather than the zombie at 20, so
        // the nearest undefeatable is the one reported.
        assertEquals(near.m_21223_(), client.m_128457_("undefeatablesinheritedDefaultHealth"));
        assertEquals(near.m_21233_(), client.m_128457_("undefeatablesinheritedMaxHealth"));
        assertEquals(MethodHelper.getTier(near), client.m_128451_("undefeatablesinheritedTier"));
        assertEquals(near.m_5446_().getString(), client.m_128461_("undefeatablesinheritedString"));

        // The box spans x from 1 to 50 in a thin slab, which takes in each mob spawned above, so
        // the next tick finds no undefeatable.
        for (LivingEntity mob : player.m_9236_().m_45976_(LivingEntity.class, new AABB(1, -1, -1, 50, 1, 1))) {
            mob.m_6074_();
        }
        tick(player, TickEvent.Phase.END);
        // With none left the bar key turns false, yet the name key still holds the last mob's
        // name, so the off packet leaves the other keys as they were.
        assertFalse(client.m_128471_("undefeatablesbossbarOn"));
        assertEquals(near.m_5446_().getString(), client.m_128461_("undefeatablesinheritedString"));
        // Setting the key back by hand and ticking again must leave it true: the off state is sent
        // once, not on every tick that finds nothing.
        client.m_128379_("undefeatablesbossbarOn", true);
        tick(player, TickEvent.Phase.END);
        assertTrue(client.m_128471_("undefeatablesbossbarOn"), "the bar is turned off with one packet only");
    }

    @Test
    void theHudDrawsTheBossBarAfterTheHotbar() {
        // Before any sync the hotbar event draws nothing.
        assertEquals(List.of(), hud(VanillaGuiOverlay.HOTBAR));
        LivingEntity mob = TestHost.spawn(player.m_9236_(), "zombie", 3);
        mob.m_21153_(mob.m_21233_() / 2);
        tick(player, TickEvent.Phase.END);
        int tier = MethodHelper.getTier(mob);
        String name = mob.m_5446_().getString();
        // The bar hangs off the HOTBAR overlay only; the crosshair event stays empty.
        assertEquals(List.of(), hud(VanillaGuiOverlay.CROSSHAIR));
        // Expected order is frame, fill, name, tier icon. The source row steps 15 per tier for the
        // bar parts and 14 for the icon, e.g. tier 3 takes the frame from row 1 + 2*15 = 31 and
        // the icon from 2 + 2*14 = 30. The fill is 84 wide for the state set above, and the name
        // starts at 213 minus half its width, so it is centred on x 213.
        assertEquals(List.of(
                ICONS + "129,30 from 1," + (1 + (tier - 1) * 15) + " size 171x8 tint 1.0,1.0,1.0,1.0",
                ICONS + "130,31 from 2," + (9 + (tier - 1) * 15) + " size 84x6 tint 1.0,1.0,1.0,1.0",
                String.format("string \"%s\" at %d,17 color #%06X shadow", name, 213 - mc.f_91062_.m_92895_(name) / 2, COLOURS[tier - 1]),
                ICONS + "208,2 from 243," + (2 + (tier - 1) * 14) + " size 10x11 tint 1.0,1.0,1.0,1.0"), hud(VanillaGuiOverlay.HOTBAR));
    }

    /**
     * Counts the particles of the mob's tier class that fall inside the spread
     * ParticlePacket.handle gives: within half the width either way across, and from one below the
     * mob's own height coordinate up through its full height.
     */
    private long around(LivingEntity mob) {
        return mc.f_91073_.particles.stream().filter(p -> PARTICLES.get(MethodHelper.getTier(mob) - 1).isInstance(p)
                && Math.abs(p.f_107212_ - mob.m_20185_()) <= mob.m_20205_() / 2 && Math.abs(p.f_107214_ - mob.m_20189_()) <= mob.m_20205_() / 2
                && p.f_107213_ >= mob.m_20186_() - 1 && p.f_107213_ <= mob.m_20186_() - 1 + mob.m_20206_()).count();
    }

    /**
     * Two undefeatables at the default thickness give 10 particles each, 20 in all, and every
     * particle lies inside its own mob's box.
     */
    @Test
    void eachTickPutsTheClientsNumberOfTierParticlesAroundEachUndefeatable() throws IOException {
        LivingEntity zombie = TestHost.spawn(player.m_9236_(), "zombie", 3);
        LivingEntity skeleton = TestHost.spawn(player.m_9236_(), "skeleton", 6);
        tick(player, TickEvent.Phase.END);
        assertEquals(20, mc.f_91073_.particles.size());
        assertEquals(10, around(zombie));
        assertEquals(10, around(skeleton));
        try {
            // With thickness 3 there are 3 per mob, 6 in all; the list is cleared first so only
            // this tick's particles are counted.
            TestHost.writeConfig("client", "[client]\nparticleThickness = 3\n");
            mc.f_91073_.particles.clear();
            tick(player, TickEvent.Phase.END);
            assertEquals(3, around(zombie));
            assertEquals(6, mc.f_91073_.particles.size());
            // With the toggle off the handler adds nothing. The finally block writes an empty
            // client config so the settings made here do not carry into later tests.
            TestHost.writeConfig("client", "[client]\nparticleToggle = false\n");
            mc.f_91073_.particles.clear();
            tick(player, TickEvent.Phase.END);
            assertEquals(List.of(), mc.f_91073_.particles);
        } finally {
            TestHost.writeConfig("client", "");
        }
    }

    @Test
    void particlesTakeTheTierColourAndPacketsFromTheClientChangeNothing() {
        for (int tier = 1; tier <= 4; tier++) {
            mc.f_91073_.particles.clear();
            // A packet built by hand and handled as server to client must add the default 10
            // particles, each of the tier's class.
            new ParticlePacket(0, 0, 0, 2, 1, tier).handle(() -> new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT));
            assertEquals(10, mc.f_91073_.particles.size());
            for (Particle particle : mc.f_91073_.particles) {
                assertTrue(PARTICLES.get(tier - 1).isInstance(particle));
                // Each tint part is scaled back to 0 to 255 and packed as 0xRRGGBB, e.g. green's
                // 0.133 * 255 = 33.9 rounds to 34 = 0x22, giving 0x00FF22.
                int rgb = Math.round(particle.f_107227_ * 255) << 16 | Math.round(particle.f_107228_ * 255) << 8 | Math.round(particle.f_107229_ * 255);
                assertEquals(COLOURS[tier - 1], rgb);
            }
        }
        mc.f_91073_.particles.clear();
        // Handled as client to server, neither packet may change anything: no particles appear and
        // the bar key stays unset.
        new ParticlePacket(0, 0, 0, 2, 1, 1).handle(() -> new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER));
        new SyncValues(5, 10, 2, true, "name").handle(() -> new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER));
        assertEquals(List.of(), mc.f_91073_.particles);
        assertFalse(client.m_128441_("undefeatablesbossbarOn"));
    }
}
