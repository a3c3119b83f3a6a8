// Stand-in for Minecraft's game options: F1 sets field_1842, the HUD hidden.
package net.minecraft;

public class class_315 {
    public boolean field_1842;
}
