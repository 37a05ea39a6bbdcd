// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.AABB;

public class LevelRenderer {
    private static final int FULL_BRIGHT = 0xF000F0;
    private static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> RENDERERS = new HashMap<>();
    private static final LivingEntityRenderer<LivingEntity, Object> LIVING = new LivingEntityRenderer<>();

    /**
     * Unlike Minecraft's renderLevel, this stub draws every block entity whose render box meets
     * the view and every living entity in it, with one fixed light value and zero partial tick and
     * overlay rather than computed light.
     */
    public static void renderLevel(Level level, AABB view, MultiBufferSource buffers) {
        PoseStack poseStack = new PoseStack();
        for (BlockEntity blockEntity : level.getBlockEntities()) {
            BlockEntityRendererProvider<?> provider = BlockEntityRenderers.PROVIDERS.get(blockEntity.getType());
            if (provider == null) continue;
            BlockEntityRenderer renderer = RENDERERS.computeIfAbsent(blockEntity.getType(), type -> provider.create(new BlockEntityRendererProvider.Context()));
            if (renderer.getRenderBoundingBox(blockEntity).intersects(view)) {
                BlockPos pos = blockEntity.getBlockPos();
                poseStack.pushPose();
                poseStack.translate(pos.getX(), pos.getY(), pos.getZ());
                renderer.render(blockEntity, 0, poseStack, buffers, FULL_BRIGHT, 0);
                poseStack.popPose();
            }
        }
        for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, view)) {
            poseStack.pushPose();
            poseStack.translate(entity.getX(), entity.getY(), entity.getZ());
            LIVING.render(entity, 0, 0, poseStack, buffers, FULL_BRIGHT);
            poseStack.popPose();
        }
        if (!poseStack.clear()) throw new IllegalStateException("Pose stack not empty");
    }
}
