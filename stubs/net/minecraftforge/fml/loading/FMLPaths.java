package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

/** Stand-in for Forge's game paths: the game folder is run/, or the system property forge.gameDir. */
public enum FMLPaths {
    GAMEDIR(""), CONFIGDIR("config");

    private final String relative;

    FMLPaths(String relative) {
        this.relative = relative;
    }

    public Path get() {
        return Paths.get(System.getProperty("forge.gameDir", "run")).resolve(relative);
    }
}
