// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    /**
     * Properties are ignored here, unlike Minecraft.
     */
    public Item(Properties properties) { }

    @Override
    public Item asItem() { return this; }
    public InteractionResult useOn(BlockPlaceContext context) { return InteractionResult.PASS; }

    public static class Properties { }
}
