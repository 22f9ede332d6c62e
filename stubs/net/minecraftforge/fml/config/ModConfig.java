package net.minecraftforge.fml.config;

/** Stand-in for Forge's registered config: its type and spec. */
public class ModConfig {
    public enum Type {
        COMMON, CLIENT, SERVER
    }

    private final Type type;
    private final IConfigSpec<?> spec;

    public ModConfig(Type type, IConfigSpec<?> spec) {
        this.type = type;
        this.spec = spec;
    }

    public Type getType() {
        return type;
    }

    public IConfigSpec<?> getSpec() {
        return spec;
    }
}
