/*
 * Helpers the tests import statically: a fresh overworld ServerLevel after loading the mod, a
 * player holding a stack in the main hand, and a main-hand right click on a block.
 */
package com.galtato.smallbeds;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

/** Loads the mod as the host does, once per test JVM, and right-clicks as a player does. */
public final class TestLevels {
    public static ServerLevel newLevel() {
        ModLoader.load(Dist.CLIENT);
        return new ServerLevel(Level.OVERWORLD);
    }

    /**
     * Tests later read the count of the same stack they passed in here.
     */
    public static Player player(Level level, ItemStack held) {
        Player player = new Player(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        return player;
    }

    public static InteractionResult rightClick(Player player, BlockPos pos, Direction face) {
        // The hit lands on the block's centre whichever face is named, and its inside flag is
        // false.
        return ServerPlayerGameMode.useItemOn(player, player.level(), player.getMainHandItem(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false));
    }
}
