// Stand-in for Minecraft 1.21.1.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

/**
 * Unlike Minecraft's interface, addVertex here takes the colour and returns nothing to chain.
 */
public interface VertexConsumer {
    void addVertex(Matrix4f pose, float x, float y, float z, int color);
}
