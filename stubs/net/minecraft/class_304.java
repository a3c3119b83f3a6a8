// Stand-in for Minecraft's key binding: each press of its key counts until method_1436 takes it.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_304 {
    private static final Map<Integer, class_304> BOUND = new HashMap<>();
    private final int keyCode;
    private int timesPressed;

    /**
     * Only the key code is kept; Minecraft also keeps the name, input type and category.
     */
    public class_304(String translationKey, class_3675.class_307 type, int keyCode, class_11900 category) {
        this.keyCode = keyCode;
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public static void register(class_304 binding) {
        BOUND.put(binding.keyCode, binding);
    }

    static void press(int keyCode) {
        class_304 binding = BOUND.get(keyCode);
        if (binding != null) {
            binding.timesPressed++;
        }
    }

    // A key binding category
    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
