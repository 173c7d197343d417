/*
 * Keeps a weak-spot flag, stored as the WEAK_SPOT_ACTIVE attachment, on every class_1309 and times
 * it out. The flag starts false when the data tracker is set up. On each tick a private counter
 * advances while the flag is true, and the flag is cleared once the counter reaches 100.
 */
package net.valrenex.counteredsweakspots.mixin.server;

import net.valrenex.counteredsweakspots.util.WeakSpotAttachment;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2945;
import net.minecraft.class_8149;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class ModLivingEntityMixin extends class_1297 implements class_8149 {

    @Shadow
    public abstract class_1309 method_49107();

    public ModLivingEntityMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Injecting at the end of initDataTracker gives each new entity an explicit false instead of
     * no attachment.
     */
    @Inject(method = "initDataTracker", at = @At("TAIL"))
    private void onInit(class_2945.class_9222 builder, CallbackInfo ci) {
        setAttached(WeakSpotAttachment.WEAK_SPOT_ACTIVE, false);
    }

    /**
     * Counts the ticks the flag has stayed true. It lives only on this instance and is not part of
     * the attachment.
     */
    @Unique
    private int timer = 0;
    @Inject(method = "tick", at = @At("HEAD"))
    public void tick(CallbackInfo ci) {
        // Example: a flag set true with the timer at 0 climbs to 100 over 100 ticks. On the next
        // tick neither of the first two branches matches, so the else branch clears the flag.
        if(Boolean.TRUE.equals(getAttached(WeakSpotAttachment.WEAK_SPOT_ACTIVE)) && timer < 100){
            timer++;
        }else if(Boolean.FALSE.equals(getAttached(WeakSpotAttachment.WEAK_SPOT_ACTIVE)) && timer != 0){
            timer = 0;
            setAttached(WeakSpotAttachment.WEAK_SPOT_ACTIVE, true);
        }else{
            setAttached(WeakSpotAttachment.WEAK_SPOT_ACTIVE, false);
            timer = 0;
        }
    }
}
