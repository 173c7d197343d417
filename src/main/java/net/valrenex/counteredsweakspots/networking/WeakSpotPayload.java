/*
 * Carries a weak-spot box, given by two corner vectors, together with an entity id, and pairs it
 * with a fixed identifier and a codec that writes and reads those three fields.
 */
package net.valrenex.counteredsweakspots.networking;

import net.valrenex.counteredsweakspots.CounteredsWeakSpots;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.joml.Vector3f;

public record WeakSpotPayload(Vector3f minPos, Vector3f maxPos, int entityId) implements class_8710 {
    public static final class_8710.class_9154<WeakSpotPayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655(CounteredsWeakSpots.MOD_ID, "weak_spot_box"));

    /**
     * Fields are encoded as minPos, maxPos, then entityId, and the decoded values are passed to
     * the constructor in that same order.
     */
    public static final class_9139<class_9129, WeakSpotPayload> CODEC = class_9139.method_56436(
            class_9135.field_48558, WeakSpotPayload::minPos,
            class_9135.field_48558, WeakSpotPayload::maxPos,
            class_9135.field_49675, WeakSpotPayload::entityId,
            WeakSpotPayload::new
    );

    /**
     * Every instance returns the one shared ID, built from the mod id and "weak_spot_box".
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
