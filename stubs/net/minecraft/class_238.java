// Stand-in for Minecraft's Box.
package net.minecraft;

import java.util.Optional;

public class class_238 {
    private final double[] min, max;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        min = new double[] {Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2)};
        max = new double[] {Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2)};
    }

    public class_238(class_243 corner1, class_243 corner2) {
        this(corner1.x(), corner1.y(), corner1.z(), corner2.x(), corner2.y(), corner2.z());
    }

    public class_238(class_2338 pos) {
        this(pos.x(), pos.y(), pos.z(), pos.x() + 1, pos.y() + 1, pos.z() + 1);
    }

    public class_238 method_1014(double value) {
        return new class_238(min[0] - value, min[1] - value, min[2] - value, max[0] + value, max[1] + value, max[2] + value);
    }

    public boolean method_994(class_238 other) {
        return min[0] < other.max[0] && max[0] > other.min[0] && min[1] < other.max[1] && max[1] > other.min[1]
                && min[2] < other.max[2] && max[2] > other.min[2];
    }

    public Optional<class_243> method_992(class_243 from, class_243 to) {
        double[] start = {from.x(), from.y(), from.z()}, end = {to.x(), to.y(), to.z()};
        double enter = 0.0, exit = 1.0;
        for (int i = 0; i < 3; i++) {
            if (start[i] == end[i]) {
                if (start[i] < min[i] || start[i] > max[i]) {
                    return Optional.empty();
                }
                continue;
            }
            double a = (min[i] - start[i]) / (end[i] - start[i]), b = (max[i] - start[i]) / (end[i] - start[i]);
            enter = Math.max(enter, Math.min(a, b));
            exit = Math.min(exit, Math.max(a, b));
        }
        // From inside the box, enter stays 0 and the start point is returned; Minecraft's raycast
        // gives empty there.
        return enter <= exit ? Optional.of(from.method_1019(to.method_1019(from.method_1021(-1.0)).method_1021(enter))) : Optional.empty();
    }
}
