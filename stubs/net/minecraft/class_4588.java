// Stand-in for Minecraft's VertexConsumer: keeps the vertices and light it is given.
package net.minecraft;

import java.util.*;

import org.joml.Vector3f;

public class class_4588 {
    public final List<Vector3f> vertices = new ArrayList<>();
    public int light;

    public class_4588 method_22912(float x, float y, float z) {
        vertices.add(new Vector3f(x, y, z));
        return this;
    }

    public class_4588 method_60803(int light) {
        this.light = light;
        return this;
    }
}
