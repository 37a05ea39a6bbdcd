/*
 * Defines a creative tab for the mod and adds the half-bed items to two vanilla tabs. Both paths
 * read the item holders in ModItems, so they only run after items are registered.
 */
package com.galtato.smallbeds.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Subscribing on the mod bus lets addToVanillaTabs receive tab-building events without manual
 * listener registration.
 */
@EventBusSubscriber(modid = "smallbeds", bus = EventBusSubscriber.Bus.MOD)
public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "smallbeds");

    /**
     * The icon is the red half bed. Display order follows DyeColor declaration order, because
     * HALF_BEDS is an EnumMap.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> SMALL_BEDS_TAB = CREATIVE_MODE_TABS.register("small_beds_tab", () -> CreativeModeTab.builder()
            .icon(() -> new ItemStack(ModItems.HALF_BEDS.get(DyeColor.RED).get()))
            .title(Component.translatable("creativetab.smallbeds.small_beds_tab"))
            .displayItems((params, output) -> ModItems.HALF_BEDS.values().forEach(item -> output.accept(item.get())))
            .build()
    );

    @SubscribeEvent
    public static void addToVanillaTabs(BuildCreativeModeTabContentsEvent event) {
        // Matching either key means every half bed is listed in both the functional and the
        // colored blocks tabs. Any other tab is left unchanged.
        if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS || event.getTabKey() == CreativeModeTabs.COLORED_BLOCKS) {
            ModItems.HALF_BEDS.values().forEach(item -> event.accept(item.get()));
        }
    }

    /**
     * Must be hooked to the mod event bus for the tab to exist.
     */
    public static void register(IEventBus modEventBus) {
        CREATIVE_MODE_TABS.register(modEventBus);
    }
}
