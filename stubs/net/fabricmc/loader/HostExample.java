// Host example: plays Minecraft's part for the mod, with one world, a player, two mobs, one frame and two hits.
package net.fabricmc.loader;

import static net.valrenex.counteredsweakspots.util.WeakSpotAttachment.*;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.*;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.*;
import org.joml.Vector3f;

public final class HostExample {
    public final class_1937 world = new class_1937();
    public final class_1657 player = new class_1657(world);
    public final class_898 dispatcher = new class_898();
    public final Map<class_1921, class_4588> buffers = new HashMap<>();

    public HostExample() {
        world.method_8649(player);
        ClientPlayNetworking.serverPlayer = player;
    }

    public static class_630 part(float pivotX, float pivotY, float x, float y, float z, float sizeX, float sizeY, float sizeZ) {
        class_630 part = new class_630(List.of(new class_630.class_628(x, y, z, sizeX, sizeY, sizeZ)), Map.of());
        part.method_2851(pivotX, pivotY, 0.0F);
        return part;
    }

    public static class_572<class_1309> biped() {
        return new class_572<>(new class_630(List.of(), Map.of("head", part(0, 0, -4, -8, -4, 8, 8, 8),
                "body", part(0, 0, -4, 0, -2, 8, 12, 4), "right_arm", part(-5, 2, -3, -2, -2, 4, 12, 4),
                "left_arm", part(5, 2, -1, -2, -2, 4, 12, 4), "right_leg", part(-1.9F, 12, -2, 0, -2, 4, 12, 4),
                "left_leg", part(1.9F, 12, -2, 0, -2, 4, 12, 4))), id -> null);
    }

    public static class_5597<class_1309> singlePart(Map<String, class_630> children) {
        class_630 root = new class_630(List.of(new class_630.class_628(-6, 8, -6, 12, 16, 12)), children);
        return new class_5597<>() {
            public class_630 method_32008() {
                return root;
            }
        };
    }

    public class_1309 spawn(class_583<class_1309> model, double x, double z) {
        class_1299<class_1309> type = new class_1299<>(0.6F, 1.95F);
        dispatcher.renderers.put(type, new class_922<>(new class_5617.class_5618(dispatcher), model, 0.5F));
        class_1309 mob = new class_1309(type, world);
        mob.x = x;
        mob.z = z;
        world.method_8649(mob);
        return mob;
    }

    public void render(class_1309 mob) {
        // Sets the camera position directly, where Minecraft's Camera gets it from its per-frame
        // update.
        dispatcher.field_4686.pos = player.method_5836(1.0F);
        dispatcher.method_3954(mob, 1.0F, new class_4587(), layer -> buffers.computeIfAbsent(layer, key -> new class_4588()), 0xF000F0);
    }

    public static void main(String[] args) throws Exception {
        LoaderAgent.runEntrypoints();
        HostExample host = new HostExample();
        class_1309 zombie = host.spawn(biped(), 3.0, 2.0);
        class_1309 squid = host.spawn(singlePart(Map.of("tentacle0", part(0, 6, -1, 0, -1, 2, 18, 2))), -4.0, 1.0);
        host.player.sneaking = true;
        host.player.tick();
        NumberFormat format = new DecimalFormat("0.00");
        for (class_1309 mob : List.of(squid, zombie)) {
            host.render(mob);
            System.out.println("mob " + mob.method_5628() + ": spot " + mob.getAttached(WEAK_SPOT_ACTIVE) + ", box "
                    + mob.getAttached(WEAK_SPOT_POS).method_15442().toString(format) + " to " + mob.getAttached(WEAK_SPOT_POS).method_15441().toString(format));
        }
        class_243 eyes = host.player.method_5836(1.0F);
        Vector3f aim = zombie.getAttached(WEAK_SPOT_POS).method_15442().add(zombie.getAttached(WEAK_SPOT_POS).method_15441(), new Vector3f())
                .div(2.0F).sub((float) eyes.x(), (float) eyes.y(), (float) eyes.z());
        host.player.yaw = (float) Math.toDegrees(Math.atan2(-aim.x, aim.z));
        host.player.pitch = (float) Math.toDegrees(-Math.atan2(aim.y, Math.hypot(aim.x, aim.z)));
        for (int hit = 1; hit <= 2; hit++) {
            float health = zombie.health;
            host.player.attack(zombie);
            System.out.println("hit " + hit + ": damage " + (health - zombie.health) + ", critical " + (health - zombie.health > 1.0F));
        }
        int ticks = 0;
        for (; Boolean.TRUE.equals(zombie.getAttached(WEAK_SPOT_ACTIVE)); ticks++) {
            zombie.tick();
        }
        System.out.println("after " + ticks + " ticks: spot " + zombie.getAttached(WEAK_SPOT_ACTIVE));
    }
}
