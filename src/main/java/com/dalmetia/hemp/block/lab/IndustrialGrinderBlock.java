/*
 * Loads dried buds of one strain into the block, up to eight, then grinds them on a timer. Item
 * clicks record the strain, raise the amount and pass the stack to the grade holder. An empty-hand
 * click sets GRINDING and schedules a tick whose delay grows with the amount. That tick turns the
 * load into ground buds carrying the stored grade, plus some kief, and clears the state, while
 * GRINDING also drives the client's dust particles.
 */
package com.dalmetia.hemp.block.lab;

import com.dalmetia.hemp.Grade;
import com.dalmetia.hemp.HighHandler;
import com.dalmetia.hemp.ModItems;
import com.dalmetia.hemp.Strain;
import com.dalmetia.hemp.block.entity.GradeHolderBlockEntity;
import com.dalmetia.hemp.block.entity.GrinderBlockEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2390;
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

/** Bulk-loadable grinder: holds up to CAPACITY dried buds of ONE strain. Use with an empty hand to grind. */
public class IndustrialGrinderBlock extends FacingBlock implements class_2343 {
    public static final int CAPACITY = 8;
    /**
     * 0 means nothing is loaded; the first load sets it and the finished grind clears it.
     */
    public static final class_2758 STRAIN = class_2758.method_11867("strain", 0, Strain.values().length);
    public static final class_2758 AMOUNT = class_2758.method_11867("amount", 0, CAPACITY);
    public static final class_2746 GRINDING = class_2746.method_11825("grinding");

    public IndustrialGrinderBlock(class_4970.class_2251 properties, class_265 shape) {
        super(properties, shape);
        this.method_9590(this.method_9564()
                .method_11657(STRAIN, 0).method_11657(AMOUNT, 0).method_11657(GRINDING, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // The super call keeps FACING registered beside the grinder's own properties.
        super.method_9515(builder);
        builder.method_11667(STRAIN, AMOUNT, GRINDING);
    }

    @Override
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos,
                                      class_1657 player, class_1268 hand, class_3965 hit) {
        Strain s = ModItems.strainOf(stack, ModItems.DRIED);
        // Items that are not dried buds, and any click during a grind, fall through to the
        // empty-hand click.
        if (s == null || state.method_11654(GRINDING)) return class_1269.field_52423;
        int cur = state.method_11654(STRAIN);
        // A loaded grinder takes only more of the same strain, and a mismatch fails with a
        // message.
        if (cur != 0 && cur != s.stateIndex()) {
            HighHandler.message(player, "message.freaks_hemp.grinder_one_strain");
            return class_1269.field_5814;
        }
        int room = CAPACITY - state.method_11654(AMOUNT);
        if (room <= 0) {
            HighHandler.message(player, "message.freaks_hemp.grinder_full");
            return class_1269.field_5814;
        }
        // Loads as many as fit: with 5 loaded and a stack of 10, room is 3, so 3 go in and 7 stay
        // in hand.
        int add = Math.min(room, stack.method_7947());
        if (!level.method_8608()) {
            // Runs on the server before the stack shrinks, so the holder sees the stack as it was;
            // the last argument tells it whether this is the first load.
            GradeHolderBlockEntity.add(level, pos, stack, cur == 0);
        }
        if (!player.method_68878()) stack.method_7934(add);
        level.method_8652(pos, state.method_11657(STRAIN, s.stateIndex()).method_11657(AMOUNT, state.method_11654(AMOUNT) + add), 3);
        level.method_8396(null, pos, class_3417.field_17611, class_3419.field_15245, 0.7f, 0.8f);
        return class_1269.field_5812;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        if (state.method_11654(GRINDING)) return class_1269.field_5812;
        if (state.method_11654(AMOUNT) == 0) {
            HighHandler.message(player, "message.freaks_hemp.grinder_empty");
            return class_1269.field_5812;
        }
        level.method_8652(pos, state.method_11657(GRINDING, true), 3);
        // 8 buds wait 20 + 48 = 68 ticks.
        level.method_64310(pos, this, 20 + state.method_11654(AMOUNT) * 6); // more buds = longer grind
        level.method_8396(null, pos, class_3417.field_16865, class_3419.field_15245, 1, 0.6f);
        return class_1269.field_5812;
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        // A tick that arrives while not grinding does nothing.
        if (!state.method_11654(GRINDING)) return;
        Strain s = Strain.fromStateIndex(state.method_11654(STRAIN));
        int amount = state.method_11654(AMOUNT);
        class_1799 ground = new class_1799(ModItems.GROUND.get(s), amount * 2);
        // The grade is read first, then the holder is cleared for the next load.
        Grade.set(ground, GradeHolderBlockEntity.get(level, pos));
        GradeHolderBlockEntity.clear(level, pos);
        class_2248.method_9577(level, pos.method_10084(), ground);
        // Each 4 buds give one kief, plus a 35% chance of one more: 8 buds give 16 ground and 2 or
        // 3 kief, and 3 buds give 0 or 1.
        int kief = amount / 4 + (random.method_43057() < 0.35f ? 1 : 0);
        if (kief > 0) class_2248.method_9577(level, pos.method_10084(), new class_1799(ModItems.KIEF, kief));
        level.method_8652(pos, state.method_11657(GRINDING, false).method_11657(AMOUNT, 0).method_11657(STRAIN, 0), 3);
        level.method_8396(null, pos, class_3417.field_16865, class_3419.field_15245, 0.8f, 1.2f);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new GrinderBlockEntity(pos, state);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        // Client effect: two dust puffs in the strain's band color over the middle of the top, and
        // a quiet grinding sound on one display tick in eight.
        if (!state.method_11654(GRINDING) || state.method_11654(STRAIN) == 0) return;
        int col = Strain.fromStateIndex(state.method_11654(STRAIN)).bandColor;
        for (int i = 0; i < 2; i++) {
            level.method_8406(new class_2390(col, 0.7f),
                    pos.method_10263() + 0.3 + random.method_43058() * 0.4, pos.method_10264() + 0.95,
                    pos.method_10260() + 0.3 + random.method_43058() * 0.4, 0, 0, 0);
        }
        if (random.method_43048(8) == 0) {
            level.method_45446(pos, class_3417.field_16865, class_3419.field_15245, 0.3f, 1.6f, false);
        }
    }
}
