/*
 * Cancels a player's spawn-point change when it would land on a half bed, unless the config allows
 * half beds to set spawn or the change is forced.
 */
package com.galtato.smallbeds.event;

import com.galtato.smallbeds.Config;
import com.galtato.smallbeds.block.HalfBedBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerSetSpawnEvent;

@EventBusSubscriber(modid = "smallbeds")
public class SpawnHandler {
    @SubscribeEvent
    public static void onSetSpawn(final PlayerSetSpawnEvent event) {
        if (Config.HALF_BEDS_SET_SPAWN.get() || event.isForced()) {
            return;
        }
        final BlockPos newPos = event.getNewSpawn();
        final Player playerEntity = event.getEntity();

        // The dimension match is needed because the block is read from the player's current level;
        // a spawn in another dimension is left alone.
        if (newPos != null
            && playerEntity.level().dimension().equals(event.getSpawnLevel())
            && playerEntity.level().getBlockState(newPos).getBlock() instanceof HalfBedBlock) {
            event.setCanceled(true);
        }
    }
}
