// Stand-in for Minecraft 1.21.1.
package net.minecraft.client;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;

public class Minecraft {
    /**
     * Built eagerly here, holding only block colours and a block renderer.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    private final BlockColors blockColors = new BlockColors();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();

    public static Minecraft getInstance() { return INSTANCE; }
    public BlockColors getBlockColors() { return blockColors; }
    public BlockRenderDispatcher getBlockRenderer() { return blockRenderer; }
}
