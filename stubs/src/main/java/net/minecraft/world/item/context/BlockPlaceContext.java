// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext {
    private final Player player;
    private final InteractionHand hand;
    private final BlockPos clickedPos;

    public BlockPlaceContext(Player player, InteractionHand hand, BlockHitResult hit) {
        this.player = player;
        this.hand = hand;
        BlockPos pos = hit.getBlockPos();
        // Only air is built into in place; Minecraft also does so for any replaceable block.
        this.clickedPos = player.level().getBlockState(pos).isAir() ? pos : pos.relative(hit.getDirection());
    }

    public Level getLevel() { return player.level(); }
    public Player getPlayer() { return player; }
    public ItemStack getItemInHand() { return player.getItemInHand(hand); }
    public BlockPos getClickedPos() { return clickedPos; }
    public Direction getHorizontalDirection() { return player.getDirection(); }
}
