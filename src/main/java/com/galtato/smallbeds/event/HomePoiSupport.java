package com.galtato.smallbeds.event;

import com.galtato.smallbeds.Config;
import com.galtato.smallbeds.SmallBeds;
import com.galtato.smallbeds.block.HalfBedBlock;
import com.galtato.smallbeds.block.JobSiteBlock;
import com.galtato.smallbeds.init.ModBlocks;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.GameData;

/**
 * Adds the half bed HEAD states to the blockstate -&gt; POI lookup map as {@code minecraft:home},
 * and every job site state as the POI of its job, so villagers can use half beds.
 *
 * <p>{@link #registerHomePoiStates()} seeds the map at common setup; {@code onServerAboutToStart}
 * seeds it again (if villagers are allowed to use half beds) in case the map was rebuilt in
 * between, and checks that a half bed is found as a HOME POI.
 */
@EventBusSubscriber(modid = "smallbeds")
public class HomePoiSupport {

    /**
     * Add the HEAD states of every half bed as HOME and every job site state as its job's POI
     * to the lookup map, returning how many new entries were added.
     */
    private static int seedLookupMap() {
        // Throws if HOME is not registered; both callers catch this and only log it.
        Holder.Reference<PoiType> home = BuiltInRegistries.POINT_OF_INTEREST_TYPE.getHolderOrThrow(PoiTypes.HOME);
        Set<BlockState> sleepingStates = new HashSet<>();
        for (DeferredHolder<Block, HalfBedBlock> block : ModBlocks.HALF_BEDS.values()) {
            // Every facing and occupancy variant is a separate state, so each must be mapped or a
            // rotated or occupied bed would have no POI.
            for (BlockState state : block.get().getStateDefinition().getPossibleStates()) {
                // only the head half counts as the HOME POI
                if (state.getValue(BedBlock.PART) == BedPart.HEAD) {
                    sleepingStates.add(state);
                }
            }
        }
        Map<BlockState, Holder<PoiType>> poiMap = GameData.getBlockStatePointOfInterestTypeMap();
        int added = 0;
        for (BlockState state : sleepingStates) {
            // putIfAbsent never replaces an existing mapping and counts only new keys. A second
            // call returns 0 unless the map lost our states in between.
            if (poiMap.putIfAbsent(state, home) == null) {
                added++;
            }
        }

        // register each job site state with the POI of its job
        for (BlockState state : ModBlocks.JOB_SITE.get().getStateDefinition().getPossibleStates()) {
            // Each state's JOB value picks its POI. If a job's key is unregistered this throws,
            // and states added before it stay in the map.
            if (poiMap.putIfAbsent(state, BuiltInRegistries.POINT_OF_INTEREST_TYPE.getHolderOrThrow(state.getValue(JobSiteBlock.JOB).poiKey())) == null) {
                added++;
            }
        }

        return added;
    }

    /**
     * Seed the lookup map at common setup and log whether a red half bed is now a HOME POI.
     */
    public static void registerHomePoiStates() {
        try {
            int added = seedLookupMap();
            // Only HEAD states are seeded, so this check passes only if the default state is the
            // head part or something else already mapped it.
            BlockState probe = ModBlocks.HALF_BEDS.get(DyeColor.RED).get().defaultBlockState();
            boolean ok = PoiTypes.forState(probe).filter(holder -> holder.is(PoiTypes.HOME)).isPresent();
            SmallBeds.LOGGER.info(
                "Seeded {} half bed HOME POI states at common setup (self-check {})", added, ok ? "OK" : "FAILED");
        } catch (Throwable t) {
            SmallBeds.LOGGER.error("Half bed HOME POI seeding failed - villagers will not use half beds!", t);
        }
    }

    /**
     * Re-add our states in case the POI lookup map was rebuilt since common setup, then verify
     * the final lookup map.
     */
    @SubscribeEvent
    public static void onServerAboutToStart(ServerAboutToStartEvent event) {
        // With the option off nothing is re-seeded or checked here. Entries added at common setup
        // stay in the map.
        if (!Config.VILLAGERS_USE_HALF_BEDS.get()) {
            return;
        }
        try {
            int readded = seedLookupMap();
            BlockState probe = ModBlocks.HALF_BEDS.get(DyeColor.RED).get().defaultBlockState();
            boolean ok = PoiTypes.forState(probe).filter(holder -> holder.is(PoiTypes.HOME)).isPresent();
            if (ok) {
                SmallBeds.LOGGER.info("Half bed HOME POI states ready ({} re-added after registry sync)", readded);
            } else {
                SmallBeds.LOGGER.error(
                    "Half bed HOME POI self-check FAILED at server start - villagers will not use half beds!");
            }
        } catch (Throwable t) {
            SmallBeds.LOGGER.error("Half bed HOME POI re-seeding failed - villagers will not use half beds!", t);
        }
    }
}
