package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the host's NBT compound (Minecraft): a missing or mistyped key reads as 0, false or "". */
public class CompoundTag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    /**
     * Only the exact boxed type matches, so a stored double read as float gives 0. Minecraft reads
     * any numeric tag across types.
     */
    private <T> T get(String key, Class<T> type, T missing) {
        Object value = tags.get(key);
        return type.isInstance(value) ? type.cast(value) : missing;
    }

    public boolean m_128471_(String key) {
        return get(key, Boolean.class, false);
    }

    public void m_128379_(String key, boolean value) {
        tags.put(key, value);
    }

    public int m_128451_(String key) {
        return get(key, Integer.class, 0);
    }

    public void m_128405_(String key, int value) {
        tags.put(key, value);
    }

    public float m_128457_(String key) {
        return get(key, Float.class, 0.0F);
    }

    public void m_128350_(String key, float value) {
        tags.put(key, value);
    }

    public void m_128347_(String key, double value) {
        tags.put(key, value);
    }

    public String m_128461_(String key) {
        return get(key, String.class, "");
    }

    public void m_128359_(String key, String value) {
        tags.put(key, value);
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
