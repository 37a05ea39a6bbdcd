// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.ai.village.poi;

import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.registries.GameData;

public class PoiTypes {
    /**
     * Nothing maps to home here, so forState never yields it; Minecraft maps every bed's head
     * half.
     */
    public static final ResourceKey<PoiType> HOME = register("home");
    public static final ResourceKey<PoiType> ARMORER = register("armorer", Blocks.BLAST_FURNACE);
    public static final ResourceKey<PoiType> BUTCHER = register("butcher", Blocks.SMOKER);
    public static final ResourceKey<PoiType> CARTOGRAPHER = register("cartographer", Blocks.CARTOGRAPHY_TABLE);
    public static final ResourceKey<PoiType> CLERIC = register("cleric", Blocks.BREWING_STAND);
    public static final ResourceKey<PoiType> FARMER = register("farmer", Blocks.COMPOSTER);
    public static final ResourceKey<PoiType> FISHERMAN = register("fisherman", Blocks.BARREL);
    public static final ResourceKey<PoiType> FLETCHER = register("fletcher", Blocks.FLETCHING_TABLE);
    /**
     * Only the plain cauldron counts here; Minecraft also maps water, lava and powder snow
     * cauldrons.
     */
    public static final ResourceKey<PoiType> LEATHERWORKER = register("leatherworker", Blocks.CAULDRON);
    public static final ResourceKey<PoiType> LIBRARIAN = register("librarian", Blocks.LECTERN);
    public static final ResourceKey<PoiType> MASON = register("mason", Blocks.STONECUTTER);
    public static final ResourceKey<PoiType> SHEPHERD = register("shepherd", Blocks.LOOM);
    public static final ResourceKey<PoiType> TOOLSMITH = register("toolsmith", Blocks.SMITHING_TABLE);
    public static final ResourceKey<PoiType> WEAPONSMITH = register("weaponsmith", Blocks.GRINDSTONE);

    private static ResourceKey<PoiType> register(String name, Block... blocks) {
        ResourceKey<PoiType> key = ResourceKey.create(Registries.POINT_OF_INTEREST_TYPE, ResourceLocation.withDefaultNamespace(name));
        BuiltInRegistries.POINT_OF_INTEREST_TYPE.register(key.location(), new PoiType(1));
        Holder<PoiType> holder = BuiltInRegistries.POINT_OF_INTEREST_TYPE.getHolderOrThrow(key);
        for (Block block : blocks) {
            block.getStateDefinition().getPossibleStates().forEach(state -> GameData.getBlockStatePointOfInterestTypeMap().put(state, holder));
        }
        return key;
    }

    public static Optional<Holder<PoiType>> forState(BlockState state) {
        return Optional.ofNullable(GameData.getBlockStatePointOfInterestTypeMap().get(state));
    }
}
