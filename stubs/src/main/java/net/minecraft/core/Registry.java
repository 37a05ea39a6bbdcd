// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.*;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
    public ResourceKey<? extends Registry<T>> key() { return key; }

    /**
     * Duplicates replace silently here, while Minecraft rejects them.
     */
    public <V extends T> V register(ResourceLocation location, V value) {
        byLocation.put(location, new Holder.Reference<>(ResourceKey.create(key, location), value));
        byValue.put(value, location);
        return value;
    }

    /**
     * Null for any missing location, even blocks and items, which Minecraft defaults to air.
     */
    public T get(ResourceLocation location) {
        Holder.Reference<T> holder = byLocation.get(location);
        return holder == null ? null : holder.value();
    }

    public ResourceLocation getKey(T value) { return byValue.get(value); }

    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> entry) {
        Holder.Reference<T> holder = byLocation.get(entry.location());
        if (holder == null) throw new IllegalStateException("Missing " + entry.location());
        return holder;
    }

    public Stream<T> stream() { return byLocation.values().stream().map(Holder.Reference::value); }
}
