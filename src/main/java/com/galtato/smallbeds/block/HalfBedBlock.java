/*
 * Turns the vanilla bed into a one-block bed that always behaves as its head part, and lets
 * players attach a profession block and a banner to it. Each state tracks which horizontal
 * neighbours are also half beds, and whether a half bed sits directly below (BUNK); these flags
 * are set at placement and kept current in updateShape. Using a workstation block listed in
 * HalfBedJob stores a one-count copy in the HalfBedBlockEntity and puts a job-site block above.
 * Using a banner gives a copy to every bed in the connected region. Sneaking with an empty main
 * hand removes the job first, or the banner when there is no job. Server ticking is handed to
 * HalfBedBlockEntity.serverTick.
 */
package com.galtato.smallbeds.block;

import com.galtato.smallbeds.blockentity.HalfBedBlockEntity;
import com.galtato.smallbeds.init.ModBlockEntities;
import com.galtato.smallbeds.init.ModBlocks;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BannerItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class HalfBedBlock extends BedBlock {
    public static final BooleanProperty NORTH = BlockStateProperties.NORTH;
    public static final BooleanProperty EAST = BlockStateProperties.EAST;
    public static final BooleanProperty SOUTH = BlockStateProperties.SOUTH;
    public static final BooleanProperty WEST = BlockStateProperties.WEST;
    /**
     * True when the block directly below is a half bed.
     */
    public static final BooleanProperty BUNK = BooleanProperty.create("bunk");

    /**
     * Holds only the four horizontal directions, so a lookup with UP or DOWN returns null;
     * updateShape checks the axis before using it.
     */
    private static final Map<Direction, BooleanProperty> CONNECTIONS = Map.of(
            Direction.NORTH, NORTH,
            Direction.EAST, EAST,
            Direction.SOUTH, SOUTH,
            Direction.WEST, WEST
    );

    /**
     * Block.box takes pixel units from 0 to 16: the mattress spans y 3 to 9, and each leg is a
     * 3x3x3 corner box under it.
     */
    protected static final VoxelShape BASE = Block.box(0, 3, 0, 16, 9, 16);
    protected static final VoxelShape LEG_NORTH_WEST = Block.box(0, 0, 0, 3, 3, 3);
    protected static final VoxelShape LEG_SOUTH_WEST = Block.box(0, 0, 13, 3, 3, 16);
    protected static final VoxelShape LEG_NORTH_EAST = Block.box(13, 0, 0, 16, 3, 3);
    protected static final VoxelShape LEG_SOUTH_EAST = Block.box(13, 0, 13, 16, 3, 16);
    /**
     * getShape returns this one shape for every state, so facing and the connection flags do not
     * change the outline.
     */
    protected static final VoxelShape SHAPE = Shapes.or(BASE, LEG_NORTH_WEST, LEG_NORTH_EAST, LEG_SOUTH_WEST, LEG_SOUTH_EAST);

    public HalfBedBlock(DyeColor color, BlockBehaviour.Properties properties) {
        super(color, properties);
        // PART starts as HEAD, so bed logic that checks the part treats this single block as the
        // head.
        registerDefaultState(
                stateDefinition.any()
                        .setValue(FACING, Direction.NORTH)
                        .setValue(PART, BedPart.HEAD)
                        .setValue(OCCUPIED, false)
                        .setValue(NORTH, false)
                        .setValue(EAST, false)
                        .setValue(SOUTH, false)
                        .setValue(WEST, false)
                        .setValue(BUNK, false)
        );
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The parent adds the vanilla bed properties; the flags added here must be registered
        // before the default state in the constructor can set them.
        super.createBlockStateDefinition(builder);
        builder.add(NORTH, EAST, SOUTH, WEST, BUNK);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        // Renders the block through its block model.
        return RenderShape.MODEL;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack held, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        if (held.getItem() instanceof BlockItem blockItem) {
            if (blockItem.getBlock() instanceof HalfBedBlock) {
                // Skipping the block's own interaction lets the held half bed's normal item use
                // run, so it can still be placed against this bed.
                return ItemInteractionResult.SKIP_DEFAULT_BLOCK_INTERACTION;
            }

            HalfBedJob job = HalfBedJob.byBlock(blockItem.getBlock());
            if (job != null) {
                BlockState above = level.getBlockState(pos.above());
                // CONSUME ends the click with nothing changed, so the workstation is neither
                // attached nor placed when the space above is taken by anything other than air or
                // a job site.
                if (!above.isAir() && !(above.getBlock() instanceof JobSiteBlock)) {
                    return ItemInteractionResult.CONSUME;
                }
                // World changes happen only on the server; sidedSuccess gives SUCCESS on the
                // client and CONSUME on the server.
                if (!level.isClientSide) {
                    applyJob(level, pos, player, held, job);
                }
                return ItemInteractionResult.sidedSuccess(level.isClientSide);
            }
        }

        if (held.getItem() instanceof BannerItem) {
            if (!level.isClientSide) {
                applyBanner(level, pos, player, held);
            }
            return ItemInteractionResult.sidedSuccess(level.isClientSide);
        }

        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Returns early only when something was removed; otherwise a sneaking click with an empty
        // hand falls through to normal bed use.
        if (player.isSecondaryUseActive() && player.getMainHandItem().isEmpty()) {
            if (hasJob(level, pos)) {
                if (!level.isClientSide) {
                    removeJob(level, pos);
                }
                return InteractionResult.sidedSuccess(level.isClientSide);
            }

            if (regionHasBanner(level, pos)) {
                if (!level.isClientSide) {
                    removeBanner(level, pos);
                }
                return InteractionResult.sidedSuccess(level.isClientSide);
            }
        }

        // Passing a HEAD state keeps BedBlock's sleep handling on this position rather than
        // stepping toward a partner block.
        return super.useWithoutItem(state.setValue(PART, BedPart.HEAD), level, pos, player, hitResult);
    }

    @Nullable
    private static ItemStack getBanner(Level level, BlockPos pos) {
        return level.getBlockEntity(pos) instanceof HalfBedBlockEntity bed && !bed.getBanner().isEmpty()
                ? bed.getBanner()
                : null;
    }

    private static boolean regionHasBanner(Level level, BlockPos pos) {
        for (BlockPos bedPos : HalfBedBlockEntity.connectedRegion(level, pos)) {
            if (getBanner(level, bedPos) != null) return true;
        }
        return false;
    }

    /**
     * At most one previous banner drops: the first one found in region order, popped above the
     * clicked bed. For example, in a three-bed region that already holds a banner, one banner
     * drops and all three beds then store the new one. Creative players keep the held banner.
     */
    private static void applyBanner(Level level, BlockPos pos, Player player, ItemStack held) {
        List<BlockPos> region = HalfBedBlockEntity.connectedRegion(level, pos);

        for (BlockPos bedPos : region) {
            ItemStack previous = getBanner(level, bedPos);
            if (previous != null) {
                popResource(level, pos.above(), previous.copy());
                break;
            }
        }

        ItemStack stored = held.copyWithCount(1);
        for (BlockPos bedPos : region) {
            if (level.getBlockEntity(bedPos) instanceof HalfBedBlockEntity bed) {
                // Each bed gets its own copy, so no two beds share one mutable stack.
                bed.setBanner(stored.copy());
            }
        }
        if (!player.getAbilities().instabuild) {
            held.shrink(1);
        }
    }

    private static boolean hasJob(Level level, BlockPos pos) {
        return level.getBlockEntity(pos) instanceof HalfBedBlockEntity bed
                && !bed.getJobBlock().isEmpty();
    }

    /**
     * useItemOn has already checked that the space above is air or a job site, so setBlock
     * replaces at most an existing job-site block. Any job block stored earlier drops first, so a
     * swap returns the old workstation.
     */
    private static void applyJob(Level level, BlockPos pos, Player player, ItemStack held, HalfBedJob job) {
        if (!(level.getBlockEntity(pos) instanceof HalfBedBlockEntity bed)) return;
        if (!bed.getJobBlock().isEmpty()) {
            popResource(level, pos.above(), bed.getJobBlock().copy());
        }

        // UPDATE_ALL notifies neighbours and sends the change to clients.
        level.setBlock(pos.above(),
                ModBlocks.JOB_SITE.get().defaultBlockState().setValue(JobSiteBlock.JOB, job),
                Block.UPDATE_ALL);
        // Only one item is stored, whatever the size of the held stack.
        bed.setJobBlock(held.copyWithCount(1));
        if (!player.getAbilities().instabuild) {
            held.shrink(1);
        }
    }

    /**
     * Clears the stored block after dropping it. The block above is turned to air only if it is a
     * job site, so anything else placed there stays.
     */
    private static void removeJob(Level level, BlockPos pos) {
        if (!(level.getBlockEntity(pos) instanceof HalfBedBlockEntity bed)) return;
        if (!bed.getJobBlock().isEmpty()) {
            popResource(level, pos.above(), bed.getJobBlock().copy());
            bed.setJobBlock(ItemStack.EMPTY);
        }

        if (level.getBlockState(pos.above()).getBlock() instanceof JobSiteBlock) {
            level.setBlock(pos.above(), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        }
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // state.is(newState.getBlock()) is true when only the state changes, such as a connection
        // flag, so the stored job block drops only when the bed is really replaced. It drops at
        // the bed's own position.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof HalfBedBlockEntity bed) {
            if (!bed.getJobBlock().isEmpty()) {
                popResource(level, pos, bed.getJobBlock().copy());
            }
        }
        super.onRemove(state, level, pos, newState, isMoving);
    }

    /**
     * Every bed in the region holds a copy of the same banner, so only one copy drops, while all
     * of them are cleared.
     */
    private static void removeBanner(Level level, BlockPos pos) {
        boolean dropped = false;
        for (BlockPos bedPos : HalfBedBlockEntity.connectedRegion(level, pos)) {
            if (level.getBlockEntity(bedPos) instanceof HalfBedBlockEntity bed) {
                if (!dropped && !bed.getBanner().isEmpty()) {
                    popResource(level, pos.above(), bed.getBanner().copy());
                    dropped = true;
                }
                bed.setBanner(ItemStack.EMPTY);
            }
        }
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Facing comes from the placer's horizontal direction, and each flag is read from the
        // neighbours that exist at placement time.
        BlockState state = this.defaultBlockState()
                .setValue(FACING, context.getHorizontalDirection())
                .setValue(PART, BedPart.HEAD);
        for (Map.Entry<Direction, BooleanProperty> entry : CONNECTIONS.entrySet()) {
            BlockState neighbor = context.getLevel().getBlockState(context.getClickedPos().relative(entry.getKey()));
            state = state.setValue(entry.getValue(), neighbor.getBlock() instanceof HalfBedBlock);
        }
        BlockState below = context.getLevel().getBlockState(context.getClickedPos().below());
        return state.setValue(BUNK, below.getBlock() instanceof HalfBedBlock);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new HalfBedBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Returns a ticker only on the server and only for the half-bed entity type; that type
        // check is what lets the lambda cast to HalfBedBlockEntity.
        if (!level.isClientSide && type == ModBlockEntities.HALF_BED.get()) {
            return (lvl, pos, st, bed) -> ((HalfBedBlockEntity) bed).serverTick((ServerLevel) lvl, pos);
        }
        return null;
    }

    /**
     * Left empty so that BedBlock's placement of a second foot block never runs, keeping the bed
     * one block.
     */
    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer,
                            ItemStack stack) {
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState,
                                     LevelAccessor level, BlockPos currentPos, BlockPos neighborPos) {
        // A horizontal update sets the matching connection flag, DOWN sets BUNK, and updates from
        // above leave the state unchanged.
        if (direction.getAxis().isHorizontal()) {
            return state.setValue(CONNECTIONS.get(direction), neighborState.getBlock() instanceof HalfBedBlock);
        }
        if (direction == Direction.DOWN) {
            return state.setValue(BUNK, neighborState.getBlock() instanceof HalfBedBlock);
        }
        return state;
    }

    @Override
    public boolean isBed(BlockState state, BlockGetter level, BlockPos pos, @Nullable LivingEntity sleeper) {
        // Returns true for every state and position.
        return true;
    }

    @Override
    public Direction getBedDirection(BlockState state, LevelReader level, BlockPos pos) {
        return state.getValue(FACING);
    }
}
