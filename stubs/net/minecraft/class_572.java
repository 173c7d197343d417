// Stand-in for Minecraft's BipedEntityModel.
package net.minecraft;

import java.util.function.Function;

public class class_572<T extends class_1309> extends class_4592<T> implements class_3881, class_3882 {
    public final class_630 field_3398, field_3391, field_3401, field_27433, field_3392, field_3397;

    public class_572(class_630 root, Function<class_2960, class_1921> renderLayerFactory) {
        super(16.0F, 0.0F);
        // No hat part is read here, unlike Minecraft's biped model.
        field_3398 = root.method_32086("head");
        field_3391 = root.method_32086("body");
        field_3401 = root.method_32086("right_arm");
        field_27433 = root.method_32086("left_arm");
        field_3392 = root.method_32086("right_leg");
        field_3397 = root.method_32086("left_leg");
    }
}
