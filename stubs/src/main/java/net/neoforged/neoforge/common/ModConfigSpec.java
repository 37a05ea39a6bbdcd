// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.common;

import java.util.*;

public class ModConfigSpec {
    public final Map<String, BooleanValue> values;

    private ModConfigSpec(Map<String, BooleanValue> values) { this.values = values; }

    public static class Builder {
        private final Map<String, BooleanValue> values = new LinkedHashMap<>();

        public Builder comment(String comment) { return this; }

        public BooleanValue define(String key, boolean defaultValue) {
            BooleanValue value = new BooleanValue(defaultValue);
            values.put(key, value);
            return value;
        }

        public ModConfigSpec build() { return new ModConfigSpec(Map.copyOf(values)); }
    }

    public static class BooleanValue {
        private Boolean value;

        private BooleanValue(boolean defaultValue) { value = defaultValue; }
        /**
         * Returns the default before any file is read, while NeoForge throws until the config has
         * loaded.
         */
        public Boolean get() { return value; }
        public void set(Boolean value) { this.value = value; }
    }
}
