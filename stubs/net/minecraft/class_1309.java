// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 implements class_8149 {
    public float health = 20.0F;
    public boolean baby;
    class_1309 attacker;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    protected void initDataTracker(class_2945.class_9222 builder) {
    }

    /**
     * Empty here; Minecraft's tick runs movement, damage and status updates.
     */
    public void tick() {
    }

    public boolean method_6109() {
        return baby;
    }

    public class_1309 method_49107() {
        return attacker;
    }
}
