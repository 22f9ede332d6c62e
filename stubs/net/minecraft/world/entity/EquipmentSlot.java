package net.minecraft.world.entity;

/** Stand-in for the host's equipment slots (Minecraft). */
public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
