/*
 * Runs on each player tick to find undefeatables within radius 30 and drive that player's boss
 * bar. It sends a particle packet for each nearby undefeatable and picks the closest by
 * whole-number distance. That boss's health, max health, tier and name are copied into per-player
 * values kept through MethodHelper. A SyncValues packet then carries those values to that player's
 * client. When none are near, the bar flag is cleared and one last sync with the bar off is sent.
 */
package com.zaldator.undefeatables.handlers;

import com.zaldator.undefeatables.networking.Networking;
import com.zaldator.undefeatables.networking.ParticlePacket;
import com.zaldator.undefeatables.networking.SyncValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.PacketDistributor;

public class TickHandler {

    @SubscribeEvent
    public void searchMobsAndApply(TickEvent.PlayerTickEvent e) {
        if (e.player.m_9236_().f_46443_) return;
        // Returning on START leaves the work to the END phase, so it runs once per tick instead of
        // twice.
        if (e.phase == TickEvent.Phase.START) return;
        Player player = e.player;
        List<Entity> undefeatableList = new ArrayList<>();
        List<Entity> entityList = MethodHelper.getEntitiesInRadius(player, 30);
        Map<Entity, Integer> entityMap = new HashMap<>();
        for (Entity en : entityList) {
            if (MethodHelper.isUndefeatable(en)) {
                undefeatableList.add(en);
            }
        }
        if (undefeatableList.isEmpty()) {
            if (MethodHelper.isBossbarOn(player)) { //Only notify the client once when the bar turns off
                MethodHelper.setBossbar(player, false);
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player), new SyncValues(MethodHelper.getInheritedHealth(player), MethodHelper.getInheritedMaxHealth(player), MethodHelper.getInheritedTier(player), false, MethodHelper.getInheritedName(player)));
            }
            return;
        }
        // Set on every tick an undefeatable is near, so the first empty tick afterwards still
        // finds it on and sends exactly one off sync.
        MethodHelper.setBossbar(player, true);
        for (Entity en : undefeatableList) {
            // Distance is truncated to int, so 12.2 and 12.9 both count as 12.
            int distance = (int) MethodHelper.getDistanceTo(en, player);
            entityMap.put(en, distance);
            //Update the particle, because undefeatables might be moving
            Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player), new ParticlePacket(en.m_20185_(), en.m_20186_() - 1,
                    en.m_20189_(), en.m_20206_(), en.m_20205_(), MethodHelper.getTier(en)));
        }
        //Find the closest boss.
        Map.Entry<Entity, Integer> min = null; //Create the mapentry so I can get the Entity.
        // Strict > keeps the earlier of tied entries, and HashMap iteration order is unspecified,
        // so among equal truncated distances the chosen boss is arbitrary.
        for (Map.Entry<Entity, Integer> entry : entityMap.entrySet()) {
            if (min == null || min.getValue() > entry.getValue()) min = entry;
        }
        if (min != null) {
            LivingEntity boss = (LivingEntity) min.getKey();
            boolean needsUpdate = false;
            // Each stored value is overwritten only when it differs from the boss's current one.
            if (MethodHelper.getInheritedHealth(player) != boss.m_21223_()) {
                MethodHelper.setInheritedHealth(player, boss.m_21223_());
                needsUpdate = true;
            }
            if (MethodHelper.getInheritedMaxHealth(player) != boss.m_21233_()) {
                MethodHelper.setInheritedMaxHealth(player, boss.m_21233_());
                needsUpdate = true;
            }
            if (MethodHelper.getInheritedTier(player) != MethodHelper.getTier(boss)) {
                MethodHelper.setInheritedTier(player, MethodHelper.getTier(boss));
                needsUpdate = true;
            }
            String bossName = boss.m_5446_().getString();
            if (!MethodHelper.getInheritedName(player).equals(bossName)) {
                MethodHelper.setInheritedName(player, bossName);
                needsUpdate = true;
            }
            //The NBT is set by server, but client gets NBT from client only, so a sync packet is used.
            Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player), new SyncValues(MethodHelper.getInheritedHealth(player), MethodHelper.getInheritedMaxHealth(player), MethodHelper.getInheritedTier(player), true, MethodHelper.getInheritedName(player)));
        }
    }
}
