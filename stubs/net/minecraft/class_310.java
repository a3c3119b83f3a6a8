// Stand-in for Minecraft's client: the player, world, options and open screen, and the host's input, ticks and frames.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public class_1937 field_1687;
    public final class_315 field_1690 = new class_315();
    public class_437 field_1755;
    // GUI-scaled window size
    private final int width;
    private final int height;

    public class_310(int width, int height) {
        this.width = width;
        this.height = height;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        // The old screen is not told it closed; Minecraft's setScreen also calls its removed.
        field_1755 = screen;
        if (screen != null) {
            screen.init(this, width, height);
        }
    }

    // Esc closes the open screen; any other key reaches the binding bound to it
    public void pressKey(int keyCode) {
        if (keyCode == 256 && field_1755 != null) {
            field_1755.method_25419();
        } else {
            class_304.press(keyCode);
        }
    }

    public void click(double x, double y) {
        if (field_1755 != null) {
            field_1755.click(x, y);
        }
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    // One frame: the HUD, then the open screen over it
    public class_332 render() {
        class_332 context = new class_332(width, height);
        HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779());
        if (field_1755 != null) {
            field_1755.method_25394(context, 0, 0, 0);
        }
        return context;
    }
}
