/*
 * Drives the config screen through the stub client. F8 and a tick open it, clicks at row centres
 * change settings and labels, and Done or Esc close it, which the test expects to write the config
 * file. All tests share one client started once. The config singleton keeps its values between
 * these tests. Pixel checks read strips of the rendered 427 x 240 frame.
 */
package com.example;

import com.google.gson.Gson;
import net.minecraft.class_310;
import net.minecraft.class_746;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.IntStream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ConfigScreenTest {
    // On a 427 x 240 window the widgets are centred on x 213; their rows start at y 60, 90, 120, 150 and 190
    private static class_310 client;

    @BeforeAll
    static void start() throws Exception {
        client = TestGame.start();
    }

    private static DayNightConfigScreen open() {
        // 297 is GLFW's F8. The stub binding only counts the press, so a tick must run the
        // end-of-tick listeners before any screen can appear.
        client.pressKey(297);
        client.tick();
        return (DayNightConfigScreen) client.field_1755;
    }

    private static String label(int index) {
        // The index follows the order in which the screen adds its widgets: 0 on/off, 1 scale, 2
        // position, 3 weather.
        return client.field_1755.children.get(index).message.toString();
    }

    @Test
    void f8OpensTheScreenWithItsTitleOnlyWithAPlayerAndNoOtherScreen() {
        DayNightConfigScreen other = new DayNightConfigScreen(null);
        client.field_1755 = other;
        open();
        assertSame(other, client.field_1755);

        client.field_1755 = null;
        client.field_1724 = null;
        open();
        assertNull(client.field_1755);

        client.field_1724 = new class_746();
        assertInstanceOf(DayNightConfigScreen.class, open());
        BufferedImage frame = client.render().image;
        // Closes the screen before asserting, so a failed check cannot leave it open for later
        // tests.
        client.method_1507(null);
        assertTrue(hasPixel(frame, 20, 0xFFFFFFFF), "title");
        assertTrue(hasPixel(frame, 40, 0xFFAAAAAA), "subtitle");
    }

    @Test
    void clicksChangeTheSettingsTheLabelsAndTheNextHudFrame() {
        DayNightConfig config = DayNightConfig.getInstance();
        config.position = DayNightConfig.Position.TOP_LEFT;
        open();
        client.click(213, 65);
        assertFalse(config.enabled);
        assertEquals("HUD: Disabled", label(0));
        client.click(213, 65);
        assertTrue(config.enabled);

        // Clicks 100 either side of the centre; the test expects them to set the smallest and
        // largest scale, 0.5 and 2.0.
        client.click(113, 95);
        assertEquals(0.5f, config.scale);
        client.click(313, 95);
        assertEquals(2.0f, config.scale);
        assertEquals("Scale: 2.0", label(1));

        client.click(213, 155);
        assertFalse(config.weatherEffects);
        assertEquals("Weather Effects: No", label(3));

        for (String name : List.of("Top Right", "Bottom Left", "Bottom Right", "Top Left", "Top Right")) {
            client.click(213, 125);
            assertEquals("Position: " + name, label(2));
        }

        // Done at y 190 closes the screen, so the frame holds only the HUD. x 427 - 160 is the
        // bar's middle: its right end is at 367 and it is 200 wide.
        client.click(213, 195);
        // 2.0x on the top right: the bar is 200 x 16, 60 from the right side
        assertEquals(0xFF2A2A2A, client.render().image.getRGB(427 - 160, 18));
    }

    @Test
    void doneAndEscSaveTheSettingsAndGoBackToTheParent() throws Exception {
        // The file is deleted before each closing path, so the read below only passes if that
        // close wrote it.
        for (Runnable close : List.<Runnable>of(() -> client.click(213, 195), () -> client.pressKey(256))) {
            Files.deleteIfExists(TestGame.CONFIG_FILE);
            open();
            client.click(213, 125);
            close.run();
            assertNull(client.field_1755);
            // Read with a plain Gson rather than getInstance, which would return the in-memory
            // object and prove nothing about the file.
            DayNightConfig saved = new Gson().fromJson(Files.readString(TestGame.CONFIG_FILE), DayNightConfig.class);
            assertEquals(DayNightConfig.getInstance().position, saved.position);
        }
    }

    private static boolean hasPixel(BufferedImage frame, int top, int color) {
        return IntStream.of(frame.getRGB(0, top, 427, 10, null, 0, 427)).anyMatch(pixel -> pixel == color);
    }
}
