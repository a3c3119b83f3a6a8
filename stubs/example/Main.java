// The start example, standing in for the host: as Fabric Loader it starts the mod, as Minecraft it puts a
// player in a world, renders a HUD frame, presses F8, ticks, renders the screen that opened, then presses Esc.
// Usage: <time of day in ticks> <clear|rain|thunder>
package example;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;

import javax.imageio.ImageIO;
import java.io.File;
import java.io.IOException;

public class Main {
    public static void main(String[] args) throws Exception {
        class_310 client = new class_310(427, 240);
        FabricLoader.getInstance().startMods();
        client.field_1724 = new class_746();
        client.field_1687 = new class_1937(Long.parseLong(args[0]), !args[1].equals("clear"), args[1].equals("thunder"));
        write(client.render(), "hud.png");
        client.pressKey(297);
        client.tick();
        System.out.println("Open screen: " + (client.field_1755 == null ? "none" : client.field_1755.getClass().getSimpleName()));
        write(client.render(), "screen.png");
        client.pressKey(256);
    }

    private static void write(class_332 frame, String name) throws IOException {
        ImageIO.write(frame.image, "png", new File(name));
        System.out.println("Wrote " + name);
    }
}
