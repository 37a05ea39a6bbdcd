// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.ai;

import java.util.*;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class Brain {
    private final Map<MemoryModuleType<?>, Object> memories = new HashMap<>();

    /**
     * Unregistered types don't throw, unlike Minecraft's Brain.
     */
    public <U> Optional<U> getMemory(MemoryModuleType<U> type) { return Optional.ofNullable((U) memories.get(type)); }
    public <U> void setMemory(MemoryModuleType<U> type, U value) { memories.put(type, value); }
}
