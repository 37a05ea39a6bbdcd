/*
 * Lists the thirteen villager professions and pairs each with its vanilla workstation block and
 * point-of-interest type. The serialized name lets a constant serve as a block-state value, as
 * HalfBedBlock does when it sets JobSiteBlock.JOB. byBlock maps a clicked block back to its
 * profession.
 */
package com.galtato.smallbeds.block;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public enum HalfBedJob implements StringRepresentable {
    ARMORER("armorer", Blocks.BLAST_FURNACE, PoiTypes.ARMORER),
    BUTCHER("butcher", Blocks.SMOKER, PoiTypes.BUTCHER),
    CARTOGRAPHER("cartographer", Blocks.CARTOGRAPHY_TABLE, PoiTypes.CARTOGRAPHER),
    CLERIC("cleric", Blocks.BREWING_STAND, PoiTypes.CLERIC),
    FARMER("farmer", Blocks.COMPOSTER, PoiTypes.FARMER),
    FISHERMAN("fisherman", Blocks.BARREL, PoiTypes.FISHERMAN),
    FLETCHER("fletcher", Blocks.FLETCHING_TABLE, PoiTypes.FLETCHER),
    LEATHERWORKER("leatherworker", Blocks.CAULDRON, PoiTypes.LEATHERWORKER),
    LIBRARIAN("librarian", Blocks.LECTERN, PoiTypes.LIBRARIAN),
    MASON("mason", Blocks.STONECUTTER, PoiTypes.MASON),
    SHEPHERD("shepherd", Blocks.LOOM, PoiTypes.SHEPHERD),
    TOOLSMITH("toolsmith", Blocks.SMITHING_TABLE, PoiTypes.TOOLSMITH),
    WEAPONSMITH("weaponsmith", Blocks.GRINDSTONE, PoiTypes.WEAPONSMITH);

    /**
     * Filled once when the enum is initialized, after all constants exist. Each listed block
     * appears once, so no entry overwrites another, and any block not listed maps to null.
     */
    private static final Map<Block, HalfBedJob> BY_BLOCK = new HashMap<>();
    static {
        for (HalfBedJob job : values()) {
            BY_BLOCK.put(job.jobBlock, job);
        }
    }

    private final String name;
    private final Block jobBlock;
    private final ResourceKey<PoiType> poiKey;

    HalfBedJob(String name, Block jobBlock, ResourceKey<PoiType> poiKey) {
        this.name = name;
        this.jobBlock = jobBlock;
        this.poiKey = poiKey;
    }

    public Block jobBlock() {
        return jobBlock;
    }

    public ResourceKey<PoiType> poiKey() {
        return poiKey;
    }

    @Nullable
    public static HalfBedJob byBlock(Block block) {
        return BY_BLOCK.get(block);
    }

    /**
     * Returns the lowercase name given to the constant, not name() or toString().
     */
    @Override
    public String getSerializedName() {
        return name;
    }
}
