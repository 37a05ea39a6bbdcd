// Stand-in for NeoForge 21.1.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.*;
import java.nio.file.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;

    public ModContainer(String modId) { this.modId = modId; }

    /**
     * Reads only a file that already exists, and only its boolean keys; NeoForge writes a missing
     * file with the defaults.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        Path file = Path.of("config", modId + "-" + type.name().toLowerCase() + ".toml");
        if (!Files.exists(file)) return;
        try (Reader reader = Files.newBufferedReader(file)) {
            Config config = new TomlParser().parse(reader);
            spec.values.forEach((key, value) -> {
                if (config.get(key) instanceof Boolean set) value.set(set);
            });
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
