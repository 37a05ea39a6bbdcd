// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

// The stand-in's banners have no block.
public class BannerItem extends Item {
    private final DyeColor color;

    public BannerItem(DyeColor color, Item.Properties properties) {
        super(properties);
        this.color = color;
    }

    public DyeColor getColor() { return color; }
}
