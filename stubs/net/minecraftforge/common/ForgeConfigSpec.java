package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraftforge.fml.config.IConfigSpec;

/**
 * Stand-in for Forge's config spec: values with dotted paths, defaults and ranges. acceptConfig
 * takes the values read from a file: a missing or unreadable value takes its default, and a number
 * outside its range the nearest bound.
 */
public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    private final List<ConfigValue<?>> values;
    private boolean loaded;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public void acceptConfig(Map<String, String> config) {
        for (ConfigValue<?> value : values) {
            value.load(config.get(value.path));
        }
        loaded = true;
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        /**
         * Drops the comment; Forge keeps it for the next value and writes it into the file.
         */
        public Builder comment(String comment) {
            return this;
        }

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            // With no section open this throws IndexOutOfBoundsException; Forge's builder throws
            // IllegalArgumentException.
            section.remove(section.size() - 1);
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(path(path), defaultValue, min, max));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(path(path), defaultValue, min, max));
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path(path), defaultValue));
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(new ArrayList<>(values));
            values.forEach(value -> value.spec = spec);
            return spec;
        }

        private String path(String name) {
            List<String> parts = new ArrayList<>(section);
            parts.add(name);
            return String.join(".", parts);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        private final String path;
        private final T defaultValue;
        private final Function<String, T> parser;
        private ForgeConfigSpec spec;
        private T value;

        ConfigValue(String path, T defaultValue, Function<String, T> parser) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.parser = parser;
        }

        private void load(String raw) {
            try {
                value = raw == null ? defaultValue : parser.apply(raw);
            } catch (IllegalArgumentException e) {
                value = defaultValue;
            }
        }

        public T get() {
            if (spec == null || !spec.loaded) {
                throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            }
            return value;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, int defaultValue, int min, int max) {
            super(path, defaultValue, raw -> (int) Math.max(min, Math.min(max, (long) Double.parseDouble(raw))));
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, double defaultValue, double min, double max) {
            super(path, defaultValue, raw -> Math.max(min, Math.min(max, Double.parseDouble(raw))));
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue) {
            super(path, defaultValue, raw -> {
                if (!raw.equals("true") && !raw.equals("false")) {
                    throw new IllegalArgumentException("Not a boolean: " + raw);
                }
                return Boolean.parseBoolean(raw);
            });
        }
    }
}
