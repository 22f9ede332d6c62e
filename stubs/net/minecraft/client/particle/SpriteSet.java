package net.minecraft.client.particle;

import java.util.List;

/** Stand-in for the host's sprite set (Minecraft): the texture names of one particle definition. */
public class SpriteSet {
    public final List<String> textures;

    public SpriteSet(List<String> textures) {
        this.textures = textures;
    }
}
