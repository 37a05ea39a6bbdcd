package com.galtato.smallbeds.client;

import com.galtato.smallbeds.init.ModBlockEntities;
import com.galtato.smallbeds.init.ModBlocks;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_5616;

public class SmallBedsClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        class_5616.method_32144(ModBlockEntities.HALF_BED, HalfBedPatternRenderer::new);
        HalfBedColors.register();

        // Every block in HALF_BEDS gets the cutout layer, so transparent texels are dropped; a
        // half bed not listed in that map keeps the default layer.
        class_1921 cutout = class_1921.method_23581();
        for (class_2248 half : ModBlocks.HALF_BEDS.values()) {
            BlockRenderLayerMap.INSTANCE.putBlock(half, cutout);
        }
    }
}
