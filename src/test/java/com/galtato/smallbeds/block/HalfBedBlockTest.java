/*
 * Drives half beds through placement and right clicks: one-block placement with neighbour flags,
 * placing beside or on top of a bed, banners shared across connected beds up to 64, workstations
 * that put a job-site block above, and which block changes drop the stored job item.
 */
package com.galtato.smallbeds.block;

import static com.galtato.smallbeds.TestLevels.*;
import static org.junit.jupiter.api.Assertions.*;

import com.galtato.smallbeds.blockentity.HalfBedBlockEntity;
import com.galtato.smallbeds.init.*;
import java.util.List;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class HalfBedBlockTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own level.
     */
    private final ServerLevel level = newLevel();
    private final BlockPos pos = new BlockPos(0, 64, 0);
    private final BlockPos east = pos.relative(Direction.EAST);

    private BlockPos placeBed(BlockPos at) {
        // Flag 3 updates neighbours and notifies clients, and the returned position lets calls
        // nest.
        level.setBlock(at, ModBlocks.HALF_BEDS.get(DyeColor.WHITE).get().defaultBlockState(), 3);
        return at;
    }

    private HalfBedBlockEntity bedAt(BlockPos at) {
        return (HalfBedBlockEntity) level.getBlockEntity(at);
    }

    private List<Item> drops() {
        return level.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(9)).stream().map(drop -> drop.getItem().getItem()).toList();
    }

    private void click(ItemStack held, BlockPos at) {
        rightClick(player(level, held), at, Direction.UP);
    }

    private void sneakWithEmptyHand(BlockPos at) {
        Player player = player(level, ItemStack.EMPTY);
        player.setShiftKeyDown(true);
        rightClick(player, at, Direction.UP);
    }

    @Test
    void placedBedIsOneHeadBlockFacingThePlayerAndTracksItsNeighbours() {
        Player player = player(level, new ItemStack(ModItems.HALF_BEDS.get(DyeColor.RED).get(), 2));
        // Yaw 270 looks east, so the bed must face EAST.
        player.setYRot(270);
        rightClick(player, pos, Direction.UP);
        assertEquals(BedPart.HEAD, level.getBlockState(pos).getValue(BedBlock.PART));
        assertEquals(Direction.EAST, level.getBlockState(pos).getValue(BedBlock.FACING));
        // Both horizontal neighbours stay air and one of the two items is used, because the bed
        // takes a single block.
        assertTrue(level.getBlockState(east).isAir() && level.getBlockState(pos.relative(Direction.WEST)).isAir());
        assertEquals(1, player.getMainHandItem().getCount());
        placeBed(pos.below());
        placeBed(east);
        // A bed below sets BUNK and one to the east sets EAST; removing the east bed clears EAST
        // again.
        assertTrue(level.getBlockState(pos).getValue(HalfBedBlock.EAST) && level.getBlockState(pos).getValue(HalfBedBlock.BUNK));
        level.setBlock(east, Blocks.AIR.defaultBlockState(), 3);
        assertFalse(level.getBlockState(pos).getValue(HalfBedBlock.EAST));
    }

    @Test
    void clickingAHalfBedWithAnotherPlacesItBesideOrOnTop() {
        Player player = player(level, new ItemStack(ModItems.HALF_BEDS.get(DyeColor.BLUE).get(), 2));
        // While holding beds, clicking the east face places one to the east and clicking the top
        // face stacks one above; neither click starts sleep.
        rightClick(player, placeBed(pos), Direction.EAST);
        rightClick(player, pos, Direction.UP);
        assertTrue(level.getBlockState(east).getValue(HalfBedBlock.WEST) && level.getBlockState(pos.above()).getValue(HalfBedBlock.BUNK));
        assertFalse(player.isSleeping());
    }

    @Test
    void bannerStampsTheRegionReplacesWithOneDropAboveAndSneakingClearsIt() {
        ItemStack banners = new ItemStack(Items.RED_BANNER, 2);
        BlockPos apart = placeBed(pos.offset(3, 0, 0));
        // Beds stand at pos and east, and the one at x=3 is cut off by empty x=2; one of the two
        // banners is used on pos.
        click(banners, placeBed(placeBed(east).relative(Direction.WEST)));
        assertSame(Items.RED_BANNER, bedAt(east).getBanner().getItem());
        assertTrue(bedAt(apart).getBanner().isEmpty());
        assertEquals(1, banners.getCount());

        Player creative = player(level, new ItemStack(Items.BLUE_BANNER));
        // With instabuild the blue banner stays at count 1, and the replaced red one drops as a
        // single item above the clicked bed, not one per bed.
        creative.getAbilities().instabuild = true;
        rightClick(creative, east, Direction.UP);
        assertSame(Items.BLUE_BANNER, bedAt(pos).getBanner().getItem());
        assertEquals(1, creative.getMainHandItem().getCount());
        assertEquals(List.of(Items.RED_BANNER), drops());
        assertEquals(east.above(), level.getEntitiesOfClass(ItemEntity.class, new AABB(east.above())).get(0).blockPosition());

        // An empty-handed sneak on pos clears both beds and drops the blue banner after the red
        // one.
        sneakWithEmptyHand(pos);
        assertTrue(bedAt(pos).getBanner().isEmpty() && bedAt(east).getBanner().isEmpty());
        assertEquals(List.of(Items.RED_BANNER, Items.BLUE_BANNER), drops());

        // A region holds 64 beds at most.
        for (int x = 0; x < 65; x++) {
            placeBed(pos.offset(x, 0, 5));
        }
        click(new ItemStack(Items.RED_BANNER), pos.offset(0, 0, 5));
        // Beds run from x=0 to 64; counting from the clicked x=0, the 64th bed is x=63 and gets
        // the banner, while the 65th at x=64 does not.
        assertFalse(bedAt(pos.offset(63, 0, 5)).getBanner().isEmpty());
        assertTrue(bedAt(pos.offset(64, 0, 5)).getBanner().isEmpty());
    }

    @Test
    void workstationPutsAJobSiteAboveUnlessTheSpaceIsTakenAndSneakingRemovesTheJobFirst() {
        ItemStack lectern = new ItemStack(Items.LECTERN);
        click(lectern, placeBed(pos));
        // The lectern is consumed and becomes a LIBRARIAN site above; a composter then switches it
        // to FARMER and drops the lectern.
        assertEquals(HalfBedJob.LIBRARIAN, level.getBlockState(pos.above()).getValue(JobSiteBlock.JOB));
        assertSame(Items.LECTERN, bedAt(pos).getJobBlock().getItem());
        assertTrue(lectern.isEmpty());
        click(new ItemStack(Items.COMPOSTER), pos);
        assertEquals(HalfBedJob.FARMER, level.getBlockState(pos.above()).getValue(JobSiteBlock.JOB));
        assertEquals(List.of(Items.LECTERN), drops());

        // A real lectern above east fills the space, so the composter is refused: the block stays,
        // no job is stored and the stack is kept.
        level.setBlock(placeBed(east).above(), Blocks.LECTERN.defaultBlockState(), 3);
        ItemStack refused = new ItemStack(Items.COMPOSTER);
        click(refused, east);
        assertSame(Blocks.LECTERN, level.getBlockState(east.above()).getBlock());
        assertTrue(bedAt(east).getJobBlock().isEmpty() && !refused.isEmpty());

        click(new ItemStack(Items.RED_BANNER), pos);
        // Sneaking removes the job first: the site goes and the composter drops, while the banner
        // stamped just before stays.
        sneakWithEmptyHand(pos);
        assertTrue(level.getBlockState(pos.above()).isAir() && bedAt(pos).getJobBlock().isEmpty());
        assertFalse(bedAt(pos).getBanner().isEmpty());
        assertEquals(List.of(Items.LECTERN, Items.COMPOSTER), drops());
    }

    @Test
    void onlyBreakingOrReplacingTheBedDropsItsJobItem() {
        click(new ItemStack(Items.LECTERN), placeBed(pos));
        // Changing only OCCUPIED keeps the bed and drops nothing, but replacing it with a red bed
        // drops the lectern.
        level.setBlock(pos, level.getBlockState(pos).setValue(BedBlock.OCCUPIED, true), 3);
        assertEquals(List.of(), drops());
        level.setBlock(pos, ModBlocks.HALF_BEDS.get(DyeColor.RED).get().defaultBlockState(), 3);
        assertEquals(List.of(Items.LECTERN), drops());
    }
}
