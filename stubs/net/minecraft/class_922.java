// Stand-in for Minecraft's LivingEntityRenderer.
package net.minecraft;

import java.util.*;

public class class_922<T extends class_1309, M extends class_583<T>> {
    private final List<class_3887<T, M>> features = new ArrayList<>();
    private final M model;

    public class_922(class_5617.class_5618 ctx, M model, float shadowRadius) {
        this.model = model;
    }

    protected final boolean addFeature(class_3887<T, M> feature) {
        return features.add(feature);
    }

    public M method_4038() {
        return model;
    }

    public void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        matrices.method_23760().method_23761().rotateY((float) Math.toRadians(180.0F - yaw)).scale(-1.0F, -1.0F, 1.0F);
        matrices.method_22904(0.0, -1.501F, 0.0);
        // Only features are drawn here, with zero limb, age and head angles; Minecraft also
        // renders the model itself.
        for (class_3887<T, M> feature : features) {
            feature.method_4199(matrices, vertexConsumers, light, entity, 0.0F, 0.0F, tickDelta, 0.0F, 0.0F, 0.0F);
        }
        matrices.method_22909();
    }
}
