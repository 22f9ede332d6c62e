/*
 * Repeats MethodHelper's persistent-data accessors, distance measures, box searches and ratio
 * under the same key strings, with its own shorter name and title lists. It adds values derived
 * from the tier stored on the client's own player. Those methods take the Minecraft instance from
 * m_91087_, read getInheritedTier from its f_91074_ player, and turn that tier into vertical
 * offsets and a colour value. They therefore give meaningful results only once a tier has been
 * stored on that player.
 */
package com.zaldator.undefeatables.handlers;

import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class MethodHelperClient {
    //This class purpose is just to hold general use helper methods

    public static float getInheritedMaxHealth(Player player){
        // Uses the same key as MethodHelper.getInheritedMaxHealth, so on the same player a value
        // written through either class is read by both.
        return player.getPersistentData().m_128457_("undefeatablesinheritedMaxHealth");
    }

    public static void setInheritedMaxHealth(Player player, float health){
        player.getPersistentData().m_128350_("undefeatablesinheritedMaxHealth", health);
    }

    public static int getInheritedTier(Player player){
        return player.getPersistentData().m_128451_("undefeatablesinheritedTier");
    }

    public static void setInheritedTier(Player player, int tier){
        player.getPersistentData().m_128405_("undefeatablesinheritedTier", tier);
    }

    public static int getTier(Entity entity){
        // The unprefixed "tier" key, distinct from the inherited tier that the layout methods
        // below use.
        return entity.getPersistentData().m_128451_("tier");
    }

    public static float getInheritedHealth(Player player){
        return player.getPersistentData().m_128457_("undefeatablesinheritedDefaultHealth");
    }

    public static void setInheritedHealth(Player player, float health){
        player.getPersistentData().m_128350_("undefeatablesinheritedDefaultHealth", health);
    }

    public static String getInheritedName(Player player){
        return player.getPersistentData().m_128461_("undefeatablesinheritedString");
    }

    public static void setInheritedName(Player player, String name){
        player.getPersistentData().m_128359_("undefeatablesinheritedString", name);
    }

    public static boolean isBossbarOn(Player player){
        return player.getPersistentData().m_128471_("undefeatablesbossbarOn");
    }

    public static void setBossbar(Player player, boolean flag){
        player.getPersistentData().m_128379_("undefeatablesbossbarOn", flag);
    }

    public static boolean isUndefeatable(Entity entity){
        return entity.getPersistentData().m_128471_("isUndefeatable");
    }

    public static double getDistanceTo(Entity entity, BlockPos pos){
        double deltaX = Math.abs(entity.m_20185_() - pos.m_123341_());
        double deltaY = Math.abs(entity.m_20186_() - pos.m_123342_());
        double deltaZ = Math.abs(entity.m_20189_() - pos.m_123343_());
        // Cube root of summed cubed differences; differences 3, 4 and 5 give 6.
        return Math.cbrt(deltaX*deltaX*deltaX + deltaY*deltaY*deltaY + deltaZ*deltaZ*deltaZ);
    }

    public static double getDistanceTo(Entity entity, Entity entity2){
        double deltaX = Math.abs(entity.m_20185_() - entity2.m_20185_());
        double deltaY = Math.abs(entity.m_20186_() - entity2.m_20186_());
        double deltaZ = Math.abs(entity.m_20189_() - entity2.m_20189_());
        return Math.cbrt(deltaX*deltaX*deltaX + deltaY*deltaY*deltaY + deltaZ*deltaZ*deltaZ);
    }

    public static double getDistanceTo(BlockPos pos, BlockPos pos2){
        double deltaX = Math.abs(pos.m_123341_() - pos2.m_123341_());
        double deltaY = Math.abs(pos.m_123342_() - pos2.m_123342_());
        double deltaZ = Math.abs(pos.m_123343_() - pos2.m_123343_());
        return Math.cbrt(deltaX*deltaX*deltaX + deltaY*deltaY*deltaY + deltaZ*deltaZ*deltaZ);
    }

    public static List<Entity> getEntitiesAround(Player player){
        // The box half-width is 20 on each axis, and the player is excluded from the result.
        List<Entity> list = player.m_9236_().m_45976_(Entity.class, new AABB(player.m_20185_() - 20, player.m_20186_() - 20, player.m_20189_() - 20,
                player.m_20185_() + 20, player.m_20186_() + 20, player.m_20189_() + 20));
        list.remove(player);

        return list;
    }

    public static List<Entity> getEntitiesInRadius(Player player, int radius){
        List<Entity> list = player.m_9236_().m_45976_(Entity.class, new AABB(player.m_20185_() - radius, player.m_20186_() - radius, player.m_20189_() - radius,
                player.m_20185_() + radius, player.m_20186_() + radius, player.m_20189_() + radius));
        list.remove(player);

        return list;
    }

    /**
     * Truncates toward zero; a num2 of 0 gives an infinite or NaN quotient instead of an
     * exception.
     */
    public static int calcRatio(int num1, int num2, int taken) {
        return (int) (((double)num1 / num2) * taken);
    }

    public static String returnRandomName(){
        String[] namelist = {"Korvath", "Draxil", "Morgrim", "Velkan", "Derek", "Berek", "Azomyte", "Colin", "Artaya", "Kitava", "Malachai", "Mordekai", "Tukohama",
                "Quin", "Throsk", "Zeltar", "Ulgrin", "Gruthkul", "Garukhan", "Kayne", "Felix", "Janus", "Frygon", "Sigrismarr", "Heredur", "Shamx", "Bob", "Biu"};
        String[] titlelist = {"the Brutal", "the Savage", "the Smart", "the Swift", "the Tinkerer", "the Mighty", "the Undefeated", "the Shadow",
                "the Unseen", "the Heathen", "the Magnificent", "the Dangereous", "the Maniac", "the Tremendous", "the Insatiable", "the Spooky",
                "the Scary", "the Menacing", "the Deadly"};

        // Each pick uses its own new Random, so name and title are chosen independently.
        return namelist[new Random().nextInt(namelist.length)] + " " + titlelist[new Random().nextInt(titlelist.length)];
    }

    public static int getSkullLocX(){
        // A constant; only the Y values move with the tier.
        return 243;
    }

    public static int getSkullLocY(){
        Minecraft mc = Minecraft.m_91087_();
        int tier = getInheritedTier(mc.f_91074_);
        // Steps 14 per tier above 1: tier 1 gives 2 and tier 4 gives 44, while a stored tier of 0
        // would give -12.
        return 2 + (tier - 1)* 14;
    }

    public static int getOuterBarLocX(){
        return 1;
    }

    public static int getOuterBarLocY(){
        Minecraft mc = Minecraft.m_91087_();
        int tier = getInheritedTier(mc.f_91074_);
        // Steps 15 per tier above 1: tier 1 gives 1 and tier 3 gives 31.
        return 1 + (tier - 1)* 15;
    }

    public static int getInnerBarLocX(){
        return 2;
    }

    public static int getInnerBarLocY(){
        Minecraft mc = Minecraft.m_91087_();
        int tier = getInheritedTier(mc.f_91074_);
        // Always 8 more than getOuterBarLocY for the same tier; for example, tier 2 gives 24
        // against 16.
        return 9 + (tier - 1)* 15;
    }

    /**
     * Only tiers 1 to 4 change the value; any other stored tier, such as 0, keeps the default
     * 0xFFFFFF. The checks are separate ifs, but at most one can match because tier holds a single
     * value.
     */
    public static int getHexColor(){
        Minecraft mc = Minecraft.m_91087_();
        int tier = getInheritedTier(mc.f_91074_);
        int color = 0xFFFFFF;

        if(tier == 1){
            color = 0x00FF22;
        }
        if(tier == 2){
            color = 0xFFD500;
        }
        if(tier == 3){
            color = 0xFF0000;
        }
        if(tier == 4){
            color = 0xBC00FF;
        }

        return color;
    }
}
