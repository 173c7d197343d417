/*
 * Lets an implementer pick a part at random, returning it paired with a string.
 */
package net.valrenex.counteredsweakspots.util;

import net.minecraft.class_3545;
import net.minecraft.class_5819;
import net.minecraft.class_630;

public interface RandomPartProvider {
    class_3545<class_630, String> countereds_weak_spots_template_1_21_1$getRandomPart(class_5819 random);
}
