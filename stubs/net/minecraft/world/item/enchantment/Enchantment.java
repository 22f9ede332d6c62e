package net.minecraft.world.item.enchantment;

/** Stand-in for the host's enchantment (Minecraft): known by its registry name. */
public class Enchantment {
    private final String name;

    public Enchantment(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
