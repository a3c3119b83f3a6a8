package com.example;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_746;

import java.nio.file.Files;
import java.nio.file.Path;

// Starts the mod as the host does, with no saved settings and a player in a world at sunrise
final class TestGame {
    /**
     * Must match where DayNightConfig saves: the config folder and the mod id.
     */
    static final Path CONFIG_FILE = Path.of("config", "daynightprogressbar.json");

    static class_310 start() throws Exception {
        Files.deleteIfExists(CONFIG_FILE);
        // Made before startMods, as the constructor sets the instance that method_1551 returns.
        class_310 client = new class_310(427, 240);
        FabricLoader.getInstance().startMods();
        client.field_1724 = new class_746();
        client.field_1687 = new class_1937(0, false, false);
        return client;
    }
}
