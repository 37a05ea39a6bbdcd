// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;

public class PlayerSetSpawnEvent extends Event implements ICancellableEvent {
    private final Player player;
    private final ResourceKey<Level> spawnLevel;
    private final BlockPos newSpawn;
    private final boolean forced;

    public PlayerSetSpawnEvent(Player player, ResourceKey<Level> spawnLevel, BlockPos newSpawn, boolean forced) {
        this.player = player;
        this.spawnLevel = spawnLevel;
        this.newSpawn = newSpawn;
        this.forced = forced;
    }

    public Player getEntity() { return player; }
    public ResourceKey<Level> getSpawnLevel() { return spawnLevel; }

    public BlockPos getNewSpawn() { return newSpawn; }
    public boolean isForced() { return forced; }
}
