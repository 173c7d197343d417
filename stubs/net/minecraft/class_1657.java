// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
    public class_1657(class_1937 world) {
        super(new class_1299<>(0.6F, 1.8F), world);
    }

    public void tick() {
        super.tick();
    }

    public void attack(class_1297 target) {
        float damage = 1.0F;
        boolean charged = true;
        boolean knockback = charged && sprinting;
        // Only falling counts here; Minecraft also excludes hits on the ground, on ladders, in
        // water, under blindness and while sprinting.
        boolean critical = charged && fallDistance > 0.0F && target instanceof class_1309;
        if (critical) {
            damage *= 1.5F;
        }
        if (target instanceof class_1309 living) {
            living.health -= damage;
            living.attacker = this;
        }
    }
}
