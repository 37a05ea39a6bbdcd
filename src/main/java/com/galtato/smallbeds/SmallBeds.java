/*
 * Mod entry point: the constructor hands each deferred register and the common config to the mod
 * loader, and common setup then queues the POI registration in HomePoiSupport.
 */
package com.galtato.smallbeds;

import com.galtato.smallbeds.event.HomePoiSupport;
import com.galtato.smallbeds.init.ModBlockEntities;
import com.galtato.smallbeds.init.ModBlocks;
import com.galtato.smallbeds.init.ModCreativeTabs;
import com.galtato.smallbeds.init.ModItems;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("smallbeds")
public class SmallBeds {
    public static final Logger LOGGER = LoggerFactory.getLogger("smallbeds");

    public SmallBeds(IEventBus modEventBus, ModContainer modContainer) {
        // Blocks are registered before items, since each item reads its block holder.
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
        // A COMMON config is read from smallbeds-common.toml, which is the file ConfigTest writes.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        modEventBus.addListener(this::commonSetup);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs the method on the main thread after the parallel setup work, not on the
        // thread that delivers the event.
        event.enqueueWork(HomePoiSupport::registerHomePoiStates);
    }
}
