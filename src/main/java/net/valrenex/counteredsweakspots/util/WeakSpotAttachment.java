/*
 * Registers two defaulted Fabric attachment types keyed under the mod id: a flag for whether a
 * weak spot is active, and a pair of corner vectors for its box.
 */
package net.valrenex.counteredsweakspots.util;

import net.valrenex.counteredsweakspots.CounteredsWeakSpots;
import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_2960;
import net.minecraft.class_3545;

import org.joml.Vector3f;

public class WeakSpotAttachment {

    /**
     * A target with no stored value reads false, so the weak spot stays off until set.
     */
    @SuppressWarnings("UnstableApiUsage")
    public static final AttachmentType<Boolean> WEAK_SPOT_ACTIVE = AttachmentRegistry.createDefaulted(
            class_2960.method_60655(CounteredsWeakSpots.MOD_ID, "weak_spot_active"),
            () -> false
    );

    /**
     * The supplier builds fresh zero vectors each time it runs, so mutable defaults are not shared
     * between calls.
     */
    @SuppressWarnings({"UnstableApiUsage", "deprecation", "SuspiciousNameCombination"})
    public static final AttachmentType<class_3545<Vector3f, Vector3f>> WEAK_SPOT_POS = AttachmentRegistry.createDefaulted(
            class_2960.method_60655(CounteredsWeakSpots.MOD_ID, "weak_spot_pos"),
            () -> new class_3545<>(new Vector3f(0.0F, 0.0F, 0.0F), new Vector3f(0.0F, 0.0F, 0.0F))
    );

    /**
     * Empty; calling it initializes the class, which registers both static fields.
     */
    public static void register() {}
}
