/*
 * Ties player attacks on class_1657 to weak spots. When attack stores its third boolean local,
 * that value is replaced based on the target's WEAK_SPOT_POS and WEAK_SPOT_ACTIVE attachments and
 * on whether the player's view ray crosses the weak-spot box. A target with no position keeps the
 * original value. Otherwise only a hit while the flag is active yields true, and every attack that
 * reaches the box test clears the flag. On each tick where method_5715 is true, the flag is set on
 * the other entities near the player.
 */
package net.valrenex.counteredsweakspots.mixin.server;

import java.util.List;
import java.util.Optional;

import net.valrenex.counteredsweakspots.util.WeakSpotAttachment;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class ModPlayerEntityMixin extends class_1309 {

    protected ModPlayerEntityMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }

    @ModifyVariable(method = "attack", at = @At(value = "STORE"), ordinal = 2)
    private boolean modifyCritCondition(boolean original, class_1297 entity) {
        // Without a stored position no box can be built, so the original value is kept while the
        // flag is still set to true.
        if(entity.getAttached(WeakSpotAttachment.WEAK_SPOT_POS) == null){
            entity.setAttached(WeakSpotAttachment.WEAK_SPOT_ACTIVE, true);
            return original;
        }
        // An inactive or missing flag yields false and sets the flag to true for the next attack.
        if (!Boolean.TRUE.equals(entity.getAttached(WeakSpotAttachment.WEAK_SPOT_ACTIVE))) {
            entity.setAttached(WeakSpotAttachment.WEAK_SPOT_ACTIVE, true);
            return false;
        }
        // The attachment's two vectors become opposite corners of the box, and their components
        // are copied into new class_243 objects.
        class_243 min = new class_243(entity.getAttached(WeakSpotAttachment.WEAK_SPOT_POS).method_15442().x, entity.getAttached(WeakSpotAttachment.WEAK_SPOT_POS).method_15442().y, entity.getAttached(WeakSpotAttachment.WEAK_SPOT_POS).method_15442().z);
        class_243 max = new class_243(entity.getAttached(WeakSpotAttachment.WEAK_SPOT_POS).method_15441().x, entity.getAttached(WeakSpotAttachment.WEAK_SPOT_POS).method_15441().y, entity.getAttached(WeakSpotAttachment.WEAK_SPOT_POS).method_15441().z);
        class_238 weakSpotHitbox = new class_238(min, max);
        if (isCrosshairOnWeakSpot((class_1657) (Object) this, weakSpotHitbox)) {
            entity.setAttached(WeakSpotAttachment.WEAK_SPOT_ACTIVE, false);
            return true;
        }
        // A miss also clears the flag, so each active spot allows only one attempt.
        entity.setAttached(WeakSpotAttachment.WEAK_SPOT_ACTIVE, false);
        return false;
    }

    @Unique
    private boolean isCrosshairOnWeakSpot(class_1657 player, class_238 weakSpot) {
        class_243 cameraPos = player.method_5836(1.0F);
        class_243 lookVec = player.method_5828(1.0F);
        // The ray runs from method_5836 along method_5828 scaled by 5.0. For example, looking
        // along +x from (0,64,0) ends the ray at (5,64,0).
        class_243 rayEnd = cameraPos.method_1019(lookVec.method_1021(5.0));
        // method_992 gives a point only when the segment meets the box, so its presence alone
        // decides the result.
        Optional<class_243> rayHit = weakSpot.method_992(cameraPos, rayEnd);
        return rayHit.isPresent();
    }

    @Inject(method = "tick", at = @At("HEAD"))
    private void sneakCheck(CallbackInfo ci) {
        if(this.method_5715()){
            class_2338 pos = this.method_24515();
            class_1937 world = this.method_37908();

            // The player is passed as the entity to leave out, and the search box is the player's
            // block grown by 10.0. Every entity found gets the flag set on each tick the condition
            // holds.
            List<class_1297> entityList = world.method_8335(this, new class_238(pos).method_1014(10.0));
            for (class_1297 entity : entityList) {
                entity.setAttached(WeakSpotAttachment.WEAK_SPOT_ACTIVE,true);
            }
        }

    }
}
