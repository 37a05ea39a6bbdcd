/*
 * Registers, under the "smallbeds" namespace, one half-bed block for every dye color plus a single
 * job-site block. Entries are queued as suppliers in a deferred register, so no block object
 * exists until register() has hooked that register to the mod event bus and the registry event
 * fires.
 */
package com.galtato.smallbeds.init;

import com.galtato.smallbeds.block.HalfBedBlock;
import com.galtato.smallbeds.block.JobSiteBlock;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(BuiltInRegistries.BLOCK, "smallbeds");

    /**
     * Filled once in the static block below. Values are holders, so get() only works after block
     * registration has run.
     */
    public static final Map<DyeColor, DeferredHolder<Block, HalfBedBlock>> HALF_BEDS = new EnumMap<>(DyeColor.class);
    public static final DeferredHolder<Block, JobSiteBlock> JOB_SITE;

    static {
        // Each color yields an id such as "red_half_bed". The lambda captures its own loop color,
        // so each block gets the matching color and map color.
        for (DyeColor color : DyeColor.values()) {
            HALF_BEDS.put(color, BLOCKS.register(color.getName() + "_half_bed", () ->
                    new HalfBedBlock(color, BlockBehaviour.Properties.of()
                            .mapColor(color)
                            .sound(SoundType.WOOD)
                            .strength(0.2F)
                            .noOcclusion()
                            .ignitedByLava())));
        }

        // The job site has no collision, drops nothing and is destroyed rather than moved by
        // pistons.
        JOB_SITE = BLOCKS.register("job_site", () ->
                new JobSiteBlock(BlockBehaviour.Properties.of()
                        .noCollission()
                        .noOcclusion()
                        .noLootTable()
                        .pushReaction(PushReaction.DESTROY)
                        .strength(0.2F)));
    }

    /**
     * Call this while the mod is being constructed, or none of these blocks are registered.
     */
    public static void register(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
    }
}
