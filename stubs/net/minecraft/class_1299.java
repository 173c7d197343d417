// Stand-in for Minecraft's EntityType.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public final float width, height;

    public class_1299(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
