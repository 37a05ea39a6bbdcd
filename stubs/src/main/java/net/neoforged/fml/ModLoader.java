// Stand-in for NeoForge 21.1.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.*;
import java.lang.reflect.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.*;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
    public static final List<Method> GAME_TESTS = new ArrayList<>();
    private static boolean loaded;

    public static synchronized void load(Dist dist) {
        if (loaded) return;
        loaded = true;
        try {
            URL toml = ModLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
            List<Config> mods;
            try (Reader reader = new InputStreamReader(toml.openStream())) {
                mods = new TomlParser().parse(reader).get("mods");
            }
            String modId = mods.get(0).get("modId");
            IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
            Path root = Path.of(toml.toURI()).getParent().getParent();
            List<Path> classFiles;
            try (Stream<Path> files = Files.walk(root)) {
                classFiles = files.filter(path -> path.toString().endsWith(".class")).sorted().toList();
            }
            for (Path file : classFiles) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader());
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                // A subscriber with an empty modid is skipped here, while NeoForge gives it the id
                // of the mod that contains it.
                if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(dist)) {
                    (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
                }
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId) && List.of(mod.dist()).contains(dist)) {
                    // Hands the mod bus, the container or the dist to each parameter by its type.
                    Constructor<?> constructor = type.getConstructors()[0];
                    // Takes the first public constructor and hands dist to any other parameter
                    // type, while NeoForge rejects a parameter type it cannot supply.
                    constructor.newInstance(Stream.of(constructor.getParameterTypes()).map(parameter -> parameter == IEventBus.class ? modBus
                            : parameter == ModContainer.class ? new ModContainer(modId) : dist).toArray());
                }
                GameTestHolder holder = type.getAnnotation(GameTestHolder.class);
                for (Method method : holder != null && holder.value().equals(modId) ? type.getMethods() : new Method[0]) {
                    if (method.isAnnotationPresent(GameTest.class) && Modifier.isStatic(method.getModifiers())) GAME_TESTS.add(method);
                }
            }
            // Bootstraps the vanilla registries.
            for (Class<?> vanilla : List.of(Blocks.class, Items.class, PoiTypes.class, VillagerProfession.class, CreativeModeTabs.class)) {
                Class.forName(vanilla.getName(), true, vanilla.getClassLoader());
            }
            // RegisterEvent goes out only for these four registries, while NeoForge posts it for
            // every registry.
            Stream.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.CREATIVE_MODE_TAB)
                    .forEach(registry -> modBus.post(new RegisterEvent(registry)));
            modBus.post(new FMLCommonSetupEvent());
            if (dist == Dist.CLIENT) {
                modBus.post(new FMLClientSetupEvent());
                modBus.post(new RegisterColorHandlersEvent.Block(Minecraft.getInstance().getBlockColors()));
                BuiltInRegistries.CREATIVE_MODE_TAB.stream().forEach(tab -> {
                    tab.buildContents(new CreativeModeTab.ItemDisplayParameters());
                    ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab));
                    modBus.post(new BuildCreativeModeTabContentsEvent(tab, key));
                });
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not load the mod", e);
        }
    }
}
