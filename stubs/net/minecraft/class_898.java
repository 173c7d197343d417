// Stand-in for Minecraft's EntityRenderDispatcher.
package net.minecraft;

import java.util.*;

public class class_898 {
    public final class_4184 field_4686 = new class_4184();
    public final Map<class_1299<?>, class_922<?, ?>> renderers = new HashMap<>();

    public void method_3954(class_1309 entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        class_243 camera = field_4686.method_19326();
        matrices.method_22903();
        // Uses the current position and yaw with no tickDelta interpolation, unlike Minecraft.
        matrices.method_22904(entity.x - camera.x(), entity.y - camera.y(), entity.z - camera.z());
        ((class_922) renderers.get(entity.type)).method_4054(entity, entity.yaw, tickDelta, matrices, vertexConsumers, light);
        matrices.method_22909();
    }
}
