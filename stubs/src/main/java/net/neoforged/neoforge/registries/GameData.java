// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.registries;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Map stays empty here; NeoForge fills it from POIs.
 */
public class GameData {
    private static final Map<BlockState, Holder<PoiType>> BLOCKSTATE_POI = new HashMap<>();

    public static Map<BlockState, Holder<PoiType>> getBlockStatePointOfInterestTypeMap() { return BLOCKSTATE_POI; }
}
