package net.minecraft.world.entity.ai.attributes;

/** Stand-in for the host's attribute (Minecraft). */
public class Attribute {
    private final String name;

    public Attribute(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
