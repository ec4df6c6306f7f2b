/*
 * Defines an ashtray block whose state holds an ash count from 0 to 4 and a roach count from 0 to
 * 6. Static helpers let other code find the first ashtray in a box around a position and add ash
 * from a smoker (only when the config bonus is on) or a roach; both return false when the tray is
 * full or missing. The handler with a stack stubs out a lit smokable, adds a roach, or trades
 * three roaches and a rolling paper for a joint. The handler without a stack empties ash first and
 * roaches on a later use, and a display tick puffs particles while anything is inside.
 */
package com.dalmetia.hemp.block;

import com.dalmetia.hemp.HempConfig;
import com.dalmetia.hemp.HighHandler;
import com.dalmetia.hemp.ModComponents;
import com.dalmetia.hemp.ModItems;
import com.dalmetia.hemp.item.SmokableItem;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Collects tapped ash and roaches from smokers within three blocks.
 * Three roaches and a rolling paper roll a new joint.
 */
public class AshtrayBlock extends class_2248 {
    public static final int MAX_ASH = 4;
    public static final int MAX_ROACHES = 6;
    public static final int RANGE = 3;

    /**
     * Property ranges come from the caps, so every write must stay within 0..MAX_ASH and
     * 0..MAX_ROACHES; the callers below check or clamp before writing.
     */
    public static final class_2758 ASH = class_2758.method_11867("ash", 0, MAX_ASH);
    public static final class_2758 ROACHES = class_2758.method_11867("roaches", 0, MAX_ROACHES);

    private static final class_265 SHAPE = class_2248.method_9541(3, 0, 3, 13, 3, 13);

