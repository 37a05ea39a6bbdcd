// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

// The stand-in's own colours.
public enum DyeColor {
    WHITE(0xFFFFFFFF), ORANGE(0xFFFF8000), MAGENTA(0xFFFF00FF), LIGHT_BLUE(0xFF80C0FF), YELLOW(0xFFFFFF00),
    LIME(0xFF80FF00), PINK(0xFFFF80C0), GRAY(0xFF808080), LIGHT_GRAY(0xFFC0C0C0), CYAN(0xFF00FFFF),
    PURPLE(0xFF8000FF), BLUE(0xFF0000FF), BROWN(0xFF804000), GREEN(0xFF008000), RED(0xFFFF0000), BLACK(0xFF000000);

    private final int textureDiffuseColor;

    DyeColor(int textureDiffuseColor) { this.textureDiffuseColor = textureDiffuseColor; }
    public String getName() { return name().toLowerCase(); }
    public int getTextureDiffuseColor() { return textureDiffuseColor; }
}
