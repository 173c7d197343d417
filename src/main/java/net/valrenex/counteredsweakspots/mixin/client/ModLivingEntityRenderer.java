/*
 * Adds a WeakSpotFeatureRenderer to every class_922 renderer on the client by injecting at the end
 * of its constructor, so each renderer instance gets the feature exactly once. The protected
 * addFeature method is reached through the LivingEntityRendererAccessor invoker.
 */
package net.valrenex.counteredsweakspots.mixin.client;

import net.valrenex.counteredsweakspots.client.WeakSpotFeatureRenderer;
import net.valrenex.counteredsweakspots.mixin.accessors.LivingEntityRendererAccessor;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(value = EnvType.CLIENT)
@Mixin(class_922.class)
public abstract class ModLivingEntityRenderer<T extends class_1309, M extends class_583<T>>{

    /**
     * TAIL runs after the constructor body, so the renderer is fully built before the new feature
     * receives a reference to it.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void onInit(class_5617.class_5618 ctx, class_583 model, float shadowRadius, CallbackInfo ci) {
        // The raw cast works because Mixin applies the accessor interface to class_922 at runtime;
        // the cast through Object below is needed because javac sees this mixin class, not
        // class_922.
        LivingEntityRendererAccessor<T, M> accessor = (LivingEntityRendererAccessor) this;
        accessor.invokeAddFeature(new WeakSpotFeatureRenderer<>(ctx, (class_922) (Object) this));
    }
}
