/*
 * Draws one model part of a living entity in the lightning render layer and sends the server the
 * axis-aligned world box its vertices span, with the entity's id. The constructor keeps the
 * context's entity render dispatcher so that each renderAtPart call can read the camera position.
 * renderAtPart moves the matrix stack into the named part's space, emits every face vertex with
 * the given light, and sends one WeakSpotPayload per call.
 */
package net.valrenex.counteredsweakspots.client;

import net.valrenex.counteredsweakspots.mixin.accessors.AnimalModelAccessor;
import net.valrenex.counteredsweakspots.mixin.accessors.MixinCuboidAccessor;
import net.valrenex.counteredsweakspots.mixin.accessors.ModelPartAccessor;
import net.valrenex.counteredsweakspots.networking.WeakSpotPayload;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_3545;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_630;
import net.minecraft.class_898;
import net.minecraft.class_922;

import org.joml.Matrix4f;
import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class WeakSpotFeatureRenderer<T extends class_1309, M extends class_583<T>> extends ModStuckObjectsFeatureRenderer<T, M> {
    private final class_898 dispatcher;

    public WeakSpotFeatureRenderer(class_5617.class_5618 ctx, class_922<T, M> entityRenderer) {
        super(entityRenderer);
        this.dispatcher = ctx.method_32166();
    }

    /**
     * Draws the part's cuboids and sends the server the world box they span: the drawn vertices
     * plus the camera position.
     */
    @Override
    protected void renderAtPart(
            class_3545<class_630, String> modelPart,
            class_4587 matrixStack,
            class_4597 vertexConsumerProvider,
            int light,
            T livingEntity,
            float tickDelta
    ) {
        class_630 part = modelPart.method_15442();
        // Moves a baby's head as the game does before drawing it.
        if ("head".equals(modelPart.method_15441()) && livingEntity.method_6109()
                && method_17165() instanceof AnimalModelAccessor<?> animalModel) {
            // Offsets are in model pixels, so dividing by 16 gives blocks: a Y offset of 5 moves
            // the head 0.3125.
            matrixStack.method_22904(0.0, animalModel.getChildHeadYOffset() / 16.0F, animalModel.getChildHeadZOffset() / 16.0F);
        }
        // This must run before the matrix is read below, or the part's own pivot and rotation
        // would be missing from every vertex.
        part.method_22703(matrixStack);

        Matrix4f matrix = matrixStack.method_23760().method_23761();
        class_4588 buffer = vertexConsumerProvider.getBuffer(class_1921.method_23593());
        class_243 camera = dispatcher.field_4686.method_19326();
        // Infinite seeds let the first vertex set both corners; a part with no cuboids sends them
        // unchanged.
        Vector3f min = new Vector3f(Float.POSITIVE_INFINITY);
        Vector3f max = new Vector3f(Float.NEGATIVE_INFINITY);
        for (class_630.class_628 cuboid : ((ModelPartAccessor) part).getCuboids()) {
            for (class_630.class_593 side : ((MixinCuboidAccessor) cuboid).getSides()) {
                for (Vector3f vertex : side.field_3502) {
                    // Model vertices are in sixteenths of a block; the copy keeps div, which works
                    // in place, from changing the cuboid's stored vertex.
                    Vector3f pos = matrix.transformPosition(new Vector3f(vertex).div(16.0F));
                    buffer.method_22912(pos.x, pos.y, pos.z).method_60803(light);
                    // The camera is added only after the vertex is emitted, because pos is reused:
                    // the buffer takes camera-relative positions and the server gets world ones.
                    pos.add((float) camera.x(), (float) camera.y(), (float) camera.z());
                    min.min(pos);
                    max.max(pos);
                }
            }
        }
        ClientPlayNetworking.send(new WeakSpotPayload(min, max, livingEntity.method_5628()));
    }
}
