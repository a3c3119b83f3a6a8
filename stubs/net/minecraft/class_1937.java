// Stand-in for Minecraft's world: its time of day and weather.
package net.minecraft;

public class class_1937 {
    private final long timeOfDay;
    private final boolean raining;
    private final boolean thundering;

    public class_1937(long timeOfDay, boolean raining, boolean thundering) {
        this.timeOfDay = timeOfDay;
        this.raining = raining;
        this.thundering = thundering;
    }

    public long method_8532() {
        return timeOfDay;
    }

    public boolean method_8419() {
        return raining;
    }

    public boolean method_8546() {
        return thundering;
    }
}
