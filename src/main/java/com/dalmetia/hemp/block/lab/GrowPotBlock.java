/*
 * Runs a potted plant through its states: an empty pot (strain 0) takes a seed, then age climbs
 * from 0 to 3, either by random ticks that each use one water or by bone meal or ash that use
 * none. Item clicks handle fertilizer, seeding, feeding and shear harvests, and an empty-hand
 * click digs up, reports on or harvests the plant. Both harvest paths go through harvest, which
 * keeps strain and water, so the plant regrows without reseeding.
 */
package com.dalmetia.hemp.block.lab;

import com.dalmetia.hemp.FpCue;
import com.dalmetia.hemp.Grade;
import com.dalmetia.hemp.HempConfig;
import com.dalmetia.hemp.HighHandler;
import com.dalmetia.hemp.ModItems;
import com.dalmetia.hemp.Strain;
import com.dalmetia.hemp.item.FertilizerItem;
import com.dalmetia.hemp.item.TrimmingShearsItem;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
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

/** 4-stage grow cycle: seed, feed (ash/bone meal, fertilizer), trim or harvest. */
public class GrowPotBlock extends class_2248 {
    /**
     * 0 marks an empty pot, and every handler checks it before acting; the upper bound is the
     * number of strains.
     */
    public static final class_2758 STRAIN = class_2758.method_11867("strain", 0, Strain.values().length);
    public static final class_2758 AGE = class_2758.method_11867("age", 0, 3);
    public static final class_2758 FERTILIZER = class_2758.method_11867("fertilizer", 0, FertilizerItem.MAX);
    /**
     * Starts full at 3; grow takes one per age step and stops at 0, so a full pot covers all three
     * natural steps.
     */
    public static final class_2758 WATER = class_2758.method_11867("water", 0, 3);

    /**
     * In 1/16 block units this is an 11-wide box half a block tall.
     */
    private static final class_265 SHAPE = class_2248.method_9541(2.5, 0, 2.5, 13.5, 8, 13.5);

