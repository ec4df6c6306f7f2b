// Stand-in for the game's LookControl (net.minecraft.entity.ai.control.LookControl): turns a mob's head toward things.
package net.minecraft;

public class class_1333 {
    private final class_1297 entity;

    public class_1333(class_1297 entity) {
        this.entity = entity;
    }

    /** lookAt: the entity turns to face the other's eyes. */
    public void method_35111(class_1297 target) {
        double dx = target.method_23317() - entity.method_23317();
        double dy = target.method_23320() - entity.method_23320();
        double dz = target.method_23321() - entity.method_23321();
        if (dx == 0 && dy == 0 && dz == 0) return;
        float yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
        // Unlike the game, which turns the head a limited step each tick, the whole entity turns
        // at once.
        float pitch = (float) Math.toDegrees(-Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        entity.setRotation(yaw, pitch);
    }
}
