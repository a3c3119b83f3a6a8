// Stand-in for Minecraft's screen: a title and widgets, which the client's clicks and frames reach.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    protected int field_22789;
    protected int field_22790;
    public final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = new class_327();
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 child : children) {
            child.render(context, field_22793);
        }
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    void click(double x, double y) {
        for (class_339 child : children) {
            // Edges count on both sides here; Minecraft's widgets exclude the right and bottom
            // edges.
            if (x >= child.x && x <= child.x + child.width && y >= child.y && y <= child.y + child.height) {
                child.onClick(x);
                return;
            }
        }
    }
}
