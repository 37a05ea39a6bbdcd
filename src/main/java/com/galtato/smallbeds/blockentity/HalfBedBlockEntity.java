package com.galtato.smallbeds.blockentity;

import com.galtato.smallbeds.block.HalfBedBlock;
import com.galtato.smallbeds.block.HalfBedJob;
import com.galtato.smallbeds.block.JobSiteBlock;
import com.galtato.smallbeds.init.ModBlockEntities;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityEvent;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BannerPatternLayers;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Stored on each half bed. Holds an optional banner, drawn across the connected region of half
 * beds, and an optional job block. Changes are synced to clients via sendBlockUpdated and
 * getUpdateTag/getUpdatePacket. While a job block is set, the entity periodically gives a
 * profession to a jobless villager whose home is this bed.
 */
public class HalfBedBlockEntity extends BlockEntity {
    private ItemStack banner = ItemStack.EMPTY;
    private ItemStack jobBlock = ItemStack.EMPTY;
    @Nullable private BannerPatternLayers cachedPatterns; // patterns of the banner, filled in by the renderer; cleared whenever the banner changes or is loaded
    private int tickCounter;

    public HalfBedBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.HALF_BED.get(), pos, state);
    }

    public DyeColor getColor() {
        // RED is used whenever the block here is not a HalfBedBlock.
        return getBlockState().getBlock() instanceof HalfBedBlock bed ? bed.getColor() : DyeColor.RED;
    }

    public ItemStack getBanner() {
        return banner;
    }

    public void setBanner(ItemStack banner) {
        this.banner = banner;
        // Clearing the cache makes the renderer read the new banner's patterns again.
        this.cachedPatterns = null;
        setChanged();
        if (level != null && !level.isClientSide) {
            // Only the server pushes the update. Clients then receive getUpdateTag's contents
            // through getUpdatePacket.
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    @Nullable
    public BannerPatternLayers getCachedPatterns() {
        return cachedPatterns;
    }

    public void setCachedPatterns(BannerPatternLayers cachedPatterns) {
        this.cachedPatterns = cachedPatterns;
    }

    /**
     * The job block item shown on the bed.
     */
    public ItemStack getJobBlock() {
        return jobBlock;
    }

    public void setJobBlock(ItemStack jobBlock) {
        this.jobBlock = jobBlock;
        setChanged();
        if (level != null && !level.isClientSide) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // Empty stacks are left out of the tag, and loadAdditional reads a missing key as EMPTY.
        // That way, removing an item also syncs to clients.
        if (!banner.isEmpty()) {
            tag.put("Banner", banner.save(registries));
        }
        if (!jobBlock.isEmpty()) {
            tag.put("JobBlock", jobBlock.save(registries));
        }
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A stack that fails to parse becomes EMPTY.
        banner = tag.contains("Banner")
            ? ItemStack.parse(registries, tag.get("Banner")).orElse(ItemStack.EMPTY)
            : ItemStack.EMPTY;
        jobBlock = tag.contains("JobBlock")
            ? ItemStack.parse(registries, tag.get("JobBlock")).orElse(ItemStack.EMPTY)
            : ItemStack.EMPTY;
        // Loading covers client syncs too, so any cached patterns may now be out of date.
        cachedPatterns = null;
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The full saved data goes to the client, so banner and job block stay the same on both
        // sides.
        return saveWithoutMetadata(registries);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    /**
     * Every 100 ticks, finds an adult villager with no profession whose home is this bed and
     * gives it the profession matching the job site block directly above. Villagers are searched
     * within 16 blocks of the bed.
     */
    public void serverTick(ServerLevel level, BlockPos pos) {
        // The counter only advances while a job block is set, so the 100-tick interval counts from
        // when it was set. A bed without a job site block directly above does nothing even when a
        // job block is stored.
        if (jobBlock.isEmpty() || ++tickCounter % 100 != 0) {
            return;
        }
        BlockPos sitePos = pos.above();
        BlockState above = level.getBlockState(sitePos);
        if (!(above.getBlock() instanceof JobSiteBlock)) {
            return;
        }
        HalfBedJob job = above.getValue(JobSiteBlock.JOB);

        // This is the POI type of the job above, used below to find the profession whose job site
        // accepts it.
        Holder.Reference<PoiType> jobPoi = BuiltInRegistries.POINT_OF_INTEREST_TYPE.getHolderOrThrow(job.poiKey());

        for (Villager villager : level.getEntitiesOfClass(Villager.class, new AABB(pos).inflate(16))) {
            // Only adults with no profession qualify, so villagers that already have a job are
            // never reassigned.
            if (villager.isBaby() || villager.getVillagerData().getProfession() != VillagerProfession.NONE) {
                continue;
            }

            Optional<GlobalPos> home = villager.getBrain().getMemory(MemoryModuleType.HOME);
            // HOME must name this exact position in this dimension. A villager homed at the same
            // coordinates in another dimension is skipped.
            if (home.isEmpty() || !home.get().dimension().equals(level.dimension()) || !home.get().pos().equals(pos)) {
                continue;
            }

            // Claim the job site POI above the bed; if it can't be taken, nobody gets the job.
            if (level.getPoiManager().take(poi -> poi.is(job.poiKey()), (holder, state) -> state.equals(sitePos), sitePos, 1).isEmpty()) {
                // Site already taken; stop scanning further villagers.
                return;
            }

            // The claimed site is recorded in the villager's memory before its profession is set.
            villager.getBrain().setMemory(MemoryModuleType.JOB_SITE, GlobalPos.of(level.dimension(), sitePos));
            level.broadcastEntityEvent(villager, EntityEvent.VILLAGER_HAPPY);

            // The first registered profession whose job site test accepts the POI wins. If none
            // matches, the site stays claimed and the villager keeps no profession.
            BuiltInRegistries.VILLAGER_PROFESSION.stream()
                .filter(profession -> profession.heldJobSite().test(jobPoi))
                .findFirst()
                .ifPresent(profession -> {
                    villager.setVillagerData(villager.getVillagerData().setProfession(profession));
                    // The brain is rebuilt so the behaviours follow the new profession.
                    villager.refreshBrain(level);
                });

            // Claim at most one villager per scan.
            return;
        }
    }

    /**
     * Flood fill over horizontally adjacent {@link HalfBedBlock}s starting from {@code start}.
     * Capped at 64 blocks.
     */
    public static List<BlockPos> connectedRegion(BlockGetter level, BlockPos start) {
        // Every position tried, bed or not, goes into seen, so each cell is checked at most once.
        // If start is not a half bed, the result is empty; otherwise start is the first element.
        List<BlockPos> region = new ArrayList<>();
        Set<BlockPos> seen = new HashSet<>();
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        queue.add(start.immutable());
        seen.add(start.immutable());
        // The walk is breadth-first and stops at 64 beds, so a larger bed area is cut short, with
        // the beds nearest start kept.
        while (!queue.isEmpty() && region.size() < MAX_REGION) {
            BlockPos pos = queue.poll();
            if (!(level.getBlockState(pos).getBlock() instanceof HalfBedBlock)) {
                continue;
            }
            region.add(pos);
            for (Direction dir : new Direction[]{Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST}) {
                BlockPos next = pos.relative(dir);
                if (seen.add(next)) {
                    queue.add(next);
                }
            }
        }
        return region;
    }

    public static final int MAX_REGION = 64;
}
