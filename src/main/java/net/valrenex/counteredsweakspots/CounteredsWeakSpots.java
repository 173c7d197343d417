/*
 * Sets up the mod by registering the weak-spot attachments, then a client-to-server payload type
 * and a receiver for it. The receiver passes its work to method_5682().execute. That task looks up
 * the payload's entity id in the sender's world and, if the entity is a class_1309, stores the min
 * and max positions as a class_3545 pair and sets WEAK_SPOT_ACTIVE to true.
 */
package net.valrenex.counteredsweakspots;

import net.valrenex.counteredsweakspots.networking.WeakSpotPayload;
import net.valrenex.counteredsweakspots.util.WeakSpotAttachment;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1309;
import net.minecraft.class_3545;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CounteredsWeakSpots implements ModInitializer {
    public static final String MOD_ID = "countereds-weak-spots";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Countered's Weak Spots");
        WeakSpotAttachment.register();

        // The payload type is registered before the receiver, because Fabric needs the ID and
        // codec known before a receiver for it can be added.
        PayloadTypeRegistry.playC2S().register(WeakSpotPayload.ID, WeakSpotPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(WeakSpotPayload.ID, (payload, context) -> {
            var player = context.player();
            player.method_5682().execute(() -> {
                var target = player.method_37908().method_8469(payload.entityId());
                // Ids that resolve to nothing, or to an entity that is not a class_1309, are
                // dropped with no reply.
                if (target instanceof class_1309 livingEntity) {
                    livingEntity.setAttached(WeakSpotAttachment.WEAK_SPOT_POS,
                            new class_3545<>(payload.minPos(), payload.maxPos()));
                    livingEntity.setAttached(WeakSpotAttachment.WEAK_SPOT_ACTIVE, true);
                }
            });
        });
    }
}
