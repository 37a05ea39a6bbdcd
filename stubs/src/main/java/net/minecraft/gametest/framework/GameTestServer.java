// Stand-in for Minecraft 1.21.1.
package net.minecraft.gametest.framework;

import java.lang.reflect.*;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;

public class GameTestServer {
    /**
     * Runs each test method in turn on a fresh empty overworld without loading its template,
     * unlike Minecraft's server, which places test structures and runs them in batches.
     */
    public static Map<String, String> runTests() {
        NeoForge.EVENT_BUS.post(new ServerAboutToStartEvent());
        Map<String, String> results = new LinkedHashMap<>();
        for (Method test : ModLoader.GAME_TESTS) results.put(test.getName(), run(test));
        return results;
    }

    private static String run(Method test) {
        GameTestHelper helper = new GameTestHelper(new ServerLevel(Level.OVERWORLD), new BlockPos(0, 64, 0));
        String failure = "no check passed";
        try {
            test.invoke(null, helper);
            for (int tick = 0; tick <= test.getAnnotation(GameTest.class).timeoutTicks(); tick++) {
                if (helper.succeeded) return null;
                if (helper.successCheck != null) {
                    try {
                        helper.successCheck.run();
                        return null;
                    } catch (GameTestAssertException e) {
                        failure = e.getMessage();
                    }
                }
                helper.getLevel().tick();
            }
            return "timed out: " + failure;
        } catch (InvocationTargetException e) {
            return String.valueOf(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        ModLoader.load(Dist.DEDICATED_SERVER);
        Map<String, String> results = runTests();
        results.forEach((name, failure) -> System.out.println((failure == null ? "PASS " : "FAIL ") + name + (failure == null ? "" : ": " + failure)));
        long failed = results.values().stream().filter(failure -> failure != null).count();
        System.out.println((results.size() - failed) + " passed, " + failed + " failed");
        if (failed > 0) System.exit(1);
    }
}
