/*
 * Checks the config's round trip through its JSON file: values saved by one object come back
 * through getInstance, and a missing or truncated file gives the defaults. freshLoad uses
 * reflection to clear the private static instance, so getInstance reads the file again, as a new
 * game start would.
 */
package com.example;

import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;
import java.nio.file.Files;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DayNightConfigTest {
    // The next run: the shared instance is loaded again
    private static DayNightConfig freshLoad() throws Exception {
        Field instance = DayNightConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // A null receiver sets a static field, and with the field null the next getInstance call
        // goes to load.
        instance.set(null, null);
        return DayNightConfig.getInstance();
    }

    @Test
    void savedSettingsAreReadBack() throws Exception {
        DayNightConfig config = new DayNightConfig();
        config.enabled = false;
        config.scale = 1.5f;
        config.position = DayNightConfig.Position.BOTTOM_RIGHT;
        config.weatherEffects = false;
        config.save();

        DayNightConfig loaded = freshLoad();
        assertFalse(loaded.enabled);
        assertEquals(1.5f, loaded.scale);
        assertEquals(DayNightConfig.Position.BOTTOM_RIGHT, loaded.position);
        assertFalse(loaded.weatherEffects);
    }

    @Test
    void noFileOrAnUnreadableOneGivesTheDefaults() throws Exception {
        Files.deleteIfExists(TestGame.CONFIG_FILE);
        assertDefaults(freshLoad());
        Files.createDirectories(TestGame.CONFIG_FILE.getParent());
        // An unfinished object makes Gson throw, so this covers the catch path, while the deleted
        // file above covers the no-file path.
        Files.writeString(TestGame.CONFIG_FILE, "{\"scale\": ");
        assertDefaults(freshLoad());
    }

    private static void assertDefaults(DayNightConfig config) {
        assertTrue(config.enabled);
        assertEquals(1.0f, config.scale);
        assertEquals(DayNightConfig.Position.TOP_LEFT, config.position);
        assertTrue(config.weatherEffects);
    }
}
