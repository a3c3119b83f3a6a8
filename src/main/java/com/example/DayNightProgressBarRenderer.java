/*
 * Draws a HUD element on each HudRenderCallback call: a sun or moon icon beside a bar that fills
 * across the current half of the 24000-tick cycle. onHudRender reads the config on every call, so
 * edits from the config screen show on the next frame. It returns early when the HUD is disabled,
 * the player or world is missing, or option field_1842 is set. It then derives progress and the
 * night flag from one time value, gets anchor points from calculatePositions, and draws the icon
 * before the bar, all as stacked ARGB rectangles where later ones paint over earlier ones.
 */
package com.example;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

@Environment(EnvType.CLIENT)
public class DayNightProgressBarRenderer implements HudRenderCallback {

    @Override
    public void onHudRender(class_332 drawContext, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        DayNightConfig config = DayNightConfig.getInstance();

        if (!config.enabled || client.field_1724 == null || client.field_1687 == null) return;
        if (client.field_1690.field_1842) return;

        class_1937 world = client.field_1687;
        long timeOfDay = world.method_8532();

        // Calculate progress through the current day or night half (0.0 to 1.0)
        float dayProgress = getDayProgress(timeOfDay);
        // Both helpers reduce the same time with % 24000, so the bar restarts from empty exactly
        // when the icon switches between sun and moon.
        boolean isNight = isNightTime(timeOfDay);
        boolean isRaining = world.method_8419();
        boolean isThundering = world.method_8546();

        // Calculate positions based on config
        int[] positions = calculatePositions(drawContext, config);
        // Order is fixed by calculatePositions: icon x, icon y, bar x, bar y.
        int iconX = positions[0];
        int iconY = positions[1];
        int barX = positions[2];
        int barY = positions[3];

        // Render time icon (sun or moon)
        renderTimeIcon(drawContext, iconX, iconY, isNight, config);

        // Render progress bar
        renderProgressBar(drawContext, barX, barY, dayProgress, isNight, isRaining, isThundering, config);
    }

    /**
     * Each half of the cycle fills from 0 to 1: time 30000 gives cycleTime 6000 and progress 0.5
     * by day, and 18000 gives (18000 - 12000) / 12000 = 0.5 by night. A negative time keeps its
     * sign under %, giving a negative progress and no fill.
     */
    private float getDayProgress(long timeOfDay) {
        // Minecraft day: 0 = sunrise (6:00), 6000 = noon, 12000 = sunset (18:00), 18000 = midnight
        long cycleTime = timeOfDay % 24000;

        // Convert to 0.0-1.0 range where 0.0 is sunrise, 0.5 is noon, 1.0 is sunset (and likewise for the night)
        if (cycleTime < 12000) {
            return cycleTime / 12000.0f;
        } else {
            return (cycleTime - 12000) / 12000.0f;
        }
    }

    private boolean isNightTime(long timeOfDay) {
        long cycleTime = timeOfDay % 24000;
        // Ticks 12000 to 23999 of each cycle count as night, matching the second branch of
        // getDayProgress.
        return cycleTime >= 12000;
    }

