package net.minecraftforge.registries;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

/** Stand-in for Forge's registration event, posted on the mod bus while the registries are open. */
public class RegisterEvent extends Event {
    public <T> void register(ResourceKey<? extends Registry<T>> registryKey, Consumer<RegisterHelper<T>> consumer) {
        IForgeRegistry<T> registry = ForgeRegistries.byKey(registryKey);
        // Runs at once; Forge skips keys not its own.
        consumer.accept(registry::register);
    }

    @FunctionalInterface
    public interface RegisterHelper<T> {
        void register(ResourceLocation key, T value);
    }
}
