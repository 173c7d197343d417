// Stand-in for Minecraft's AnimalModel.
package net.minecraft;

public abstract class class_4592<E extends class_1297> extends class_583<E> {
    /**
     * Stored only; Minecraft shifts child heads by these.
     */
    private final float childHeadYOffset;
    private final float childHeadZOffset;

    protected class_4592() {
        this(5.0F, 2.0F);
    }

    protected class_4592(float childHeadYOffset, float childHeadZOffset) {
        this.childHeadYOffset = childHeadYOffset;
        this.childHeadZOffset = childHeadZOffset;
    }
}
