/*
 * Builds the mod's common config spec from two boolean options, which are read through these
 * fields once the mod has loaded.
 */
package com.galtato.smallbeds;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue VILLAGERS_USE_HALF_BEDS = BUILDER
            .comment("Whether villagers may claim half beds as their home")
            .define("villagersUseHalfBeds", true);

    public static final ModConfigSpec.BooleanValue HALF_BEDS_SET_SPAWN = BUILDER
            .comment("Whether sleeping in a half bed sets the player's spawn point")
            .define("halfBedsSetSpawn", false);

    /**
     * Static fields initialise in order, so build runs after both define calls and the spec holds
     * both options.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();
}
