/*
 * Runs once at client setup to attach the pattern renderer to the half-bed block entity type and
 * put each half bed in ModBlocks.HALF_BEDS on the cutout render layer.
 */
package com.galtato.smallbeds.client;

import com.galtato.smallbeds.block.HalfBedBlock;
import com.galtato.smallbeds.init.ModBlockEntities;
import com.galtato.smallbeds.init.ModBlocks;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.registries.DeferredHolder;

@EventBusSubscriber(modid = "smallbeds", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SmallBedsClient {

    @SubscribeEvent
    public static void onInitializeClient(FMLClientSetupEvent event) {
        // The constructor reference serves as the renderer factory, called with the renderer
        // context when renderers are built.
        BlockEntityRenderers.register(ModBlockEntities.HALF_BED.get(), HalfBedPatternRenderer::new);

        RenderType cutout = RenderType.cutout();
        // An empty map leaves no block changed; half.get() resolves each holder, which
        // registration has filled by setup.
        for (DeferredHolder<Block, HalfBedBlock> half : ModBlocks.HALF_BEDS.values()) {
            ItemBlockRenderTypes.setRenderLayer(half.get(), cutout);
        }
    }
}
