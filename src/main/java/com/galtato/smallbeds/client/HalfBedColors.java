package com.galtato.smallbeds.client;

import com.galtato.smallbeds.block.HalfBedBlock;
import com.galtato.smallbeds.init.ModBlocks;

import net.minecraft.core.Direction;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Client-side block colour handlers for the per-color half beds.
 *
 * Tint indices 1..4 take the colour of the neighbouring half bed to the north, east, south or
 * west, if there is one; everything else uses the bed's own colour.
 */
@EventBusSubscriber(modid = "smallbeds", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class HalfBedColors {
    // Hoisted out of the hot path so we don't allocate on every tinted face.
    private static final Direction[] TINT_DIRECTIONS = {null, Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST};

    @SubscribeEvent
    public static void registerBlockColors(RegisterColorHandlersEvent.Block event) {
        Block[] beds = ModBlocks.HALF_BEDS.values().stream().map(DeferredHolder::get).toArray(Block[]::new);

        event.register((state, level, pos, tintIndex) -> {
            // This cast holds because the handler is registered only for the HALF_BEDS blocks.
            DyeColor own = ((HalfBedBlock) state.getBlock()).getColor();
            // Indices outside 1..4, or a call made with no level or position, use the bed's own
            // colour. Index 0 of TINT_DIRECTIONS is never reached.
            if (tintIndex < 1 || tintIndex > 4 || level == null || pos == null) {
                return own.getTextureDiffuseColor();
            }
            Direction dir = TINT_DIRECTIONS[tintIndex];
            // The neighbour is looked up fresh on every call, so a tint changes as soon as a
            // next-door bed is placed or removed.
            BlockState neighbor = level.getBlockState(pos.relative(dir));
            if (neighbor.getBlock() instanceof HalfBedBlock neighborBed) {
                return neighborBed.getColor().getTextureDiffuseColor();
            }
            return own.getTextureDiffuseColor();
        }, beds);
    }
}
