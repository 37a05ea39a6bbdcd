/*
 * Checks the half-bed block entity: its banner and job stacks survive save and load and reach
 * clients in update packets, and on a 100-tick cycle one jobless adult villager homed at the bed
 * takes the site above it.
 */
package com.galtato.smallbeds.blockentity;

import static com.galtato.smallbeds.TestLevels.*;
import static org.junit.jupiter.api.Assertions.*;

import com.galtato.smallbeds.init.ModBlocks;
import java.util.List;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class HalfBedBlockEntityTest {
    private final ServerLevel level = newLevel();
    private final BlockPos pos = new BlockPos(0, 64, 0);
    /**
     * Declared after level and pos, which bedWithLectern reads, because fields initialise in
     * declaration order.
     */
    private final HalfBedBlockEntity bed = bedWithLectern();

    private HalfBedBlockEntity bedWithLectern() {
        level.setBlock(pos, ModBlocks.HALF_BEDS.get(DyeColor.YELLOW).get().defaultBlockState(), 3);
        // The lectern click leaves a stored job stack and a LIBRARIAN site above, which is where
        // both tests start.
        rightClick(player(level, new ItemStack(Items.LECTERN)), pos, Direction.UP);
        return (HalfBedBlockEntity) level.getBlockEntity(pos);
    }

    private Villager villager(ResourceKey<Level> homeDimension, BlockPos home) {
        Villager villager = EntityType.VILLAGER.create(level);
        villager.setPos(2, 64, 0);
        villager.getBrain().setMemory(MemoryModuleType.HOME, GlobalPos.of(homeDimension, home));
        level.addFreshEntity(villager);
        return villager;
    }

    private List<VillagerProfession> professionsAfter(int ticks, List<Villager> villagers) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
        return villagers.stream().map(villager -> villager.getVillagerData().getProfession()).toList();
    }

    @Test
    void bannerAndJobAreSavedAndSentToClientsAndSoIsTheirRemoval() {
        bed.setBanner(new ItemStack(Items.RED_BANNER));
        HalfBedBlockEntity loaded = new HalfBedBlockEntity(pos, bed.getBlockState());
        // One copy goes through a disk save and load; the other reads packet 1, sent when the
        // banner was set after packet 0 for the lectern.
        loaded.loadWithComponents(bed.saveWithoutMetadata(level.registryAccess()), level.registryAccess());
        HalfBedBlockEntity client = new HalfBedBlockEntity(pos, bed.getBlockState());
        client.loadWithComponents(level.sentPackets.get(1).getTag(), level.registryAccess());
        for (HalfBedBlockEntity copy : List.of(loaded, client)) {
            assertSame(Items.RED_BANNER, copy.getBanner().getItem());
            assertSame(Items.LECTERN, copy.getJobBlock().getItem());
        }
        bed.setBanner(ItemStack.EMPTY);
        bed.setJobBlock(ItemStack.EMPTY);
        // Clearing the banner and then the job sends packets 2 and 3, so packet 3 shows both as
        // empty.
        client.loadWithComponents(level.sentPackets.get(3).getTag(), level.registryAccess());
        assertTrue(client.getBanner().isEmpty() && client.getJobBlock().isEmpty());
    }

    @Test
    void everyHundredTicksOneJoblessAdultHomedHereTakesTheFreeSiteAndItsProfession() {
        Villager baby = villager(Level.OVERWORLD, pos);
        baby.setBaby(true);
        Villager employed = villager(Level.OVERWORLD, pos);
        employed.setVillagerData(new VillagerData(VillagerProfession.FARMER));
        // Index 0 is a baby, 1 is already a farmer, 2 is homed one block up, 3 is homed in the
        // Nether, and 4 and 5 are jobless adults homed at the bed.
        List<Villager> villagers = List.of(baby, employed, villager(Level.OVERWORLD, pos.above()), villager(Level.NETHER, pos),
                villager(Level.OVERWORLD, pos), villager(Level.OVERWORLD, pos));
        VillagerProfession none = VillagerProfession.NONE;
        // Nothing changes after 99 ticks; the 100th tick hires only villager 4, the first eligible
        // one added.
        assertEquals(List.of(none, VillagerProfession.FARMER, none, none, none, none), professionsAfter(99, villagers));
        List<VillagerProfession> hired = List.of(none, VillagerProfession.FARMER, none, none, VillagerProfession.LIBRARIAN, none);
        assertEquals(hired, professionsAfter(1, villagers));
        assertEquals(GlobalPos.of(Level.OVERWORLD, pos.above()), villagers.get(4).getBrain().getMemory(MemoryModuleType.JOB_SITE).orElseThrow());
        // Ticks 101 to 200 hire nobody, because villager 4 already holds the only site.
        assertEquals(hired, professionsAfter(100, villagers));
    }
}
