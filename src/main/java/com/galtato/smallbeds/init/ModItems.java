/*
 * Registers one block item per dye color, each placing the half-bed block of the same color and
 * sharing its id. Keys mirror ModBlocks.HALF_BEDS.
 */
package com.galtato.smallbeds.init;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(BuiltInRegistries.ITEM, "smallbeds");

    public static final Map<DyeColor, DeferredHolder<Item, BlockItem>> HALF_BEDS = new EnumMap<>(DyeColor.class);

    static {
        for (DyeColor color : DyeColor.values()) {
            // The supplier resolves the block holder only when the item is created. The block must
            // therefore be registered by then, or get() fails.
            HALF_BEDS.put(color, ITEMS.register(color.getName() + "_half_bed", () ->
                    new BlockItem(ModBlocks.HALF_BEDS.get(color).get(), new Item.Properties())));
        }
    }

    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
