/*
 * Runs a drying rack that takes one bud item, dries it over random ticks and pays out two dried
 * items carrying that bud's grade. The STRAIN and DRY state properties record what hangs and
 * whether it is done, while a GradeHolderBlockEntity keeps the grade from hanging to collection.
 * Hanging goes through the item-use handler, collection through the empty-hand handler, and the
 * random tick flips DRY only while something wet hangs.
 */
package com.dalmetia.hemp.block;

import com.dalmetia.hemp.Grade;
import com.dalmetia.hemp.HighHandler;
import com.dalmetia.hemp.ModItems;
import com.dalmetia.hemp.Strain;
import com.dalmetia.hemp.block.entity.GradeHolderBlockEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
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
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Hang buds to dry. A rack holds one strain at a time, added with a
 * right-click, and dries on its own. Right-click a dry rack to take the
 * harvest, grade and all.
 */
public class DryingRackBlock extends class_2248 implements class_2343 {
    /**
     * 0 marks an empty rack; nonzero values are strain state indices.
     */
    public static final class_2758 STRAIN =
            class_2758.method_11867("strain", 0, Strain.values().length);
    public static final class_2746 DRY = class_2746.method_11825("dry");

    private static final class_265 SHAPE = class_2248.method_9541(0, 0, 5, 16, 14, 11);

    public DryingRackBlock(class_4970.class_2251 properties) {
        super(properties);
        method_9590(field_10647.method_11664()
                .method_11657(STRAIN, 0).method_11657(DRY, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(STRAIN, DRY);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos,
                                    class_3726 context) {
        return SHAPE;
    }

    @Override
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 level,
                                      class_2338 pos, class_1657 player, class_1268 hand,
                                      class_3965 hit) {
        //Not buds, or already hanging? Fall through to the empty-hand right-click
        Strain strain = ModItems.strainOf(stack, ModItems.BUDS);
        // A rack that already holds a strain refuses more buds, even of the same strain, and hands
        // the click on to the empty-hand handler.
        if (strain == null || state.method_11654(STRAIN) != 0) {
            return class_1269.field_52423;
        }
        if (!level.method_8608()) {
            // Only the server records the bud's grade in the block entity; both sides shrink the
            // stack and set the state, so the client shows the change at once.
            GradeHolderBlockEntity.add(level, pos, stack, true);
        }
        if (!player.method_68878()) stack.method_7934(1);
        level.method_8652(pos, state.method_11657(STRAIN, strain.stateIndex())
                .method_11657(DRY, false), 3);
        level.method_8396(null, pos, class_3417.field_17611, class_3419.field_15245, 0.8f, 0.9f);
        return class_1269.field_5812;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos,
                                      class_1657 player, class_3965 hit) {
        int strainIdx = state.method_11654(STRAIN);
        // An empty rack returns pass, so nothing happens here.
        if (strainIdx == 0) return class_1269.field_5811;
        if (!state.method_11654(DRY)) {
            HighHandler.message(player, "message.freaks_hemp.still_drying");
            return class_1269.field_5812;
        }
        if (level instanceof class_3218) {
            // One bud yields two dried items; the grade is copied from the entity before clear
            // wipes it, so these two steps cannot swap.
            class_1799 dried = new class_1799(ModItems.DRIED.get(Strain.fromStateIndex(strainIdx)), 2);
            Grade.set(dried, GradeHolderBlockEntity.get(level, pos));
            GradeHolderBlockEntity.clear(level, pos);
            // The items drop at the rack's own position, then the state resets to empty and not
            // dry.
            class_2248.method_9577(level, pos, dried);
            level.method_8652(pos, state.method_11657(STRAIN, 0).method_11657(DRY, false), 3);
            level.method_8396(null, pos, class_3417.field_15197, class_3419.field_15245, 0.6f, 1.2f);
        }
        return class_1269.field_5812;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new GradeHolderBlockEntity(pos, state);
    }

    @Override
    protected boolean method_9542(class_2680 state) {
        // Random ticks arrive only while a strain hangs and is not yet dry, so an empty or
        // finished rack gets none.
        return state.method_11654(STRAIN) > 0 && !state.method_11654(DRY);
    }

    @Override
    protected void method_9514(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        //wicking takes a while; randomTick rate does the rest
        if (random.method_43057() < 0.60f) {
            // Each random tick has a 60% chance to finish drying, so about 1.7 random ticks are
            // needed on average once buds hang.
            level.method_8652(pos, state.method_11657(DRY, true), 3);
        }
    }

    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        // Drips only while wet buds hang, on about one display tick in six; x runs from 0.2 to 0.8
        // while z stays centred.
        if (state.method_11654(STRAIN) == 0 || state.method_11654(DRY) || random.method_43048(6) != 0) {
            return;
        }
        level.method_8406(class_2398.field_18306,
                pos.method_10263() + 0.2 + random.method_43058() * 0.6, pos.method_10264() + 0.35,
                pos.method_10260() + 0.5, 0.0, 0.0, 0.0);
    }
}
