// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item LECTERN = register("lectern", new BlockItem(Blocks.LECTERN, new Item.Properties()));
    public static final Item COMPOSTER = register("composter", new BlockItem(Blocks.COMPOSTER, new Item.Properties()));
    public static final Item RED_BANNER = register("red_banner", new BannerItem(DyeColor.RED, new Item.Properties()));
    public static final Item BLUE_BANNER = register("blue_banner", new BannerItem(DyeColor.BLUE, new Item.Properties()));

    private static Item register(String name, Item item) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
    }
}
