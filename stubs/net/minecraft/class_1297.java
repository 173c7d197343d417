// Stand-in for Minecraft's Entity, with Fabric API's attachments.
package net.minecraft;

import java.util.*;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    private static int nextId;
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    private final int id = nextId++;
    public final class_1299<?> type;
    public final class_1937 world;
    public UUID uuid = UUID.randomUUID();
    public double x, y, z;
    public float yaw, pitch, fallDistance;
    public boolean sneaking, sprinting;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        initDataTracker(new class_2945.class_9222());
    }

    protected abstract void initDataTracker(class_2945.class_9222 builder);

    public int method_5628() {
        return id;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1937 method_37908() {
        return world;
    }

    public MinecraftServer method_5682() {
        return world.server;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /**
     * tickDelta is ignored, so the current position is used with the eye at 0.85 of the height;
     * Minecraft interpolates from the last tick.
     */
    public class_243 method_5836(float tickDelta) {
        return new class_243(x, y + type.height * 0.85F, z);
    }

    /**
     * tickDelta is ignored here too; Minecraft interpolates pitch and yaw.
     */
    public class_243 method_5828(float tickDelta) {
        double pitchRad = Math.toRadians(pitch), yawRad = Math.toRadians(-yaw);
        return new class_243(Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public class_238 method_5829() {
        double half = type.width / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public <A> A getAttached(AttachmentType<A> attachment) {
        return (A) attachments.get(attachment);
    }

    public <A> A setAttached(AttachmentType<A> attachment, A value) {
        return (A) attachments.put(attachment, value);
    }
}