    private int[] calculatePositions(class_332 drawContext, DayNightConfig config) {
        int screenWidth = drawContext.method_51421();
        int screenHeight = drawContext.method_51443();
        int barWidth = config.getScaledBarWidth();
        int barHeight = config.getScaledBarHeight();
        int iconSize = config.getScaledIconSize();
        int margin = config.getScaledMargin();
        int offset = config.getScaledOffset();

        int barX, barY, iconX, iconY;

        // Right anchors keep the bar offset pixels from the right edge: width 400, barWidth 100,
        // offset 10 gives barX 290. Bottom anchors sit barHeight + 30 above the bottom, top
        // anchors at y 10.
        switch (config.position) {
            case TOP_RIGHT:
                barX = screenWidth - barWidth - offset;
                barY = 10;
                // The icon sits iconSize + margin + 1 left of barX and is centred vertically on
                // the bar: iconSize 16 and barHeight 6 give iconY = barY - 5.
                iconX = barX - iconSize - margin - 1;
                iconY = barY - (iconSize - barHeight) / 2;
                break;
            case BOTTOM_LEFT:
                barX = offset;
                barY = screenHeight - barHeight - 30;
                iconX = barX - iconSize - margin - 1;
                iconY = barY - (iconSize - barHeight) / 2;
                break;
            case BOTTOM_RIGHT:
                barX = screenWidth - barWidth - offset;
                barY = screenHeight - barHeight - 30;
                iconX = barX - iconSize - margin - 1;
                iconY = barY - (iconSize - barHeight) / 2;
                break;
            // Any other position value anchors at the top left, offset pixels from the left edge.
            default:
                barX = offset;
                barY = 10;
                iconX = barX - iconSize - margin - 1;
                iconY = barY - (iconSize - barHeight) / 2;
                break;
        }

        return new int[]{iconX, iconY, barX, barY};
    }

    /**
     * Frames are drawn from outside in, each one pixel smaller and painted over the last, then the
     * fill, then full-width highlight lines that lie over the fill.
     */
    private void renderProgressBar(class_332 drawContext, int x, int y, float progress, boolean isNight, boolean isRaining, boolean isThundering, DayNightConfig config) {
        int barWidth = config.getScaledBarWidth();
        int barHeight = config.getScaledBarHeight();

        // Draw outer glow border
        drawContext.method_25294(x - 3, y - 3, x + barWidth + 3, y + barHeight + 3, 0xC0000000);
        drawContext.method_25294(x - 2, y - 2, x + barWidth + 2, y + barHeight + 2, 0xFF1A1A1A);

        // Draw border
        drawContext.method_25294(x - 1, y - 1, x + barWidth + 1, y + barHeight + 1, 0xFF505050);
        drawContext.method_25294(x, y, x + barWidth, y + barHeight, 0xFF2A2A2A);

        // Calculate progress width
        int progressWidth = (int)(barWidth * progress);

        // The cast truncates, so barWidth 100 at progress 0.567 gives 56 px; a width of 0 or less
        // skips colour choice and fill, leaving the empty frame.
        if (progressWidth > 0) {
            // Choose colors based on time and weather
            int color1, color2, glowColor;

            // Thunder wins over rain, and with weatherEffects off both are ignored so only day or
            // night colours apply.
            if (config.weatherEffects && isThundering) {
                color1 = 0xFF6A1B9A;
                color2 = 0xFF9C27B0;
                glowColor = 0x40AB47BC;
            } else if (config.weatherEffects && isRaining) {
                if (isNight) {
                    color1 = 0xFF1565C0;
                    color2 = 0xFF42A5F5;
                    glowColor = 0x4064B5F6;
                } else {
                    color1 = 0xFF00838F;
                    color2 = 0xFF26C6DA;
                    glowColor = 0x4026C6DA;
                }
            } else if (isNight) {
                color1 = 0xFF1976D2;
                color2 = 0xFF64B5F6;
                glowColor = 0x4090CAF9;
            } else {
                color1 = 0xFFE65100;
                color2 = 0xFFFFB74D;
                glowColor = 0x40FFD54F;
            }

            // Draw progress glow
            drawContext.method_25294(x - 1, y - 1, x + progressWidth + 1, y + barHeight + 1, glowColor);

            // Draw progress with gradient
            renderGradientBar(drawContext, x, y, progressWidth, barHeight, color1, color2);
        }

        // Add subtle highlights
        drawContext.method_25294(x, y, x + barWidth, y + 1, 0x60FFFFFF);
        drawContext.method_25294(x, y + barHeight - 1, x + barWidth, y + barHeight, 0x30000000);
    }

