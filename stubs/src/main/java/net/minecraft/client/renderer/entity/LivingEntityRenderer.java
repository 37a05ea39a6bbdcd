// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.neoforged.neoforge.client.event.RenderLivingEvent;
import net.neoforged.neoforge.common.NeoForge;

public class LivingEntityRenderer<T extends LivingEntity, M> {
    /**
     * Draws a box from the type's width and height, ignoring yaw and partial tick, while Minecraft
     * renders a model.
     */
    public void render(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        if (NeoForge.EVENT_BUS.post(new RenderLivingEvent.Pre<T, M>(entity, poseStack)).isCanceled()) return;
        EntityType<?> type = entity.getType();
        VertexConsumer consumer = buffers.getBuffer(RenderType.entitySolid(ResourceLocation.withDefaultNamespace("entity/" + type.getName())));
        float half = type.getWidth() / 2;
        for (int corner = 0; corner < 8; corner++) {
            consumer.addVertex(poseStack.last().pose(), (corner & 1) == 0 ? -half : half,
                    (corner & 2) == 0 ? 0 : type.getHeight(), (corner & 4) == 0 ? -half : half, -1);
        }
        NeoForge.EVENT_BUS.post(new RenderLivingEvent.Post<T, M>(entity, poseStack));
    }
}
