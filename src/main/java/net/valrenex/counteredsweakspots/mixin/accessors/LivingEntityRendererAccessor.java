/*
 * Mixin invoker that lets other code call the addFeature method of class_922 by casting an
 * instance to this interface, passing a class_3887 and getting back its boolean result.
 */
package net.valrenex.counteredsweakspots.mixin.accessors;

import net.minecraft.class_1309;
import net.minecraft.class_3887;
import net.minecraft.class_583;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_922.class)
public interface LivingEntityRendererAccessor<T extends class_1309, M extends class_583<T>> {
    @Invoker("addFeature")
    boolean invokeAddFeature(class_3887<T, M> featureRenderer);
}
