/*
 * Writes a config file that flips both defaults, loads the mod as a dedicated server and checks
 * that both options read the file.
 */
package com.galtato.smallbeds;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.Test;

class ConfigTest {
    @Test
    void theCommonConfigFileSetsBothOptions() throws Exception {
        Path file = Path.of("config", "smallbeds-common.toml");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "villagersUseHalfBeds = false\nhalfBedsSetSpawn = true\n");
        try {
            ModLoader.load(Dist.DEDICATED_SERVER);
        } finally {
            // Cleanup runs even if loading throws, and the folder goes second because Files.delete
            // fails on a directory that is not empty.
            Files.delete(file);
            Files.delete(file.getParent());
        }
        assertFalse(Config.VILLAGERS_USE_HALF_BEDS.get());
        assertTrue(Config.HALF_BEDS_SET_SPAWN.get());
    }
}
