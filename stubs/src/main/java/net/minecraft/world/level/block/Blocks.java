// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block AIR = register("air");
    public static final Block BLAST_FURNACE = register("blast_furnace");
    public static final Block SMOKER = register("smoker");
    public static final Block CARTOGRAPHY_TABLE = register("cartography_table");
    public static final Block BREWING_STAND = register("brewing_stand");
    public static final Block COMPOSTER = register("composter");
    public static final Block BARREL = register("barrel");
    public static final Block FLETCHING_TABLE = register("fletching_table");
    public static final Block CAULDRON = register("cauldron");
    public static final Block LECTERN = register("lectern");
    public static final Block STONECUTTER = register("stonecutter");
    public static final Block LOOM = register("loom");
    public static final Block SMITHING_TABLE = register("smithing_table");
    public static final Block GRINDSTONE = register("grindstone");

    private static Block register(String name) {
        // Every block here is a plain Block; Minecraft's lectern, composter and others have their
        // own classes.
        return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), new Block(BlockBehaviour.Properties.of()));
    }
}
