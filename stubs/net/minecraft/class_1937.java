// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.*;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public final MinecraftServer server = new MinecraftServer();
    private final List<class_1297> entities = new ArrayList<>();

    public boolean method_8649(class_1297 entity) {
        // Always true here; Minecraft refuses duplicate UUIDs.
        return entities.add(entity);
    }

    public class_1297 method_8469(int id) {
        return entities.stream().filter(entity -> entity.method_5628() == id).findFirst().orElse(null);
    }

    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        return entities.stream().filter(entity -> entity != except && entity.method_5829().method_994(box)).toList();
    }
}
