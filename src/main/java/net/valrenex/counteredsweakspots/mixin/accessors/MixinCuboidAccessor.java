/*
 * Accessor that returns the sides array of the nested class_630.class_628 type when an instance is
 * cast to this interface.
 */
package net.valrenex.counteredsweakspots.mixin.accessors;

import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_630.class_628.class)
public interface MixinCuboidAccessor {
    @Accessor("sides")
    class_630.class_593[] getSides();
}
