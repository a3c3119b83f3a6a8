/*
 * Checks pixels of rendered HUD frames against time of day, weather, settings and corner, with a
 * new stub world built for each frame. All tests share one client, and defaults() restores the on,
 * weather, top-left and unhidden state before each test. hue sorts a colour by the order of its
 * channels, so colour checks do not depend on exact shades.
 */
package com.example;

import net.minecraft.class_1937;
import net.minecraft.class_310;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.awt.image.BufferedImage;
import java.util.stream.IntStream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HudTest {
    // At 1.0x on the top left the bar is at (30, 10), 100 x 8, and the icon at (9, 6)
    private static final int EMPTY_BAR = 0xFF2A2A2A;
    private static class_310 client;
    private DayNightConfig config;

    @BeforeAll
    static void start() throws Exception {
        client = TestGame.start();
    }

    @BeforeEach
    void defaults() {
        config = DayNightConfig.getInstance();
        config.enabled = true;
        config.weatherEffects = true;
        config.position = DayNightConfig.Position.TOP_LEFT;
        // The hidden-HUD flag is reset here because the blank-frame test sets it, and a failure
        // midway would blank every later frame.
        client.field_1690.field_1842 = false;
    }

    private static BufferedImage frame(long timeOfDay, boolean raining, boolean thundering) {
        client.field_1687 = new class_1937(timeOfDay, raining, thundering);
        return client.render().image;
    }

    private static String hue(int color) {
        int r = color >> 16 & 0xFF, g = color >> 8 & 0xFF, b = color & 0xFF;
        // For 0xFFFFB000, r 255 > g 176 > b 0 gives orange, while equal channels, as in 0x2A2A2A,
        // give other.
        return r > g && g > b ? "orange" : b > r && r > g ? "purple" : b > g && g > r ? "blue" : "other";
    }

    @Test
    void dayShowsTheSunAndTheBarFilledToTheFraction() {
        // The bar starts at x 30 and is 100 wide. 3000 ticks of a 12000-tick day fills 25 px, to x
        // 55, so x 54 is filled and 56 is empty. The extra 24000 checks that whole days wrap.
        BufferedImage frame = frame(24000 + 3000, false, false);
        assertEquals("orange", hue(frame.getRGB(54, 14)));
        assertEquals(EMPTY_BAR, frame.getRGB(56, 14));
        assertEquals(0xFFFFB000, frame.getRGB(7, 14)); // the sun's left ray
    }

    @Test
    void nightShowsTheMoonAndTheNightColours() {
        BufferedImage frame = frame(21000, false, false);
        // Night counts as the second half: (21000 - 12000) / 12000 = 0.75 fills 75 px, to x 105.
        assertEquals("blue", hue(frame.getRGB(104, 14)));
        assertEquals(EMPTY_BAR, frame.getRGB(106, 14));
        assertEquals(0x40, frame.getRGB(7, 14) >>> 24); // the moon's faint glow, with no ray
    }

    @Test
    void weatherColoursShowOnlyWithWeatherEffects() {
        int clearDay = frame(3000, false, false).getRGB(40, 14);
        assertEquals("blue", hue(frame(3000, true, false).getRGB(40, 14)));
        assertEquals("purple", hue(frame(3000, true, true).getRGB(40, 14)));
        assertNotEquals(frame(15000, false, false).getRGB(40, 14), frame(15000, true, false).getRGB(40, 14));

        config.weatherEffects = false;
        assertEquals(clearDay, frame(3000, true, false).getRGB(40, 14));
        assertEquals(clearDay, frame(3000, true, true).getRGB(40, 14));
    }

    @Test
    void nothingIsDrawnWhenSwitchedOffHiddenOrOutsideAWorld() {
        config.enabled = false;
        assertBlank(frame(6000, false, false));
        config.enabled = true;
        client.field_1690.field_1842 = true;
        assertBlank(frame(6000, false, false));
        client.field_1690.field_1842 = false;
        // frame() always builds a world, so render is called directly for the no-world case.
        client.field_1687 = null;
        assertBlank(client.render().image);
    }

    private static void assertBlank(BufferedImage frame) {
        // Every pixel must be 0, fully transparent, because each render starts from a new ARGB
        // image whose pixels are all zero.
        assertTrue(IntStream.of(frame.getRGB(0, 0, 427, 240, null, 0, 427)).allMatch(pixel -> pixel == 0));
    }

    @Test
    void eachPositionPutsTheBarInItsCorner() {
        // The middle of the empty bar: 30 from its side, 10 from the top or 30 from the bottom
        int[][] middles = {{80, 14}, {427 - 80, 14}, {80, 240 - 34}, {427 - 80, 240 - 34}};
        for (DayNightConfig.Position position : DayNightConfig.Position.values()) {
            config.position = position;
            // At time 0 the bar is empty. For the bottom corners the bar's lower edge is 30 up, at
            // 210, and it is 8 high, so it covers rows 202 to 209 and its middle is 206 = 240 -
            // 34.
            int[] middle = middles[position.ordinal()];
            assertEquals(EMPTY_BAR, frame(0, false, false).getRGB(middle[0], middle[1]), position.name());
        }
    }
}
