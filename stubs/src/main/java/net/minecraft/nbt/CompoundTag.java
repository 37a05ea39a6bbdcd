// Stand-in for Minecraft 1.21.1.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public void put(String key, CompoundTag value) { values.put(key, value); }
    /**
     * Casts to CompoundTag, so other values throw here, while Minecraft's get returns any Tag.
     */
    public CompoundTag get(String key) { return (CompoundTag) values.get(key); }
    public boolean contains(String key) { return values.containsKey(key); }
    public void putString(String key, String value) { values.put(key, value); }
    public String getString(String key) { return values.get(key) instanceof String value ? value : ""; }
    public void putInt(String key, int value) { values.put(key, value); }
    public int getInt(String key) { return values.get(key) instanceof Integer value ? value : 0; }
}
