/*
 * Keeps the HUD settings in one shared instance, loaded on the first getInstance call from a JSON
 * file named after the mod id in the loader's config folder. A missing, unreadable or empty file
 * gives a default object instead. save writes the current fields back and creates the folder
 * first. The getScaled methods multiply fixed base sizes by scale and truncate to whole pixels.
 */
package com.example;

import com.google.gson.Gson;
import net.fabricmc.loader.api.FabricLoader;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

public class DayNightConfig {
    private static final Gson GSON = new Gson();
    private static DayNightConfig instance;

    /**
     * Gson builds the object through the no-argument constructor, so any key missing from the file
     * keeps these defaults.
     */
    public boolean enabled = true;
    public float scale = 1.0f;
    public Position position = Position.TOP_LEFT;
    public boolean weatherEffects = true;

    public enum Position {
        TOP_LEFT("Top Left"),
        TOP_RIGHT("Top Right"),
        BOTTOM_LEFT("Bottom Left"),
        BOTTOM_RIGHT("Bottom Right");

        private final String displayName;

        Position(String displayName) {
            this.displayName = displayName;
        }

        public String getDisplayName() {
            return displayName;
        }

        public Position next() {
            // Cycles in declaration order and wraps at the end: BOTTOM_RIGHT has ordinal 3, and (3
            // + 1) % 4 = 0 gives TOP_LEFT.
            return values()[(ordinal() + 1) % values().length];
        }
    }

    public static DayNightConfig getInstance() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    private static Path getFile() {
        return FabricLoader.getInstance().getConfigDir().resolve(ExampleMod.MOD_ID + ".json");
    }

    private static DayNightConfig load() {
        Path file = getFile();
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                DayNightConfig loaded = GSON.fromJson(reader, DayNightConfig.class);
                if (loaded != null) {
                    return loaded;
                }
            } catch (Exception e) {
                // Catching Exception rather than IOException also covers Gson's unchecked parse
                // errors, such as those from a truncated file.
                ExampleMod.LOGGER.error("Failed to read config, using defaults", e);
            }
        }
        return new DayNightConfig();
    }

    public void save() {
        Path file = getFile();
        try {
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException e) {
            ExampleMod.LOGGER.error("Failed to save config", e);
        }
    }

    // Sizes at a scale of 1.0; the offset leaves room for the icon and the sun's rays left of the bar
    public int getScaledBarWidth() {
        // The cast truncates toward zero: scale 1.5 gives 150, and a height of 8 at scale 0.6 is
        // 4.8, which becomes 4.
        return (int) (100 * scale);
    }

    public int getScaledBarHeight() {
        return (int) (8 * scale);
    }

    public int getScaledIconSize() {
        return (int) (16 * scale);
    }

    public int getScaledMargin() {
        return (int) (4 * scale);
    }

    public int getScaledOffset() {
        return (int) (30 * scale);
    }
}
