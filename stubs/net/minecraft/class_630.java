// Stand-in for Minecraft's ModelPart.
package net.minecraft;

import java.util.*;

import org.joml.Vector3f;

public class class_630 {
    private final List<class_628> cuboids;
    private final Map<String, class_630> children;
    public float field_3657, field_3656, field_3655, field_3654, field_3675, field_3674;

    public class_630(List<class_628> cuboids, Map<String, class_630> children) {
        this.cuboids = cuboids;
        this.children = children;
    }

    public boolean method_41919(String name) {
        return children.containsKey(name);
    }

    /**
     * A missing child gives null here, unlike Minecraft, which throws.
     */
    public class_630 method_32086(String name) {
        return children.get(name);
    }

    public void method_2851(float pivotX, float pivotY, float pivotZ) {
        field_3657 = pivotX;
        field_3656 = pivotY;
        field_3655 = pivotZ;
    }

    public void method_22703(class_4587 matrices) {
        matrices.method_22904(field_3657 / 16.0F, field_3656 / 16.0F, field_3655 / 16.0F);
        // Only the position matrix is rotated here, with no part scale applied; Minecraft also
        // rotates the normal matrix and applies the scale.
        matrices.method_23760().method_23761().rotateZYX(field_3674, field_3675, field_3654);
    }

    public static class class_628 {
        private final class_593[] sides = new class_593[6];

        public class_628(float x, float y, float z, float sizeX, float sizeY, float sizeZ) {
            Vector3f[] corners = new Vector3f[8];
            for (int i = 0; i < 8; i++) {
                corners[i] = new Vector3f((i & 1) == 0 ? x : x + sizeX, (i & 2) == 0 ? y : y + sizeY, (i & 4) == 0 ? z : z + sizeZ);
            }
            int[][] faces = {{0, 2, 3, 1}, {4, 5, 7, 6}, {0, 1, 5, 4}, {2, 6, 7, 3}, {0, 4, 6, 2}, {1, 3, 7, 5}};
            for (int i = 0; i < 6; i++) {
                sides[i] = new class_593(corners[faces[i][0]], corners[faces[i][1]], corners[faces[i][2]], corners[faces[i][3]]);
            }
        }
    }

    public static class class_593 {
        public final Vector3f[] field_3502;

        public class_593(Vector3f... vertices) {
            field_3502 = vertices;
        }
    }
}
