// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    /**
     * Emits only eight unit-cube corners and ignores light and overlay, unlike Minecraft's
     * baked-model rendering.
     */
    public void renderSingleBlock(BlockState state, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay) {
        VertexConsumer consumer = buffers.getBuffer(ItemBlockRenderTypes.getChunkRenderType(state));
        for (int corner = 0; corner < 8; corner++) {
            consumer.addVertex(poseStack.last().pose(), corner & 1, (corner >> 1) & 1, (corner >> 2) & 1, -1);
        }
    }
}
