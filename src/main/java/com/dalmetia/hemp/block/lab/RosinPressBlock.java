/*
 * Holds one dried bud, marked only by a nonzero STRAIN, and turns it into hemp wax after a fixed
 * delay. A click with a dried bud loads the press when it is empty and idle. An empty-hand click
 * sets PRESSING and schedules the finishing tick. That tick drops one or two wax, clears both
 * properties and plays effects, while PRESSING also drives the client particles.
 */
package com.dalmetia.hemp.block.lab;

import com.dalmetia.hemp.HighHandler;
import com.dalmetia.hemp.ModItems;
import com.dalmetia.hemp.Strain;
import com.dalmetia.hemp.block.entity.PressBlockEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2398;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/** Rosin press: presses one dried bud into hemp wax after a short delay. */
public class RosinPressBlock extends FacingBlock implements class_2343 {
    /**
     * 0 means empty; the loaded strain only blocks further loads and does not change the output.
     */
    public static final class_2758 STRAIN = class_2758.method_11867("strain", 0, Strain.values().length);
    public static final class_2746 PRESSING = class_2746.method_11825("pressing");

    /**
     * Three seconds at the usual 20 ticks per second.
     */
    private static final int PRESS_TICKS = 60;

    public RosinPressBlock(class_4970.class_2251 properties, class_265 shape) {
        super(properties, shape);
        this.method_9590(this.method_9564().method_11657(STRAIN, 0).method_11657(PRESSING, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(STRAIN, PRESSING);
    }

    @Override
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos,
                                      class_1657 player, class_1268 hand, class_3965 hit) {
        Strain s = ModItems.strainOf(stack, ModItems.DRIED);
        // Anything but a dried bud, or a loaded or busy press, falls through to the empty-hand
        // click, which starts pressing.
        if (s == null || state.method_11654(STRAIN) != 0 || state.method_11654(PRESSING)) return class_1269.field_52423;
        // One bud per load, none for players in creative mode.
        if (!player.method_68878()) stack.method_7934(1);
        level.method_8652(pos, state.method_11657(STRAIN, s.stateIndex()), 3);
        level.method_8396(null, pos, class_3417.field_17611, class_3419.field_15245, 0.6f, 1.5f);
        return class_1269.field_5812;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        // Clicks during a press change nothing, and an empty press only shows a message.
        if (state.method_11654(PRESSING)) return class_1269.field_5812;
        if (state.method_11654(STRAIN) == 0) {
            HighHandler.message(player, "message.freaks_hemp.press_empty");
            return class_1269.field_5812;
        }
        level.method_8652(pos, state.method_11657(PRESSING, true), 3);
        // The scheduled tick is what finishes the press.
        level.method_64310(pos, this, PRESS_TICKS);
        level.method_8396(null, pos, class_3417.field_15134, class_3419.field_15245, 0.7f, 0.7f);
        return class_1269.field_5812;
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        // A tick that arrives while no press is running does nothing.
        if (!state.method_11654(PRESSING)) return;
        // One wax, with a 25% chance of a second.
        class_1799 out = new class_1799(ModItems.HEMP_WAX, 1 + (random.method_43057() < 0.25f ? 1 : 0));
        class_2248.method_9577(level, pos.method_10084(), out);
        // Clearing both properties lets the press take a new bud.
        level.method_8652(pos, state.method_11657(PRESSING, false).method_11657(STRAIN, 0), 3);
        level.method_8396(null, pos, class_3417.field_15228, class_3419.field_15245, 0.7f, 0.9f);
        level.method_65096(class_2398.field_11204, pos.method_10263() + 0.5, pos.method_10264() + 0.6, pos.method_10260() + 0.5,
                6, 0.2, 0.05, 0.2, 0.01);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        // Client only: a rising particle over the middle of the plate on each display tick, plus a
        // second kind on one tick in four.
        if (!state.method_11654(PRESSING)) return;
        level.method_8406(class_2398.field_46911, pos.method_10263() + 0.3 + random.method_43058() * 0.4,
                pos.method_10264() + 0.45, pos.method_10260() + 0.3 + random.method_43058() * 0.4, 0, 0.02, 0);
        if (random.method_43048(4) == 0) {
            level.method_8406(class_2398.field_20534, pos.method_10263() + 0.5, pos.method_10264() + 0.3, pos.method_10260() + 0.5, 0, 0, 0);
        }
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new PressBlockEntity(pos, state);
    }
}
