// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import java.util.*;

public class ModelPart {
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart getChild(String name) { return children.get(name); }

    public void render(PoseStack poseStack, VertexConsumer consumer, int light, int overlay) {
        render(poseStack, consumer, light, overlay, -1);
    }

    /**
     * Unlike Minecraft's textured faces drawn under the part's own pose, this emits each cube's
     * eight corners divided by 16 and ignores light.
     */
    public void render(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, int color) {
        for (Cube cube : cubes) {
            for (int corner = 0; corner < 8; corner++) {
                consumer.addVertex(poseStack.last().pose(), ((corner & 1) == 0 ? cube.minX : cube.maxX) / 16,
                        ((corner & 2) == 0 ? cube.minY : cube.maxY) / 16, ((corner & 4) == 0 ? cube.minZ : cube.maxZ) / 16, color);
            }
        }
        children.values().forEach(child -> child.render(poseStack, consumer, light, overlay, color));
    }

    public record Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) { }
}
