/*
 * Builds an in-game settings screen that edits the DayNightConfig the HUD renderer reads. The
 * constructor fetches the config, or makes a new default one if fetching throws. method_25426 then
 * lays out four controls and a Done button in a centred column, and each control's callback writes
 * one config field at once and rebuilds its own label from the new value. Done and method_25419
 * both call config.save() and hand the parent screen to method_1507.
 */
package com.example;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class DayNightConfigScreen extends class_437 {
    /**
     * Screen handed to method_1507 when this one is left; the keybinding handler passes null here.
     */
    private final class_437 parent;
    private final DayNightConfig config;
    private class_357 scaleSlider;

    public DayNightConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Day/Night Progress Bar Config"));
        this.parent = parent;
        // If getInstance throws, the screen edits a new default DayNightConfig, and Done and close
        // still save that object.
        DayNightConfig tempConfig;
        try {
            tempConfig = DayNightConfig.getInstance();
        } catch (Exception e) {
            ExampleMod.LOGGER.error("Failed to load config", e);
            tempConfig = new DayNightConfig(); // fallback to default
        }
        this.config = tempConfig;
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // Rows are 200 wide starting at centerX - 100, 30 px apart from startY: a 400x300 screen
        // gives centerX 200 and startY 75, so rows span x 100 to 300 at y 75, 105, 135, 165, with
        // Done at y 205.
        int centerX = this.field_22789 / 2;
        int startY = this.field_22790 / 4;

        // Enable/Disable toggle
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("HUD: " + (config.enabled ? "Enabled" : "Disabled")),
                button -> {
                    // Flip first, then rebuild the label from the new value so the text matches
                    // the stored flag.
                    config.enabled = !config.enabled;
                    button.method_25355(class_2561.method_43470("HUD: " + (config.enabled ? "Enabled" : "Disabled")));
                }
        ).method_46434(centerX - 100, startY, 200, 20).method_46431());

        // Scale slider
        this.scaleSlider = new class_357(
                centerX - 100, startY + 30, 200, 20,
                class_2561.method_43470("Scale: " + String.format("%.1f", config.scale)),
                (config.scale - 0.5) / 1.5 // Convert to 0-1 range
        ) {
            // The slider fraction maps linearly onto scale 0.5 to 2.0: the start fraction is
            // (scale - 0.5) / 1.5, so scale 1.25 starts at 0.5, and both overrides invert it as
            // 0.5 + 0.5 * 1.5 = 1.25.
            @Override
            protected void method_25346() {
                // The label shows one decimal only, so the stored scale can be finer than the
                // text.
                config.scale = 0.5f + (float)(this.field_22753 * 1.5);
                this.method_25355(class_2561.method_43470("Scale: " + String.format("%.1f", config.scale)));
            }

            @Override
            protected void method_25344() {
                config.scale = 0.5f + (float)(this.field_22753 * 1.5); // 0.5x to 2.0x
            }
        };
        this.method_37063(scaleSlider);

        // Position button
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Position: " + config.position.getDisplayName()),
                button -> {
                    // next() picks the following position, and the label is rebuilt from it like
                    // the toggles.
                    config.position = config.position.next();
                    button.method_25355(class_2561.method_43470("Position: " + config.position.getDisplayName()));
                }
        ).method_46434(centerX - 100, startY + 60, 200, 20).method_46431());

        // Weather effects toggle
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Weather Effects: " + (config.weatherEffects ? "Yes" : "No")),
                button -> {
                    config.weatherEffects = !config.weatherEffects;
                    button.method_25355(class_2561.method_43470("Weather Effects: " + (config.weatherEffects ? "Yes" : "No")));
                }
        ).method_46434(centerX - 100, startY + 90, 200, 20).method_46431());

        // Done button
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Done"),
                button -> {
                    // Save before switching screens, as method_25419 also does, so either way out
                    // keeps the edits.
                    config.save();
                    this.field_22787.method_1507(parent);
                }
        ).method_46434(centerX - 50, startY + 130, 100, 20).method_46431());
    }

    /**
     * The backdrop is filled before super draws the controls; the title band and text come after
     * and paint over the top 60 px.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Render background
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xC0101010);

        // Render widgets
        super.method_25394(context, mouseX, mouseY, delta);

        // Draw title
        context.method_25294(0, 0, this.field_22789, 60, 0x80000000);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFFFF);
        context.method_27534(this.field_22793,
                class_2561.method_43470("Configure your Day/Night Progress Bar"), this.field_22789 / 2, 40, 0xFFAAAAAA);
    }

    @Override
    public void method_25419() {
        config.save();
        this.field_22787.method_1507(parent);
    }
}
