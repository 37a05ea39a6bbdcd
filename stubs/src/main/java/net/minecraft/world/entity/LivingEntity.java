// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import java.util.Optional;
import net.minecraft.core.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;

public class LivingEntity extends Entity {
    private Optional<BlockPos> sleepingPos = Optional.empty();

    public LivingEntity(EntityType<?> type, Level level) { super(type, level); }
    public Optional<BlockPos> getSleepingPos() { return sleepingPos; }
    public boolean isSleeping() { return sleepingPos.isPresent(); }

    /**
     * Unlike Minecraft, this sets no sleeping pose; it only marks the bed occupied, moves the
     * entity and stores the position.
     */
    public void startSleeping(BlockPos pos) {
        BlockState state = level().getBlockState(pos);
        if (state.getBlock() instanceof BedBlock) {
            level().setBlock(pos, state.setValue(BedBlock.OCCUPIED, true), Block.UPDATE_ALL);
        }
        setPos(pos.getX() + 0.5, pos.getY() + 0.5625, pos.getZ() + 0.5);
        sleepingPos = Optional.of(pos);
    }

    public Direction getBedOrientation() {
        BlockPos pos = sleepingPos.orElse(null);
        BlockState state = pos == null ? null : level().getBlockState(pos);
        return state != null && state.getBlock().isBed(state, level(), pos, this)
                ? state.getBlock().getBedDirection(state, level(), pos) : null;
    }
}
