/*
 * Loads the mod as a client and checks what it registered: for each dye colour a half bed of that
 * colour and its block item, POIs on every bed and job-site state, the block entity type and the
 * config defaults.
 */
package com.galtato.smallbeds;

import static org.junit.jupiter.api.Assertions.*;

import com.galtato.smallbeds.block.*;
import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.Test;

class ModLoadingTest {
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("smallbeds", path);
    }

    @Test
    void loadingRegistersEverythingAndMapsHeadAndJobSiteStatesToTheirPois() {
        ModLoader.load(Dist.CLIENT);
        // Wrapped in an Optional so it compares directly with the Optional that PoiTypes.forState
        // returns.
        Optional<?> home = Optional.of(BuiltInRegistries.POINT_OF_INTEREST_TYPE.getHolderOrThrow(PoiTypes.HOME));
        for (DyeColor color : DyeColor.values()) {
            HalfBedBlock bed = assertInstanceOf(HalfBedBlock.class, BuiltInRegistries.BLOCK.get(id(color.getName() + "_half_bed")));
            assertSame(color, bed.getColor());
            assertSame(bed, ((BlockItem) BuiltInRegistries.ITEM.get(id(color.getName() + "_half_bed"))).getBlock());
            // Every property combination is checked, so a HEAD state must map to the home POI and
            // each FOOT state to none.
            for (BlockState state : bed.getStateDefinition().getPossibleStates()) {
                assertEquals(state.getValue(BedBlock.PART) == BedPart.HEAD ? home : Optional.empty(), PoiTypes.forState(state));
            }
        }
        for (BlockState state : BuiltInRegistries.BLOCK.get(id("job_site")).getStateDefinition().getPossibleStates()) {
            // orElseThrow fails the test when a job-site state has no POI; otherwise the POI must
            // match the key taken from that state's JOB value.
            assertTrue(PoiTypes.forState(state).orElseThrow().is(state.getValue(JobSiteBlock.JOB).poiKey()));
        }
        assertNotNull(BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id("half_bed")));
        // With no config file the defaults hold.
        assertTrue(Config.VILLAGERS_USE_HALF_BEDS.get() && !Config.HALF_BEDS_SET_SPAWN.get());
    }
}