    public AshtrayBlock(class_4970.class_2251 properties) {
        super(properties);
        // The default state starts with both counts at 0.
        method_9590(this.field_10647.method_11664()
                .method_11657(ASH, 0).method_11657(ROACHES, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(ASH, ROACHES);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    /** First ashtray within RANGE sideways and two blocks up or down, or null. */
    private static class_2338 find(class_3218 level, class_2338 center) {
        // Scans a 7x5x7 box, RANGE each way sideways and 2 up or down; the first match in
        // iteration order wins, not the nearest.
        for (class_2338 p : class_2338.method_10097(
                center.method_10069(-RANGE, -2, -RANGE), center.method_10069(RANGE, 2, RANGE))) {
            if (level.method_8320(p).method_26204() instanceof AshtrayBlock) {
                return p.method_10062();
            }
        }
        return null;
    }

    /** Tap ash into a nearby ashtray. False = disabled, no ashtray or it is full. */
    public static boolean tapAsh(class_3218 level, class_1309 smoker) {
        // With the bonus off, no search happens and the caller sees false.
        if (!HempConfig.INSTANCE.ashtrayBonus) return false;
        class_2338 pos = find(level, smoker.method_24515());
        if (pos == null) return false;
        class_2680 state = level.method_8320(pos);
        // A full tray rejects the tap, and only a player smoker is told why.
        if (state.method_11654(ASH) >= MAX_ASH) {
            if (smoker instanceof class_1657 p) HighHandler.message(p, "message.freaks_hemp.ashtray_full");
            return false;
        }
        level.method_8652(pos, state.method_11657(ASH, state.method_11654(ASH) + 1), 3);
        // The trail starts half a block along method_5828 from method_33571 and ends at the tray's
        // method_24953 point, both lowered 0.3.
        class_243 from = smoker.method_33571().method_1019(smoker.method_5828(1.0F).method_1021(0.5))
                .method_1031(0, -0.3, 0);
        class_243 to = class_243.method_24953(pos).method_1031(0, -0.3, 0);
        // Seven points from i/6 = 0 to 1 inclusive, so the trail covers both endpoints.
        for (int i = 0; i <= 6; i++) {
            class_243 p = from.method_35590(to, i / 6.0);
            level.method_65096(class_2398.field_22247, p.field_1352, p.field_1351, p.field_1350, 2, 0.03, 0.03, 0.03, 0.0);
        }
        return true;
    }

    /** Put a roach into an ashtray near center. False = full or no ashtray. */
    public static boolean tryDeposit(class_3218 level, class_2338 center) {
        // Unlike tapAsh, this ignores the ashtray config flag and sends no message when full.
        class_2338 pos = find(level, center);
        if (pos == null) return false;
        class_2680 state = level.method_8320(pos);
        if (state.method_11654(ROACHES) >= MAX_ROACHES) return false;
        level.method_8652(pos, state.method_11657(ROACHES, state.method_11654(ROACHES) + 1), 3);
        level.method_65096(class_2398.field_11251, pos.method_10263() + 0.5, pos.method_10264() + 0.2,
                pos.method_10260() + 0.5, 6, 0.1, 0.05, 0.1, 0.01);
        return true;
    }

    @Override
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
                                     class_1657 player, class_1268 hand, class_3965 hit) {
        // Checks run in order: lit smokable, then roach, then paper; anything else, including a
        // paper with fewer than 3 roaches, ends with field_52423.
        int roaches = state.method_11654(ROACHES);

        // Stubbing a lit smokable out in the tray puts it out and adds ash.
        if (stack.method_7909() instanceof SmokableItem && SmokableItem.isLit(stack)) {
            // Removing the LIT component puts it out; ash is clamped at MAX_ASH, so stubbing into
            // a full tray still puts it out but adds no ash.
            stack.method_57381(ModComponents.LIT);
            world.method_8652(pos, state.method_11657(ASH,
                    Math.min(MAX_ASH, state.method_11654(ASH) + 1)), 3);
            world.method_8396(null, pos, class_3417.field_15102,
                    class_3419.field_15245, 0.4F, 1.8F);
            HighHandler.message(player, "message.freaks_hemp.stubbed_out");
            return class_1269.field_5812;
        }
        // A tray already at MAX_ROACHES lets the roach fall through like any other stack.
        if (stack.method_31574(ModItems.ROACH) && roaches < MAX_ROACHES) {
            if (!player.method_68878()) stack.method_7934(1);
            world.method_8652(pos, state.method_11657(ROACHES, roaches + 1), 3);
            return class_1269.field_5812;
        }
        if (stack.method_31574(ModItems.ROLLING_PAPER) && roaches >= 3) {
            if (!player.method_68878()) stack.method_7934(1);
            // Three roaches are spent per joint, e.g. 5 roaches leaves 2.
            world.method_8652(pos, state.method_11657(ROACHES, roaches - 3), 3);
            class_1799 joint = new class_1799(ModItems.JOINT);
            // When method_7394 cannot take the joint, it drops above the tray instead of being
            // lost.
            if (!player.method_31548().method_7394(joint)) {
                class_2248.method_9577(world, pos.method_10084(), joint);
            }
            world.method_8396(null, pos, class_3417.field_17481,
                    class_3419.field_15245, 1.0F, 1.3F);
            HighHandler.message(player, "message.freaks_hemp.roach_recycled");
            return class_1269.field_5812;
        }
        return class_1269.field_52423;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        int ash = state.method_11654(ASH);
        int roaches = state.method_11654(ROACHES);
        // An empty tray ends with field_5811 and changes nothing.
        if (ash == 0 && roaches == 0) return class_1269.field_5811;
        // State only changes in a class_3218 world; anywhere else the use still returns field_5812
        // without dropping anything.
        if (world instanceof class_3218 level) {
            // Ash is emptied first and roaches only once ash is 0, e.g. 2 ash and 4 roaches take
            // two uses.
            if (ash > 0) {
                class_2248.method_9577(world, pos.method_10084(), new class_1799(ModItems.ASH, ash));
                world.method_8652(pos, state.method_11657(ASH, 0), 3);
                level.method_65096(class_2398.field_22247, pos.method_10263() + 0.5, pos.method_10264() + 0.3,
                        pos.method_10260() + 0.5, 20, 0.15, 0.1, 0.15, 0.01);
                world.method_8396(null, pos, class_3417.field_15074,
                        class_3419.field_15245, 0.7F, 1.2F);
            } else {
                class_2248.method_9577(world, pos.method_10084(), new class_1799(ModItems.ROACH, roaches));
                world.method_8652(pos, state.method_11657(ROACHES, 0), 3);
            }
        }
        return class_1269.field_5812;
    }

    /** A used ashtray smokes once in a while. */
    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // About one display tick in six for a tray holding ash or roaches, with a random sideways
        // offset of up to 0.3 around 0.35 into the block.
        if (state.method_11654(ASH) + state.method_11654(ROACHES) > 0 && random.method_43048(6) == 0) {
            world.method_8406(class_2398.field_11251, pos.method_10263() + 0.35 + random.method_43058() * 0.3,
                    pos.method_10264() + 0.15, pos.method_10260() + 0.35 + random.method_43058() * 0.3, 0, 0.01, 0);
        }
    }
}
