// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.BannerPatternLayers;

public class BannerRenderer {
    /**
     * Ignores banner and draws every layer with one texture, while Minecraft uses each pattern's
     * own texture.
     */
    public static void renderPatterns(PoseStack poseStack, MultiBufferSource buffers, int light, int overlay, ModelPart flag,
                                      ResourceLocation texture, boolean banner, DyeColor baseColor, BannerPatternLayers patterns) {
        VertexConsumer consumer = buffers.getBuffer(RenderType.entitySolid(texture));
        flag.render(poseStack, consumer, light, overlay, baseColor.getTextureDiffuseColor());
        for (BannerPatternLayers.Layer layer : patterns.layers()) {
            flag.render(poseStack, consumer, light, overlay, layer.color().getTextureDiffuseColor());
        }
    }
}
