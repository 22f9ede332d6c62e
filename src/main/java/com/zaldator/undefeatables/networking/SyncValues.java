/*
 * Carries a boss's health, maximum health, tier, bar flag and name from server to client as one
 * packet. The sender builds it with the five-value constructor, and toBytes writes the fields in a
 * fixed order. The receiver rebuilds it with the buffer constructor, which must read them in that
 * same order. handle then copies the values onto the local player's persistent data under fixed
 * keys.
 */
package com.zaldator.undefeatables.networking;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncValues {

    private final float health;
    private final float maxHealth;
    private final int tier;
    private final boolean bossbarOn;
    private final String name;

    //its needed for decoding things
    public SyncValues(FriendlyByteBuf buffer) {
        // Reads must mirror toBytes exactly (float, float, int, boolean, then the string), since
        // swapping any two would misread every later field and the name.
        this.health = buffer.readFloat();
        this.maxHealth = buffer.readFloat();
        this.tier = buffer.readInt();
        this.bossbarOn = buffer.readBoolean();
        this.name = buffer.m_130136_(32767);
    }

    //its needed for encoding things
    public SyncValues(float inheritedHealth, float inheritedMaxHealth, int inheritedTier, boolean bossbarOn, String inheritedName) {
        this.health = inheritedHealth;
        this.maxHealth = inheritedMaxHealth;
        this.tier = inheritedTier;
        this.bossbarOn = bossbarOn;
        this.name = inheritedName;
    }

    //encodes our network packet into a buffer
    public void toBytes(FriendlyByteBuf buffer) {
        buffer.writeFloat(this.health);
        buffer.writeFloat(this.maxHealth);
        buffer.writeInt(this.tier);
        buffer.writeBoolean(this.bossbarOn);
        buffer.m_130070_(this.name);
    }

    //  Only packets sent from the server to the client are applied
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // The copy is queued as work instead of run inline, so the player's data is changed
        // through the game's work queue.
        ctx.get().enqueueWork(() -> {
            if (ctx.get().getDirection().getReceptionSide().isClient() && ctx.get().getDirection().getOriginationSide().isServer()) {
                //Store the synced values in the client player's persistent data
                Minecraft mc = Minecraft.m_91087_();
                mc.f_91074_.getPersistentData().m_128379_("undefeatablesbossbarOn", this.bossbarOn);
                mc.f_91074_.getPersistentData().m_128350_("undefeatablesinheritedMaxHealth", this.maxHealth);
                mc.f_91074_.getPersistentData().m_128350_("undefeatablesinheritedDefaultHealth", this.health);
                mc.f_91074_.getPersistentData().m_128405_("undefeatablesinheritedTier", this.tier);
                mc.f_91074_.getPersistentData().m_128359_("undefeatablesinheritedString", this.name);
            }
        });
        // The packet is marked handled at once, whether or not the direction check inside the
        // queued work passes.
        ctx.get().setPacketHandled(true);
    }
}
