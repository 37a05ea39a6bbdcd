// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/**
 * Types compare by name here, while Minecraft shares instances.
 */
public record RenderType(String name) {
    public static RenderType solid() { return new RenderType("solid"); }
    public static RenderType cutout() { return new RenderType("cutout"); }
    public static RenderType entitySolid(ResourceLocation texture) { return new RenderType("entity_solid " + texture); }
}
