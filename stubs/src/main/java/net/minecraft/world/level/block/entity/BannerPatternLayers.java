// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block.entity;

import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.DyeColor;

/**
 * A Layer names its pattern by ResourceLocation here, where Minecraft holds a Holder of
 * BannerPattern.
 */
public record BannerPatternLayers(List<Layer> layers) {
    public static final BannerPatternLayers EMPTY = new BannerPatternLayers(List.of());

    public record Layer(ResourceLocation pattern, DyeColor color) { }
}
