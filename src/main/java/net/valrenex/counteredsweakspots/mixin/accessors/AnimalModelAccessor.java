/*
 * Mixin accessor that lets other code read the childHeadYOffset and childHeadZOffset float fields
 * of class_4592 after casting an instance to this interface.
 */
package net.valrenex.counteredsweakspots.mixin.accessors;

import net.minecraft.class_1297;
import net.minecraft.class_4592;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_4592.class)
public interface AnimalModelAccessor<E extends class_1297> {
    @Accessor("childHeadYOffset")
    float getChildHeadYOffset();
    @Accessor("childHeadZOffset")
    float getChildHeadZOffset();
}
