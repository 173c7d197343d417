// Stand-in for Minecraft's PacketCodecs.
package net.minecraft;

import org.joml.Vector3f;

public final class class_9135 {
    /**
     * Reads and writes share one buffer position here, unlike Netty's ByteBuf.
     */
    public static final class_9139<class_9129, Vector3f> field_48558 = new class_9139<>(
            (buf, vector) -> buf.bytes.putFloat(vector.x).putFloat(vector.y).putFloat(vector.z),
            buf -> new Vector3f(buf.bytes.getFloat(), buf.bytes.getFloat(), buf.bytes.getFloat()));
    public static final class_9139<class_9129, Integer> field_49675 = new class_9139<>(
            (buf, value) -> buf.bytes.putInt(value), buf -> buf.bytes.getInt());
}
