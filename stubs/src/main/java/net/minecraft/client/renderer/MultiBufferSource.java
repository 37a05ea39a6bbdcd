// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.*;
import org.joml.Vector3f;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    /**
     * Keeps transformed vertices per render type in memory, unlike Minecraft's, which batches them
     * for drawing.
     */
    class BufferSource implements MultiBufferSource {
        public final Map<RenderType, List<Vertex>> vertices = new LinkedHashMap<>();

        @Override
        public VertexConsumer getBuffer(RenderType type) {
            List<Vertex> list = vertices.computeIfAbsent(type, key -> new ArrayList<>());
            return (pose, x, y, z, color) -> list.add(new Vertex(pose.transformPosition(new Vector3f(x, y, z)), color));
        }
    }

    record Vertex(Vector3f position, int color) { }
}
