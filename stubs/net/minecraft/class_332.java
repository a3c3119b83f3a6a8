// Stand-in for Minecraft's draw context: draws into an image of the GUI-scaled window size.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class class_332 {
    public final BufferedImage image;
    private final Graphics2D graphics;

    public class_332(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
    }

    public int method_51421() {
        return image.getWidth();
    }

    public int method_51443() {
        return image.getHeight();
    }

    // Blends the ARGB colour over the rectangle
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        // Reversed corners draw nothing here; Minecraft's fill swaps them first.
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    // Draws the text centred on x, in its ARGB colour
    public void method_27534(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        graphics.setFont(textRenderer.font);
        graphics.setColor(new Color(color, true));
        String string = text.toString();
        graphics.drawString(string, x - graphics.getFontMetrics().stringWidth(string) / 2,
                y + graphics.getFontMetrics().getAscent());
    }
}
