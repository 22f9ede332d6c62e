/*
 * Static helpers that keep no state of their own. Getter and setter pairs read and write
 * per-player values in an entity's persistent data under fixed string keys, so a getter sees only
 * what a matching setter or other code stored there. Alongside these are a cube-root distance
 * measure, box searches for entities around a player, a truncating integer ratio, and a random
 * name-and-title generator.
 */
package com.zaldator.undefeatables.handlers;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class MethodHelper {
    //This class purpose is just to hold general use helper methods

    public static float getInheritedMaxHealth(Player player){
        // Reads the float under undefeatablesinheritedMaxHealth. setInheritedMaxHealth writes the
        // same key, and MethodHelperClient reads it too.
        return player.getPersistentData().m_128457_("undefeatablesinheritedMaxHealth");
    }

    public static void setInheritedMaxHealth(Player player, float health){
        player.getPersistentData().m_128350_("undefeatablesinheritedMaxHealth", health);
    }

    public static int getInheritedTier(Player player){
        // Reads the int that setInheritedTier stores under undefeatablesinheritedTier.
        return player.getPersistentData().m_128451_("undefeatablesinheritedTier");
    }

    public static void setInheritedTier(Player player, int tier){
        player.getPersistentData().m_128405_("undefeatablesinheritedTier", tier);
    }

    public static int getTier(Entity entity){
        // Reads the unprefixed key "tier" from any entity. This class never writes that key, and
        // it is separate from the player's undefeatablesinheritedTier.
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
        // Reads the "isUndefeatable" flag, which nothing in this class sets.
        return entity.getPersistentData().m_128471_("isUndefeatable");
    }

    /**
     * Takes the cube root of the summed cubes of the absolute axis differences. For differences 3,
     * 4 and 5 that is cbrt(27+64+125) = cbrt(216) = 6, whereas the straight-line value would be
     * about 7.07.
     */
    public static double getDistanceTo(Entity entity, BlockPos pos){
        double deltaX = Math.abs(entity.m_20185_() - pos.m_123341_());
        double deltaY = Math.abs(entity.m_20186_() - pos.m_123342_());
        double deltaZ = Math.abs(entity.m_20189_() - pos.m_123343_());
        return Math.cbrt(deltaX*deltaX*deltaX + deltaY*deltaY*deltaY + deltaZ*deltaZ*deltaZ);
    }

    public static double getDistanceTo(Entity entity, Entity entity2){
        double deltaX = Math.abs(entity.m_20185_() - entity2.m_20185_());
        double deltaY = Math.abs(entity.m_20186_() - entity2.m_20186_());
        double deltaZ = Math.abs(entity.m_20189_() - entity2.m_20189_());
        return Math.cbrt(deltaX*deltaX*deltaX + deltaY*deltaY*deltaY + deltaZ*deltaZ*deltaZ);
    }

    /**
     * The same cube-root measure between block positions. The int differences are made absolute
     * before widening to double, so (0,0,0) to (2,0,0) gives 2.
     */
    public static double getDistanceTo(BlockPos pos, BlockPos pos2){
        double deltaX = Math.abs(pos.m_123341_() - pos2.m_123341_());
        double deltaY = Math.abs(pos.m_123342_() - pos2.m_123342_());
        double deltaZ = Math.abs(pos.m_123343_() - pos2.m_123343_());
        return Math.cbrt(deltaX*deltaX*deltaX + deltaY*deltaY*deltaY + deltaZ*deltaZ*deltaZ);
    }

    /**
     * The search box reaches 20 blocks from the player along each axis, so its corners lie about
     * 34.6 blocks away. The player is removed from the list m_45976_ returns.
     */
    public static List<Entity> getEntitiesAround(Player player){
        List<Entity> list = player.m_9236_().m_45976_(Entity.class, new AABB(player.m_20185_() - 20, player.m_20186_() - 20, player.m_20189_() - 20,
                player.m_20185_() + 20, player.m_20186_() + 20, player.m_20189_() + 20));
        list.remove(player);

        return list;
    }

    /**
     * radius is the box's half-width on each axis, the value getEntitiesAround fixes at 20.
     */
    public static List<Entity> getEntitiesInRadius(Player player, int radius){
        List<Entity> list = player.m_9236_().m_45976_(Entity.class, new AABB(player.m_20185_() - radius, player.m_20186_() - radius, player.m_20189_() - radius,
                player.m_20185_() + radius, player.m_20186_() + radius, player.m_20189_() + radius));
        list.remove(player);

        return list;
    }

    /**
     * Scales taken by num1/num2 in double arithmetic and truncates toward zero: (3, 4, 100) gives
     * 75 and (1, 3, 10) gives 3. A num2 of 0 does not throw; the quotient becomes infinite or NaN,
     * and the cast then yields Integer.MAX_VALUE, Integer.MIN_VALUE or 0.
     */
    public static int calcRatio(int num1, int num2, int taken) {
        return (int) (((double)num1 / num2) * taken);
    }

    /**
     * Picks a name and a title independently and uniformly and joins them with a space. Both
     * arrays are rebuilt on every call.
     */
    public static String returnRandomName(){
        String[] namelist = {"Korvath", "Draxil", "Morgrim", "Velkan", "Throsk", "Zeltar", "Ulgrin", "Skarn", "Grendor", "Timur", "Bora", "Kitava", "Malachai", "Mordekai", "Tukohama",
                "Gruthkul", "Garukhan", "Izaro", "Atziri", "Dominus", "Piety", "Doedre", "Shavronne", "Brutus", "Merveil", "Andariel", "Duriel", "Mephisto", "Baal", "Tyrael",
                "Inarius", "Lilith", "Derek", "Azomyte", "Colin", "Artaya", "Quin", "Kayne", "Felix", "Janus", "Frygon", "Sigrismarr", "Heredur", "Shamx", "Voradesh", "Kaelthas",
                "Ignis", "Nyx", "Typhon", "Moloch", "Xardas", "Vex", "Umbra", "Gorgon", "Azazel", "Grak", "Thorg", "Krull", "Ragnor", "Zarkon", "Voliath", "Drakon"};
        String[] titlelist = {"the Brutal", "the Savage", "the Mighty", "the Undefeated", "the Destroyer", "the Crusher", "the Butcher", "the Annihilator", "the Breaker",
                "the Ravager", "the Executioner", "the Colossus", "the Titan", "the Unstoppable", "the Ironclad", "the Swift", "the Shadow", "the Unseen", "the Assassin",
                "the Phantom", "the Ghost", "the Prowler", "the Untouchable", "the Silent Death", "the Infernal", "the Void-Walker", "the Stormbringer", "the Frozen",
                "the Burning", "the Arcane", "the Blight", "the Tempest", "the Chaos-Weaver", "the Maniac", "the Insatiable", "the Menacing",
                "the Deadly", "the Corrupted", "the Eternal", "the Vile", "the Cursed", "the Betrayer", "the Soulless", "the Insane", "the Mad",
                "the Forgotten", "the Forsaken", "the Tormented", "the Tyrant", "the Conqueror", "the Warlord", "the King", "the Emperor",
                "the Overlord", "the Ascendant", "the Magnificent", "the Dangerous", "the Heathen"};

        Random rnd = new Random();
        return namelist[rnd.nextInt(namelist.length)] + " " + titlelist[rnd.nextInt(titlelist.length)];
    }
}