    /**
     * Shades row by row from color1 on the top row to color2 on the bottom: height 5 gives ratios
     * 0, 0.25, 0.5, 0.75, 1.
     */
    private void renderGradientBar(class_332 drawContext, int x, int y, int width, int height, int color1, int color2) {
        for (int i = 0; i < height; i++) {
            float ratio = (float) i / (height - 1);
            int interpolatedColor = interpolateColor(color1, color2, ratio);
            drawContext.method_25294(x, y + i, x + width, y + i + 1, interpolatedColor);
        }
    }

    /**
     * Splits both ARGB values into 8-bit channels and mixes each linearly, truncating toward zero;
     * for ratios 0 to 1 every channel stays within 0 to 255, so repacking cannot spill into a
     * neighbour. Halfway from 0x00 to 0xFF gives 127.
     */
    private int interpolateColor(int color1, int color2, float ratio) {
        int a1 = (color1 >> 24) & 0xFF;
        int r1 = (color1 >> 16) & 0xFF;
        int g1 = (color1 >> 8) & 0xFF;
        int b1 = color1 & 0xFF;

        int a2 = (color2 >> 24) & 0xFF;
        int r2 = (color2 >> 16) & 0xFF;
        int g2 = (color2 >> 8) & 0xFF;
        int b2 = color2 & 0xFF;

        int a = (int)(a1 + (a2 - a1) * ratio);
        int r = (int)(r1 + (r2 - r1) * ratio);
        int g = (int)(g1 + (g2 - g1) * ratio);
        int b = (int)(b1 + (b2 - b1) * ratio);

        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private void renderTimeIcon(class_332 drawContext, int x, int y, boolean isNight, DayNightConfig config) {
        if (isNight) {
            renderMoonIcon(drawContext, x, y, config);
        } else {
            renderSunIcon(drawContext, x, y, config);
        }
    }

    /**
     * Layers shadow, glow, body, a bright centre and eight rays, each painting over the last;
     * iconSize 16 gives centre size 3, rayLength 4, rayThickness 2 and diagOffset 2.
     */
    private void renderSunIcon(class_332 drawContext, int x, int y, DayNightConfig config) {
        int iconSize = config.getScaledIconSize();

        // Draw drop shadow
        drawContext.method_25294(x + 2, y + 2, x + iconSize + 2, y + iconSize + 2, 0xA0000000);

        // Draw sun background glow
        drawContext.method_25294(x - 2, y - 2, x + iconSize + 2, y + iconSize + 2, 0x60FF8F00);

        // Draw sun with gradient
        renderGradientCircle(drawContext, x, y, iconSize, 0xFFFF6F00, 0xFFFFD700);

        // Draw inner brightness
        int innerX = x + iconSize / 2;
        int innerY = y + iconSize / 2;
        // The Math.max floors keep the centre, rays and thickness at least 1 or 2 px at small
        // scaled sizes.
        int innerSize = Math.max(2, iconSize / 5);
        renderGradientCircle(drawContext, innerX - innerSize / 2, innerY - innerSize / 2, innerSize, 0xC0FFFFFF, 0x60FFFFFF);

        // Draw sun rays
        int rayLength = Math.max(2, iconSize / 4);
        int rayThickness = Math.max(1, iconSize / 8);
        int rayColor = 0xFFFFB000;

        // Draw 4 main rays (top, bottom, left, right)
        drawContext.method_25294(x - rayLength, y + iconSize/2 - rayThickness/2,
                x - 1, y + iconSize/2 + rayThickness/2 + 1, rayColor);
        // Straight rays start one pixel off each edge of the icon box, reach rayLength outward and
        // are centred on its middle row or column.
        drawContext.method_25294(x + iconSize + 1, y + iconSize/2 - rayThickness/2,
                x + iconSize + rayLength, y + iconSize/2 + rayThickness/2 + 1, rayColor);
        drawContext.method_25294(x + iconSize/2 - rayThickness/2, y - rayLength,
                x + iconSize/2 + rayThickness/2 + 1, y - 1, rayColor);
        drawContext.method_25294(x + iconSize/2 - rayThickness/2, y + iconSize + 1,
                x + iconSize/2 + rayThickness/2 + 1, y + iconSize + rayLength, rayColor);

        // Draw 4 diagonal rays
        int diagOffset = (int)(rayLength * 0.7);
        // Diagonal rays are rayThickness squares placed diagOffset beyond each corner of the icon
        // box.
        drawContext.method_25294(x - diagOffset, y - diagOffset,
                x - diagOffset + rayThickness, y - diagOffset + rayThickness, rayColor);
        drawContext.method_25294(x + iconSize + diagOffset - rayThickness, y - diagOffset,
                x + iconSize + diagOffset, y - diagOffset + rayThickness, rayColor);
        drawContext.method_25294(x - diagOffset, y + iconSize + diagOffset - rayThickness,
                x - diagOffset + rayThickness, y + iconSize + diagOffset, rayColor);
        drawContext.method_25294(x + iconSize + diagOffset - rayThickness, y + iconSize + diagOffset - rayThickness,
                x + iconSize + diagOffset, y + iconSize + diagOffset, rayColor);
    }

    /**
     * A translucent circle three quarters the icon's size is drawn over the body, shifted right
     * and down, so the uncovered left edge forms a crescent; iconSize 16 puts it at x + 4, y + 2
     * with size 12.
     */
    private void renderMoonIcon(class_332 drawContext, int x, int y, DayNightConfig config) {
        int iconSize = config.getScaledIconSize();

        // Draw drop shadow
        drawContext.method_25294(x + 2, y + 2, x + iconSize + 2, y + iconSize + 2, 0xA0000000);

        // Draw moon background glow
        drawContext.method_25294(x - 2, y - 2, x + iconSize + 2, y + iconSize + 2, 0x40E0E0FF);

        // Draw moon with gradient
        renderGradientCircle(drawContext, x, y, iconSize, 0xFFF5F5FF, 0xFFE0E0F0);

        // Draw crescent shadow
        int shadowX = x + iconSize / 4;
        int shadowY = y + iconSize / 6;
        int shadowSize = iconSize * 3 / 4;

        // Create crescent effect by drawing shadow circle
        renderGradientCircle(drawContext, shadowX, shadowY, shadowSize, 0x80606080, 0x40404060);

        // Add some moon craters/details
        int detailSize = Math.max(1, iconSize / 6);
        // Crater squares sit at fixed fractions of the icon size; the second and third use half of
        // detailSize.
        drawContext.method_25294(x + iconSize/3, y + iconSize/4,
                x + iconSize/3 + detailSize, y + iconSize/4 + detailSize, 0x60B0B0C0);
        drawContext.method_25294(x + iconSize*2/3, y + iconSize/2,
                x + iconSize*2/3 + detailSize/2, y + iconSize/2 + detailSize/2, 0x60B0B0C0);
        drawContext.method_25294(x + iconSize/2, y + iconSize*3/4,
                x + iconSize/2 + detailSize/2, y + iconSize*3/4 + detailSize/2, 0x60B0B0C0);
    }

    /**
     * Tests each pixel of the size-by-size box by its distance from (radius, radius) and paints a
     * 1x1 rectangle for each one inside, so work grows with size squared. Colour runs from color1
     * at the centre to color2 at the rim: size 16 gives radius 8, pixel (8, 8) ratio 0 and pixel
     * (8, 0) ratio 1.
     */
    private void renderGradientCircle(class_332 drawContext, int x, int y, int size, int color1, int color2) {
        int centerX = x + size / 2;
        int centerY = y + size / 2;
        int radius = size / 2;

        for (int dy = 0; dy < size; dy++) {
            for (int dx = 0; dx < size; dx++) {
                int distX = dx - radius;
                int distY = dy - radius;
                double distance = Math.sqrt(distX * distX + distY * distY);

                if (distance <= radius) {
                    // Create radial gradient - color1 at center, color2 at edge
                    float ratio = (float)(distance / radius);
                    int color = interpolateColor(color1, color2, ratio);
                    drawContext.method_25294(x + dx, y + dy, x + dx + 1, y + dy + 1, color);
                }
            }
        }
    }
}
