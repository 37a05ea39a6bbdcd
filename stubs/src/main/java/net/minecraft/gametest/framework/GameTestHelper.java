// Stand-in for Minecraft 1.21.1.
package net.minecraft.gametest.framework;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;

public class GameTestHelper {
    private final ServerLevel level;
    private final BlockPos origin;
    Runnable successCheck;
    boolean succeeded;

    public GameTestHelper(ServerLevel level, BlockPos origin) {
        this.level = level;
        this.origin = origin;
    }

    public ServerLevel getLevel() { return level; }
    public BlockPos absolutePos(BlockPos relative) { return relative.offset(origin.getX(), origin.getY(), origin.getZ()); }

    public void setBlock(BlockPos relative, Block block) {
        level.setBlock(absolutePos(relative), block.defaultBlockState(), Block.UPDATE_ALL);
    }

    public Player makeMockPlayer(GameType gameType) {
        Player player = new Player(level);
        player.getAbilities().instabuild = gameType == GameType.CREATIVE;
        return player;
    }

    public <E extends Entity> E spawn(EntityType<E> type, BlockPos relative) {
        E entity = type.create(level);
        BlockPos pos = absolutePos(relative);
        entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        level.addFreshEntity(entity);
        return entity;
    }

    /**
     * A later call replaces the earlier check here, while Minecraft keeps each as its own
     * sequence.
     */
    public void succeedWhen(Runnable check) { successCheck = check; }
    public void succeed() { succeeded = true; }
}
