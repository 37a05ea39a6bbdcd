/*
 * Covers the mod's events and game tests: all game tests pass, server start adds half-bed and
 * job-site POI states again only while villagers may use half beds, and sleeping occupies the bed
 * while the spawn point follows the option or a forced set.
 */
package com.galtato.smallbeds.event;

import static com.galtato.smallbeds.TestLevels.*;
import static org.junit.jupiter.api.Assertions.*;

import com.galtato.smallbeds.Config;
import com.galtato.smallbeds.block.JobSiteBlock;
import com.galtato.smallbeds.init.ModBlocks;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.gametest.framework.GameTestServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;
import net.neoforged.neoforge.registries.GameData;
import org.junit.jupiter.api.Test;

class HalfBedEventsTest {
    private final ServerLevel level = newLevel();

    @Test
    void everyGameTestPassesOnTheGameTestServer() {
        Map<String, String> results = GameTestServer.runTests();
        // Exactly five game tests are expected; each maps to null when it passes, and its name
        // labels any failure.
        assertEquals(5, results.size());
        results.forEach((name, failure) -> assertNull(failure, name));
    }

    @Test
    void serverStartSeedsMissingStatesAgainOnlyWhileVillagersUseHalfBeds() {
        BlockState bed = ModBlocks.HALF_BEDS.get(DyeColor.RED).get().defaultBlockState();
        BlockState site = ModBlocks.JOB_SITE.get().defaultBlockState();
        // Removing both states from the POI map makes them missing before the server-start event
        // is posted.
        GameData.getBlockStatePointOfInterestTypeMap().keySet().removeAll(List.of(bed, site));
        Config.VILLAGERS_USE_HALF_BEDS.set(false);
        NeoForge.EVENT_BUS.post(new ServerAboutToStartEvent());
        assertTrue(PoiTypes.forState(bed).isEmpty() && PoiTypes.forState(site).isEmpty());
        Config.VILLAGERS_USE_HALF_BEDS.set(true);
        NeoForge.EVENT_BUS.post(new ServerAboutToStartEvent());
        assertTrue(PoiTypes.forState(bed).orElseThrow().is(PoiTypes.HOME));
        // The option is back at true here, matching its default.
        assertTrue(PoiTypes.forState(site).orElseThrow().is(site.getValue(JobSiteBlock.JOB).poiKey()));
    }

    @Test
    void sleepingOccupiesTheBedAndSetsSpawnOnlyWithTheOptionOrWhenForced() {
        BlockPos bed = new BlockPos(0, 64, 0);
        level.setBlock(bed, ModBlocks.HALF_BEDS.get(DyeColor.GREEN).get().defaultBlockState(), 3);
        Player sleeper = player(level, ItemStack.EMPTY);
        // An empty-hand click sleeps on the bed and marks it OCCUPIED, but with the option off it
        // sets no respawn point.
        rightClick(sleeper, bed, Direction.UP);
        assertEquals(bed, sleeper.getSleepingPos().orElseThrow());
        assertTrue(level.getBlockState(bed).getValue(BedBlock.OCCUPIED));
        assertNull(sleeper.getRespawnPosition());
        // Neither call is refused: first a non-forced spawn at the block above, then a forced one
        // at the bed itself.
        sleeper.setRespawnPosition(Level.OVERWORLD, bed.above(), false);
        assertEquals(bed.above(), sleeper.getRespawnPosition());
        sleeper.setRespawnPosition(Level.OVERWORLD, bed, true);
        assertEquals(bed, sleeper.getRespawnPosition());

        Config.HALF_BEDS_SET_SPAWN.set(true);
        Player withOption = player(level, ItemStack.EMPTY);
        // With HALF_BEDS_SET_SPAWN on, sleeping alone sets the respawn point to the bed.
        withOption.startSleepInBed(bed);
        assertEquals(bed, withOption.getRespawnPosition());
    }
}
