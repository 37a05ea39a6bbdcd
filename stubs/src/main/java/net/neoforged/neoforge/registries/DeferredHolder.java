// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    final ResourceKey<R> key;
    private T value;

    DeferredHolder(ResourceKey<R> key) { this.key = key; }

    void bind(R value) { this.value = (T) value; }

    @Override
    public T get() {
        // Throws IllegalStateException here, while NeoForge throws NullPointerException for an
        // unbound value.
        if (value == null) throw new IllegalStateException("Registry object not present: " + key.location());
        return value;
    }
}
