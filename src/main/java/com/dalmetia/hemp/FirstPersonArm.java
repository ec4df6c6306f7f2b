package com.dalmetia.hemp;

import com.dalmetia.hemp.item.BongItem;
import com.dalmetia.hemp.item.SmokableItem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_742;
import net.minecraft.class_7833;

/**
 * First-person grip transform for smoking items.
 *
 * While the item is in use, the held item is moved from its rest grip toward
 * the mouth along a short frame ramp, raised and tilted as it goes.
 */
@Environment(EnvType.CLIENT)
public final class FirstPersonArm {

    @Environment(EnvType.CLIENT)
    public enum Kind {
        /** Smokable items. */
        JOINT(32, new float[][]{
                {0.7001f, -0.4598f, -1.08f},
                {0.4764f, -0.3994f, -0.8733f},
                {0.2611f, -0.3012f, -0.6502f},
                {0.1070f, -0.2034f, -0.4607f},
                {0.0278f, -0.1464f, -0.3492f}
        }),
        /** Bongs. */
        BONG(40, new float[][]{
                {0.7000f, -0.4600f, -1.08f},
                {0.4976f, -0.3826f, -0.9119f},
                {0.2957f, -0.3063f, -0.7441f},
                {0.1275f, -0.2424f, -0.6046f},
                {0.0269f, -0.2041f, -0.5214f}
        });

        final int useTicks;
        /**
         * Every row needs three floats, x, y and z, and there must be exactly five rows.
         */
        final float[][] grip; // grip[0] = rest, grip[1..4] = held frame 1..4 along the smoke ramp

        Kind(int useTicks, float[][] grip) {
            this.useTicks = useTicks;
            this.grip = grip;
        }
    }

    // Lift intensity per frame (index 0 = rest, 1..4 = held frames).
    private static final float[] LIFT = { 0f, 0.30f, 0.60f, 0.85f, 1.00f };
    // Tilt of the raised item about the x axis at full lift.
    private static final float MAX_TILT_DEG = 40f;

    // Extra offsets applied on top of the grip table, scaled by lift:
    // the item is dropped slightly and pushed outward to the arm's side.
    private static final float HAND_DROP = 0.07f;
    private static final float HAND_OUT = 0.04f;

    private FirstPersonArm() {}

    // Identify the item kind (null = not a smoking item).
    public static Kind kindOf(class_1799 stack) {
        if (stack.method_7909() instanceof SmokableItem) return Kind.JOINT;
        if (stack.method_7909() instanceof BongItem) return Kind.BONG;
        return null;
    }

    // Frame 0 = rest, 1..4 = position on the smoking ramp, by use ticks elapsed.
    private static int frame(class_742 player, class_1268 hand, Kind kind) {
        // Only the hand currently using the item is animated; the other hand, or no use at all,
        // stays at rest.
        if (!player.method_6115() || player.method_6058() != hand) return 0;
        int total = kind.useTicks;
        // Remaining use ticks count down, so elapsed is total minus remaining; elapsed below 1
        // still yields frame 1, never 0, while the item is in use.
        int elapsed = total - player.method_6014();
        if (elapsed < 1) return 1;
        if (elapsed < 2) return 2;
        if (elapsed < 3) return 3;
        // Holds frame 4 from the third tick until four ticks before the end, then steps back down
        // 3, 2, 1. With JOINT's 32 use ticks, elapsed 3..27 gives frame 4; 28 gives 3, 29 gives 2,
        // and 30 or more gives 1.
        if (elapsed < total - 4) return 4;
        if (elapsed < total - 3) return 3;
        if (elapsed < total - 2) return 2;
        return 1;
    }

    /**
     * Shift the held first-person item toward the mouth.
     *
     * Moves the pose to the current frame's grip (mirrored for the left arm),
     * tilts it by the frame's lift, then removes the rest grip offset.
     */
    public static void applyFollow(class_4587 poseStack, class_742 player,
                                   class_1268 hand, Kind kind, boolean rightArm) {
        int f = frame(player, hand, kind);
        if (f == 0) return;
        float side = rightArm ? 1f : -1f;
        float[] rest = kind.grip[0];
        float[] target = kind.grip[f];
        // LIFT is indexed by the same frame as grip, so both arrays must keep five entries in
        // matching order.
        float lift = LIFT[f];

        // Only x is mirrored by side, so the left arm moves outward to its own side; y and z are
        // shared by both arms.
        float tx = side * (target[0] + HAND_OUT * lift);
        float ty = target[1] - HAND_DROP * lift;
        float tz = target[2];
        poseStack.method_46416(tx, ty, tz);
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(MAX_TILT_DEG * lift));
        // The rest grip is subtracted after the rotation, so the tilt pivots about the target grip
        // point rather than the rest position.
        poseStack.method_46416(-side * rest[0], -rest[1], -rest[2]);
    }
}