    public GrowPotBlock(class_4970.class_2251 properties) {
        super(properties);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(STRAIN, 0).method_11657(AGE, 0).method_11657(FERTILIZER, 0).method_11657(WATER, 3));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(STRAIN, AGE, FERTILIZER, WATER);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos,
                                      class_1657 player, class_1268 hand, class_3965 hit) {
        int strain = state.method_11654(STRAIN);

        if (stack.method_7909() instanceof FertilizerItem fert) {
            if (strain == 0) return class_1269.field_5811; // nothing to feed yet
            // Planted pots hand the stack, state and the FERTILIZER property to the item, which
            // sets the new level and picks the result.
            return fert.apply(stack, player, level, pos, state, FERTILIZER);
        }

        if (stack.method_7909() instanceof TrimmingShearsItem && strain != 0 && state.method_11654(AGE) >= 3) {
            // Only the server drops the loot and wears the shears by one point in the slot
            // matching the hand; the client just plays the snip cue, and both sides report
            // success.
            if (level instanceof class_3218 sl) {
                harvest(sl, pos, state, true);
                stack.method_7970(1, player, hand == class_1268.field_5808
                        ? class_1304.field_6173 : class_1304.field_6171);
            } else {
                FpCue.play(level, hand, FpCue.SNIP);
            }
            return class_1269.field_5812;
        }

        Strain seed = ModItems.strainOf(stack, ModItems.SEEDS);
        if (seed != null && strain == 0) {
            if (!player.method_68878()) stack.method_7934(1);
            // Seeding sets the strain and restarts age at 0; the seed is used up only for players
            // not in creative mode.
            level.method_8652(pos, state.method_11657(STRAIN, seed.stateIndex()).method_11657(AGE, 0), 3);
            level.method_8396(null, pos, class_3417.field_17611, class_3419.field_15245, 1, 1);
            return class_1269.field_5812;
        }

        if (stack.method_31574(class_1802.field_8324) || stack.method_31574(ModItems.ASH)) {
            // Empty or mature pots fall through to the empty-hand click; otherwise one item raises
            // age by one, e.g. 1 to 2, without using water.
            if (strain == 0 || state.method_11654(AGE) >= 3) return class_1269.field_52423;
            if (!player.method_68878()) stack.method_7934(1);
            level.method_8652(pos, state.method_11657(AGE, state.method_11654(AGE) + 1), 3);
            if (level instanceof class_3218 sl) {
                sl.method_65096(class_2398.field_11211, pos.method_10263() + 0.5, pos.method_10264() + 0.8,
                        pos.method_10260() + 0.5, 8, 0.25, 0.2, 0.25, 0);
            }
            return class_1269.field_5812;
        }
        // Only an empty hand goes on to the pot's own click; other items (loupe, watering can) act
        // themselves.
        return stack.method_7960() ? class_1269.field_52423 : class_1269.field_5811;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        int idx = state.method_11654(STRAIN);
        if (idx == 0) return class_1269.field_5811;
        Strain s = Strain.fromStateIndex(idx);

        // Only the server acts, though both sides return success.
        if (level instanceof class_3218 sl) {
            if (player.method_5715()) { // dig up the plant
                // Gives back one seed of the strain and clears strain, age and fertilizer; water
                // stays as it was.
                class_2248.method_9577(level, pos.method_10084(), new class_1799(ModItems.SEEDS.get(s)));
                level.method_8652(pos, state.method_11657(STRAIN, 0).method_11657(AGE, 0).method_11657(FERTILIZER, 0), 3);
            } else if (state.method_11654(AGE) < 3) {
                // Before age 3 the player only gets a message: dry when water is 0, growing
                // otherwise.
                HighHandler.message(player, state.method_11654(WATER) == 0 ? "message.freaks_hemp.pot_dry" : "message.freaks_hemp.pot_growing");
            } else {
                harvest(sl, pos, state, false);
            }
        }
        return class_1269.field_5812;
    }

    /**
     * Drops everything one block above the pot. Buds are 2, plus 0 or 1, plus bonusBuds, plus the
     * strain's yield bonus, so fertilizer 3 gives 5 to 7 plus that bonus. Trimming adds one grade
     * step and sugar-leaf trim; a seed comes back half the time, and hemp has a 4% chance of
     * purple seeds.
     */
    private static void harvest(class_3218 level, class_2338 pos, class_2680 state, boolean trimmed) {
        Strain s = Strain.fromStateIndex(state.method_11654(STRAIN));
        class_5819 r = level.method_8409();
        int buds = 2 + r.method_43048(2) + bonusBuds(state.method_11654(FERTILIZER), r) + s.yieldBonus();
        int grade = harvestGrade(state) + (trimmed ? 1 : 0);
        class_2248.method_9577(level, pos.method_10084(), Grade.set(new class_1799(ModItems.BUDS.get(s), buds), grade));
        if (r.method_43057() < 0.5f) class_2248.method_9577(level, pos.method_10084(), new class_1799(ModItems.SEEDS.get(s)));
        class_2248.method_9577(level, pos.method_10084(), new class_1799(ModItems.HEMP_FIBER, 1 + r.method_43048(2)));
        if (trimmed) class_2248.method_9577(level, pos.method_10084(), new class_1799(ModItems.SUGAR_LEAF_TRIM, 1 + r.method_43048(2)));
        if (s == Strain.HEMP && r.method_43057() < 0.04f) class_2248.method_9577(level, pos.method_10084(), new class_1799(ModItems.PURPLE_HEMP_SEEDS));

        // Only age and fertilizer reset, so the next cycle starts at age 0 with the same strain
        // and the water that is left.
        level.method_8652(pos, state.method_11657(AGE, 0).method_11657(FERTILIZER, 0), 3);
        level.method_8396(null, pos, trimmed ? class_3417.field_14975 : class_3417.field_17610, class_3419.field_15245, 1, 1);
        level.method_65096(class_2398.field_11211, pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5,
                6, 0.3, 0.2, 0.3, 0);
    }

    /** Grade an untrimmed harvest of this state yields. */
    public static int harvestGrade(class_2680 state) {
        // Starts at B and gains one step for any water left, one at fertilizer 2 and another at 3,
        // capped at AA; water 1 with fertilizer 3 gives three steps before the cap.
        int g = Grade.B;
        if (state.method_11654(WATER) > 0) g++;
        int f = state.method_11654(FERTILIZER);
        if (f >= 2) g++;
        if (f >= 3) g++;
        return Math.min(Grade.AA, g);
    }

    @Override
    protected boolean method_9542(class_2680 state) {
        return state.method_11654(STRAIN) != 0 && state.method_11654(AGE) < 3;
    }

    @Override
    protected void method_9514(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        Strain s = Strain.fromStateIndex(state.method_11654(STRAIN));
        // Chance per random tick is 0.2 times the strain's growth times the configured speed, so
        // with both at 1 it is 20%.
        if (random.method_43057() < 0.2f * s.growth * HempConfig.INSTANCE.growthSpeed) grow(level, pos, state);
    }

    public static int bonusBuds(int fertilizer, class_5819 r) {
        // Fertilizer 0 to 2 adds that many buds, and 3 or more jumps to 3 or 4.
        return fertilizer >= 3 ? 3 + r.method_43048(2) : fertilizer;
    }

    public static void grow(class_1937 level, class_2338 pos, class_2680 state) {
        // Skips empty, mature or dry pots; otherwise age 1 with water 2 becomes age 2 with water
        // 1. Flag 2 updates clients without notifying neighbors.
        if (state.method_11654(STRAIN) == 0 || state.method_11654(AGE) >= 3 || state.method_11654(WATER) <= 0) return;
        level.method_8652(pos, state.method_11657(AGE, state.method_11654(AGE) + 1)
                .method_11657(WATER, state.method_11654(WATER) - 1), 2);
    }
}
