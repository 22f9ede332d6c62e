/*
 * main plays a scripted session against the mod: it spawns each argument's mob beside one player,
 * posts a player tick and a hotbar overlay event, kills each undefeatable, and prints what it
 * sees. The game's own client entry point instead parses launch options such as the username and
 * starts the game's render loop.
 */
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Stand-in for the game's client start (host code, not the mod's): loads the mod through ModLoader
 * as a client with its integrated server, opens a world with one player, and plays a short session.
 * Each argument is a mob id, added three blocks further from the player than the one before. It
 * prints what the mod made of each mob, what one player tick brought to the client (boss bar values,
 * particles, HUD draws), the drops of each undefeatable killed, and the bar after the next tick.
 */
public class Main {
    private static final AABB WORLD = new AABB(-1.0E7, -1.0E7, -1.0E7, 1.0E7, 1.0E7, 1.0E7);

    public static void main(String[] args) {
        ServerPlayer player = start();
        ServerLevel level = (ServerLevel) player.m_9236_();
        List<LivingEntity> mobs = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(args[i]));
            Entity made = type == null ? null : type.m_20615_(level);
            if (!(made instanceof LivingEntity mob)) {
                System.out.println(args[i] + ": no such mob");
                continue;
            }
            mob.m_6034_(player.m_20185_() + 3 * (i + 1), player.m_20186_(), player.m_20189_());
            level.m_7967_(mob);
            mobs.add(mob);
            System.out.println(args[i] + ": " + describe(mob));
        }
        tick(player);
        Minecraft mc = Minecraft.m_91087_();
        Map<String, Integer> particles = new TreeMap<>();
        for (Particle particle : mc.f_91073_.particles) {
            particles.merge(particle.getClass().getSimpleName(), 1, Integer::sum);
        }
        System.out.println("client particles: " + particles);
        GuiGraphics graphics = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics, VanillaGuiOverlay.HOTBAR.type()));
        System.out.println("HUD after the hotbar:" + (graphics.drawn.isEmpty() ? " nothing" : ""));
        graphics.drawn.forEach(line -> System.out.println("  " + line));
        for (LivingEntity mob : mobs) {
            if (mob.getPersistentData().m_128471_("isUndefeatable")) {
                List<ItemEntity> before = level.m_45976_(ItemEntity.class, WORLD);
                mob.m_6074_();
                List<String> drops = new ArrayList<>();
                for (ItemEntity drop : level.m_45976_(ItemEntity.class, WORLD)) {
                    if (!before.contains(drop)) {
                        drops.add(stack(drop.m_32055_()));
                    }
                }
                System.out.println(mob.m_5446_().getString() + " killed, dropped " + drops);
            }
        }
        tick(player);
    }

    /** Loads the mod, then opens the client with its level and player, and a server level with one player. */
    public static ServerPlayer start() {
        ModLoader.load(Dist.CLIENT);
        Minecraft mc = new Minecraft(new Window(427));
        mc.f_91073_ = new ClientLevel();
        mc.f_91074_ = new LocalPlayer(mc.f_91073_);
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        level.m_7967_(player);
        return player;
    }

    private static void tick(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        System.out.println("client player data after a tick: " + Minecraft.m_91087_().f_91074_.getPersistentData());
    }

    private static String describe(LivingEntity mob) {
        if (!mob.getPersistentData().m_128471_("isUndefeatable")) {
            return "not undefeatable, max health " + mob.m_21233_();
        }
        StringBuilder text = new StringBuilder("undefeatable, data " + mob.getPersistentData() + ", name \"" + mob.m_5446_().getString()
                + "\"" + (mob.m_20151_() ? " shown" : "") + ", health " + mob.m_21223_());
        for (Attribute attribute : new Attribute[] {Attributes.f_22276_, Attributes.f_22284_, Attributes.f_22285_, Attributes.f_22281_, Attributes.f_22279_}) {
            AttributeInstance instance = mob.m_21051_(attribute);
            text.append(", ").append(attribute).append(' ').append(instance == null ? "none" : instance.m_22115_());
        }
        return text.append(", head ").append(stack(mob.m_6844_(EquipmentSlot.HEAD))).toString();
    }

    private static String stack(ItemStack stack) {
        return stack.m_41613_() + " " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + (stack.getAllEnchantments().isEmpty() ? "" : " " + stack.getAllEnchantments());
    }
}
