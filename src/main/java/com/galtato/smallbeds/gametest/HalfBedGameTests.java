/*
 * Game tests that place half beds in an empty 3x3 template and check that they become home POIs,
 * that banners spread across neighbouring beds and that villagers claim beds and take a job from a
 * bed's workspace. Positions are relative to the template and go through absolutePos before the
 * level is read. Most tests put their checks in succeedWhen, which reruns them until they pass or
 * the test times out. The banner test instead checks right after each click and then calls
 * succeed. The two private helpers simulate a click on a bed's top face by calling the block
 * state's interaction methods directly.
 */
package com.galtato.smallbeds.gametest;

import com.galtato.smallbeds.block.JobSiteBlock;
import com.galtato.smallbeds.blockentity.HalfBedBlockEntity;
import com.galtato.smallbeds.init.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestAssertException;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;

/**
 * In-world verification of half bed and villager POI behaviour: a real level's
 * {@code PoiManager} must find the half bed as {@code minecraft:home}, and a villager must
 * claim it.
 */
@GameTestHolder("smallbeds")
@PrefixGameTestTemplate(false)
public class HalfBedGameTests {

    /** Placing a half bed must create a minecraft:home POI at the bed block. */
    @GameTest(template = "empty3x3", timeoutTicks = 100)
    public static void halfBedCreatesHomePoi(GameTestHelper helper) {
        // The middle of the template's 3x3 footprint at height 1.
        BlockPos bedPos = new BlockPos(1, 1, 1);

        helper.setBlock(bedPos, ModBlocks.HALF_BEDS.get(DyeColor.RED).get());

        // POI registration may trail the block placement, so the checks are retried until they
        // pass or 100 ticks run out.
        helper.succeedWhen(() -> {
            BlockPos abs = helper.absolutePos(bedPos);
            // The first check catches a lookup map that lacks the bed state. The second catches a
            // map that has the state while the level's PoiManager still recorded no POI.
            if (PoiTypes.forState(helper.getLevel().getBlockState(abs)).isEmpty()) {
                throw new GameTestAssertException("PoiTypes.forState is empty at runtime - lookup map was rebuilt without our states");
            }
            if (!helper.getLevel().getPoiManager().exists(abs, holder -> holder.is(PoiTypes.HOME))) {
                throw new GameTestAssertException("Half bed did not create a minecraft:home POI");
            }
        });
    }

    /** Stacked half beds occupy separate blocks - both must get their own POI. */
    @GameTest(template = "empty3x3", timeoutTicks = 100)
    public static void stackedBunksBothCreatePois(GameTestHelper helper) {
        BlockPos lower = new BlockPos(1, 1, 1);
        // Directly above the lower bed, so the two beds share a column but are different blocks.
        BlockPos upper = new BlockPos(1, 2, 1);

        helper.setBlock(lower, ModBlocks.HALF_BEDS.get(DyeColor.CYAN).get());
        helper.setBlock(upper, ModBlocks.HALF_BEDS.get(DyeColor.PINK).get());

        helper.succeedWhen(() -> {
            PoiManager poi = helper.getLevel().getPoiManager();
            if (!poi.exists(helper.absolutePos(lower), holder -> holder.is(PoiTypes.HOME))) {
                throw new GameTestAssertException("Lower bunk did not create a HOME POI");
            }
            if (!poi.exists(helper.absolutePos(upper), holder -> holder.is(PoiTypes.HOME))) {
                throw new GameTestAssertException("Upper bunk did not create a HOME POI");
            }
        });
    }

