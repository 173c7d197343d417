/*
 * Base class for feature renderers that draw at one model part of an entity whose weak spot is
 * marked active. method_4199 returns early unless WEAK_SPOT_ACTIVE is TRUE. It then seeds a
 * class_5819 from the entity's UUID, asks a RandomPartProvider model for a part, and passes that
 * part to the subclass's renderAtPart inside a pushed matrix frame.
 */
package net.valrenex.counteredsweakspots.client;

import net.valrenex.counteredsweakspots.util.RandomPartProvider;
import net.valrenex.counteredsweakspots.util.WeakSpotAttachment;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_3545;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5819;
import net.minecraft.class_583;
import net.minecraft.class_630;
import net.minecraft.class_922;

@Environment(EnvType.CLIENT)
public abstract class ModStuckObjectsFeatureRenderer<T extends class_1309, M extends class_583<T>> extends class_3887<T, M> {
    public ModStuckObjectsFeatureRenderer(class_922<T, M> entityRenderer) {
        super(entityRenderer);
    }

    /**
     * Subclasses draw at the given part. The pair holds the class_630 and a String from the
     * provider. Any matrix changes they make are popped after they return.
     */
    protected abstract void renderAtPart(
            class_3545<class_630, String> modelPart,
            class_4587 matrixStack,
            class_4597 vertexConsumerProvider,
            int light,
            T livingEntity,
            float tickDelta
    );

    @Override
    public void method_4199(
            class_4587 matrixStack,
            class_4597 vertexConsumerProvider,
            int light,
            T livingEntity, // LivingEntity
            float limbAngle,
            float limbDistance,
            float tickDelta,
            float animationProgress,
            float headYaw,
            float headPitch
    ) {
        // Check if the weak spot is active for this entity
        Boolean isWeakSpotActive = livingEntity.getAttached(WeakSpotAttachment.WEAK_SPOT_ACTIVE);
        // Boolean.TRUE.equals treats a missing (null) attachment as inactive without unboxing it.
        if (!Boolean.TRUE.equals(isWeakSpotActive)) {
            return;
        }

        // Use entity UUID for deterministic randomness
        class_5819 random = class_5819.method_43049(livingEntity.method_5667().getMostSignificantBits());

        M entityModel = method_17165();

        // The push comes before the provider check, so the pop below stays balanced whether or not
        // the model is a RandomPartProvider.
        matrixStack.method_22903();

        // Only proceed if the model supports RandomPartProvider
        if (entityModel instanceof RandomPartProvider provider) {
            // Pick a random part from the model
            class_3545<class_630, String> randomPart =
                    provider.countereds_weak_spots_template_1_21_1$getRandomPart(random);

            // Call the implementation's render method
            this.renderAtPart(
                    randomPart,
                    matrixStack,
                    vertexConsumerProvider,
                    light,
                    livingEntity,
                    tickDelta
            );
        }

        matrixStack.method_22909();
    }
}
