/*
 * Implements RandomPartProvider for class_5597 models. It takes the root part from method_32008
 * and collects each direct child found under a fixed set of names. Each name is tested with
 * method_41919 before method_32086 fetches it, so absent names are skipped. One collected part is
 * chosen at random and labelled "child_part". A model with none of the names falls back to its
 * root, labelled "root".
 */
package net.valrenex.counteredsweakspots.mixin.client.entitymodels;

import java.util.ArrayList;
import java.util.List;

import net.valrenex.counteredsweakspots.util.RandomPartProvider;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_3545;
import net.minecraft.class_5597;
import net.minecraft.class_5819;
import net.minecraft.class_583;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Environment(EnvType.CLIENT)
@Mixin(class_5597.class)
public abstract class ModSinglePartEntityModelMixin<E extends class_1297> extends class_583<E> implements RandomPartProvider {

    @Shadow
    public abstract class_630 method_32008();

    @Override
    public class_3545<class_630, String> countereds_weak_spots_template_1_21_1$getRandomPart(class_5819 random) {
        class_630 root = this.method_32008();
        // The list is rebuilt on every call, so it reflects the root's current children. The order
        // of the checks below only fixes which index maps to which part.
        List<class_630> children = new ArrayList<>();

        // Each fetch is guarded by its own existence check, so method_32086 is only reached for
        // names the root reports having.
        if (root.method_41919("head")) {
            children.add(root.method_32086("head"));
        }
        if (root.method_41919("body")) {
            children.add(root.method_32086("body"));
        }
        if (root.method_41919("left_arm")) {
            children.add(root.method_32086("left_arm"));
        }
        if (root.method_41919("right_arm")) {
            children.add(root.method_32086("right_arm"));
        }
        if (root.method_41919("left_leg")) {
            children.add(root.method_32086("left_leg"));
        }
        if (root.method_41919("right_leg")) {
            children.add(root.method_32086("right_leg"));
        }
        // The remaining names cover other layouts: split bodies, middle legs and numbered bodies.
        // A model matching several groups contributes parts from all of them.
        if (root.method_41919("body_front")) {
            children.add(root.method_32086("body_front"));
        }
        if (root.method_41919("body_back")) {
            children.add(root.method_32086("body_back"));
        }
        if (root.method_41919("right_hind_leg")) {
            children.add(root.method_32086("right_hind_leg"));
        }
        if (root.method_41919("left_hind_leg")) {
            children.add(root.method_32086("left_hind_leg"));
        }
        if (root.method_41919("right_middle_hind_leg")) {
            children.add(root.method_32086("right_middle_hind_leg"));
        }
        if (root.method_41919("left_middle_hind_leg")) {
            children.add(root.method_32086("left_middle_hind_leg"));
        }
        if (root.method_41919("right_middle_front_leg")) {
            children.add(root.method_32086("right_middle_front_leg"));
        }
        if (root.method_41919("left_middle_front_leg")) {
            children.add(root.method_32086("left_middle_front_leg"));
        }
        if (root.method_41919("right_front_leg")) {
            children.add(root.method_32086("right_front_leg"));
        }
        if (root.method_41919("left_front_leg")) {
            children.add(root.method_32086("left_front_leg"));
        }
        if (root.method_41919("body0")) {
            children.add(root.method_32086("body0"));
        }
        if (root.method_41919("body1")) {
            children.add(root.method_32086("body1"));
        }

        // Checks tentacle0 through tentacle8, the most tentacles any model has.
        for (int i = 0; i < 9; i++) {
            // The name is built from the loop index, so i = 3 checks "tentacle3".
            if (root.method_41919("tentacle" + i)) {
                children.add(root.method_32086("tentacle" + i));
            }
        }

        // For example, with head, body and four legs found, children holds six parts, and
        // method_43048(6) supplies the index of the part returned.
        if (!children.isEmpty()) {
            return new class_3545<>(children.get(random.method_43048(children.size())), "child_part");
        }

        // Reached only when none of the names exist; the "root" label lets callers tell this case
        // apart from a picked child.
        return new class_3545<>(root, "root");
    }

}