    /** Applying a banner to one tile stamps the whole region; shift-empty clears it. */
    @GameTest(template = "empty3x3", timeoutTicks = 100)
    public static void bannerAppliesAndClearsAcrossRegion(GameTestHelper helper) {
        // Four beds in a 2x2 square at height 1, each touching two others, so together they form
        // one region.
        BlockPos[] beds = {
            new BlockPos(0, 1, 0), new BlockPos(1, 1, 0),
            new BlockPos(0, 1, 1), new BlockPos(1, 1, 1)
        };
        for (BlockPos pos : beds) {
            helper.setBlock(pos, ModBlocks.HALF_BEDS.get(DyeColor.WHITE).get());
        }

        Player applier = helper.makeMockPlayer(GameType.SURVIVAL);
        applier.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.RED_BANNER));
        // Only the first tile is clicked, yet the loop below expects all four tiles to carry the
        // banner.
        useItem(helper, beds[0], applier);

        for (BlockPos pos : beds) {
            // The check fails both when no half bed block entity is found and when one has an
            // empty banner.
            if (!(helper.getLevel().getBlockEntity(helper.absolutePos(pos)) instanceof HalfBedBlockEntity be)
                || be.getBanner().isEmpty()) {
                throw new GameTestAssertException("Banner was not stamped onto tile " + pos);
            }
        }

        // shift right click on the tile diagonal to the first one removes it from all tiles
        Player remover = helper.makeMockPlayer(GameType.SURVIVAL);
        // This mock player is given no item, so shift plus an empty main hand selects the clearing
        // path.
        remover.setShiftKeyDown(true);
        // beds[3] at (1,1,1) is diagonal to beds[0] at (0,1,0) and shares no edge with it.
        // Clearing every tile from here shows the removal acts on the whole region.
        useEmptyHand(helper, beds[3], remover);

        for (BlockPos pos : beds) {
            // Only a half bed block entity that still holds a banner fails the test; a missing
            // block entity passes.
            if (helper.getLevel().getBlockEntity(helper.absolutePos(pos)) instanceof HalfBedBlockEntity be
                && !be.getBanner().isEmpty()) {
                throw new GameTestAssertException("Banner was not cleared from tile " + pos);
            }
        }

        // Every check above ran at once, so the test can pass now without waiting for ticks.
        helper.succeed();
    }

    /**
     * Applying a lectern creates a workspace above the bed; the bed stays a HOME POI and a
     * villager nearby becomes a librarian.
     */
    @GameTest(template = "empty3x3", timeoutTicks = 1200)
    public static void jobBedConvertsVillagerProfession(GameTestHelper helper) {
        BlockPos bedPos = new BlockPos(1, 1, 1);
        helper.setBlock(bedPos, ModBlocks.HALF_BEDS.get(DyeColor.YELLOW).get());

        Player applier = helper.makeMockPlayer(GameType.SURVIVAL);
        applier.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.LECTERN));
        useItem(helper, bedPos, applier);

        BlockPos aboveAbs = helper.absolutePos(bedPos.above());
        // This is checked once, right after the click, so the workspace has to exist without
        // waiting a tick.
        if (!(helper.getLevel().getBlockState(aboveAbs).getBlock() instanceof JobSiteBlock)) {
            throw new GameTestAssertException("Applying a lectern did not create the workspace above the bed");
        }

        // Spawned at the template corner, diagonal to the bed.
        Villager villager = helper.spawn(EntityType.VILLAGER, new BlockPos(0, 1, 0));

        // Villager AI needs time to find the workspace and change job, hence the 1200-tick
        // timeout.
        helper.succeedWhen(() -> {
            PoiManager poi = helper.getLevel().getPoiManager();
            if (!poi.exists(helper.absolutePos(bedPos), holder -> holder.is(PoiTypes.HOME))) {
                throw new GameTestAssertException("Job bed stopped being a bed (HOME POI missing)");
            }
            // The workspace state is expected to map to the librarian POI, through the job-to-POI
            // entries that HomePoiSupport seeds.
            if (!poi.exists(aboveAbs, holder -> holder.is(PoiTypes.LIBRARIAN))) {
                throw new GameTestAssertException("Workspace did not create a librarian POI");
            }
            if (villager.getVillagerData().getProfession() != VillagerProfession.LIBRARIAN) {
                throw new GameTestAssertException("Villager did not become a librarian");
            }
        });
    }

    private static void useItem(GameTestHelper helper, BlockPos relativePos, Player player) {
        BlockPos abs = helper.absolutePos(relativePos);
        // A hit on the top face at the block centre, marked as outside the block.
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(abs), Direction.UP, abs, false);
        // The block state's item interaction is called directly with the main-hand stack, and the
        // returned result is discarded.
        helper.getLevel().getBlockState(abs).useItemOn(
            player.getMainHandItem(), helper.getLevel(), player, InteractionHand.MAIN_HAND, hit);
    }

    private static void useEmptyHand(GameTestHelper helper, BlockPos relativePos, Player player) {
        BlockPos abs = helper.absolutePos(relativePos);
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(abs), Direction.UP, abs, false);
        // Same click as useItem, but through the empty-hand interaction path.
        helper.getLevel().getBlockState(abs).useWithoutItem(helper.getLevel(), player, hit);
    }

    /** Spawning a villager next to a half bed must end with the HOME memory set. */
    @GameTest(template = "empty3x3", timeoutTicks = 600)
    public static void villagerClaimsHalfBed(GameTestHelper helper) {
        helper.setBlock(new BlockPos(1, 1, 1), ModBlocks.HALF_BEDS.get(DyeColor.LIME).get());

        Villager villager = helper.spawn(EntityType.VILLAGER, new BlockPos(0, 1, 0));

        helper.succeedWhen(() -> {
            // The HOME memory only appears once the villager's brain has claimed a bed, so this
            // waits up to 600 ticks for that.
            if (villager.getBrain().getMemory(MemoryModuleType.HOME).isEmpty()) {
                throw new GameTestAssertException("Villager did not claim the half bed as home");
            }
        });
    }
}
