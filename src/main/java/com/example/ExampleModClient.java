/*
 * Wires the mod into the client at startup: it registers one DayNightProgressBarRenderer for HUD
 * drawing, registers a key binding in a category built from MOD_ID, and adds an end-of-tick
 * listener that opens DayNightConfigScreen when the binding fires. The binding is stored in a
 * static field before the listener is registered, and the listener reads that field on every tick.
 */
package com.example;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public class ExampleModClient implements ClientModInitializer {

    private static class_304 openConfigKeyBinding;
    private static DayNightProgressBarRenderer hudRenderer;

    @Override
    public void onInitializeClient() {
        // Initialize and register the HUD renderer
        hudRenderer = new DayNightProgressBarRenderer();
        HudRenderCallback.EVENT.register(hudRenderer);

        // Register keybinding for opening the config screen (F8 key)
        class_304.class_11900 modCategory = class_304.class_11900.method_74698(
                class_2960.method_60655(ExampleMod.MOD_ID, ExampleMod.MOD_ID)
        );

        openConfigKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.daynightprogressbar.toggle", // Translation key
                class_3675.class_307.field_1668,
                297, // Default key
                modCategory
        ));

        // Handle keybinding input
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop runs until method_1436 returns false, and it opens a screen only when
            // field_1755 is null and field_1724 is not, passing null as the parent.
            while (openConfigKeyBinding.method_1436()) {
                try {
                    // Open the config screen when no other screen is shown
                    if (client.field_1755 == null && client.field_1724 != null) {
                        client.method_1507(new DayNightConfigScreen(null));
                    }
                } catch (Exception e) {
                    // An exception while building or showing the screen is logged, and the loop
                    // goes on to the next check.
                    ExampleMod.LOGGER.error("Failed to open config screen", e);
                }
            }
        });

        ExampleMod.LOGGER.info("Day/Night Progress Bar HUD and keybinding registered!");
    }
}
