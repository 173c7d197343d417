/*
 * Gives class_572 models a list of six labelled parts, built once when the two-argument
 * constructor finishes, and implements RandomPartProvider by picking one of them at random. Each
 * entry pairs a shadowed class_630 field with a fixed label such as "head" or "left_leg". The
 * picked pair is returned as-is to callers of getRandomPart.
 */
package net.valrenex.counteredsweakspots.mixin.client.entitymodels;

import java.util.ArrayList;
import java.util.function.Function;

import net.valrenex.counteredsweakspots.util.RandomPartProvider;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_3545;
import net.minecraft.class_3881;
import net.minecraft.class_3882;
import net.minecraft.class_4592;
import net.minecraft.class_572;
import net.minecraft.class_5819;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_572.class)
public abstract class ModBipedEntityModelMixin<T extends class_1309> extends class_4592<T> implements class_3881, class_3882, RandomPartProvider {
    @Shadow
    @Final
    public class_630 field_3391;
    @Shadow
    @Final
    public class_630 field_3398;
    @Shadow
    @Final
    public class_630 field_3401;
    @Shadow
    @Final
    public class_630 field_27433;
    @Shadow
    @Final
    public class_630 field_3392;
    @Shadow
    @Final
    public class_630 field_3397;

    /**
     * Holds six entries after onInit runs, and the insertion order fixes which index maps to which
     * part.
     */
    @Unique
    private ArrayList<class_3545<class_630, String>> partTypes;

    /**
     * The descriptor ties the injection to the constructor that takes a class_630 and a Function.
     * TAIL ensures the shadowed part fields are assigned before they are read here.
     */
    @Inject(method = "<init>(Lnet/minecraft/class_630;Ljava/util/function/Function;)V", at = @At("TAIL"))
    private void onInit(class_630 root, Function renderLayerFactory, CallbackInfo ci) {
        partTypes = new ArrayList<>();
        partTypes.add(new class_3545<>(field_3398, "head"));
        partTypes.add(new class_3545<>(field_3391, "body"));
        partTypes.add(new class_3545<>(field_3401, "right_arm"));
        partTypes.add(new class_3545<>(field_27433, "left_arm"));
        partTypes.add(new class_3545<>(field_3392, "right_leg"));
        partTypes.add(new class_3545<>(field_3397, "left_leg"));
    }

    @Override
    public class_3545<class_630, String> countereds_weak_spots_template_1_21_1$getRandomPart(class_5819 random) {
        // The result of method_43048 with the list size is used as the index. For example, a
        // result of 2 gives the right_arm pair.
        return partTypes.get(random.method_43048(partTypes.size()));
    }

}
