// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public class ModelBakery {
    /**
     * Minecraft holds a Material here, not a location.
     */
    public static final ResourceLocation BANNER_BASE = ResourceLocation.withDefaultNamespace("entity/banner_base");
}
