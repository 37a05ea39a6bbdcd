/*
 * Registers the one half-bed block entity type in the smallbeds namespace; register must be given
 * the mod event bus during construction so the holder is filled when registration runs.
 */
package com.galtato.smallbeds.init;

import com.galtato.smallbeds.blockentity.HalfBedBlockEntity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "smallbeds");

    /**
     * One type serves every colour of half bed; the blocks are read when the type is registered.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<HalfBedBlockEntity>> HALF_BED = BLOCK_ENTITY_TYPES.register("half_bed", () ->
            BlockEntityType.Builder.of(HalfBedBlockEntity::new,
                    ModBlocks.HALF_BEDS.values().stream().map(DeferredHolder::get).toArray(Block[]::new)).build(null));

    public static void register(IEventBus modEventBus) {
        BLOCK_ENTITY_TYPES.register(modEventBus);
    }
}
