/*
 * Fertilizer item with a fixed strength. Used on a hemp crop, or on a grow pot whose STRAIN is
 * non-zero, it passes that block's own FERTILIZER property to apply. apply raises the value by
 * strength, capped at MAX, and spends one item. It then plays a sound, spawns particles and shows
 * the new level on the server.
 */
package com.dalmetia.hemp.item;

import com.dalmetia.hemp.HighHandler;
import com.dalmetia.hemp.block.HempCropBlock;
import com.dalmetia.hemp.block.lab.GrowPotBlock;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Raises the fertilizer level of a hemp crop or a planted grow pot by its strength, up to MAX.
 */
public class FertilizerItem extends class_1792 {
    public static final int MAX = 3;
    private final int strength;

    public FertilizerItem(class_1792.class_1793 properties, int strength) {
        super(properties);
        this.strength = strength;
    }

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1937 level = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        class_2680 state = level.method_8320(pos);
        if (state.method_26204() instanceof HempCropBlock) {
            return apply(ctx.method_8041(), ctx.method_8036(), level, pos, state,
                    HempCropBlock.FERTILIZER);
        }
        if (state.method_26204() instanceof GrowPotBlock
                && state.method_11654(GrowPotBlock.STRAIN) != 0) {
            return apply(ctx.method_8041(), ctx.method_8036(), level, pos, state,
                    GrowPotBlock.FERTILIZER);
        }
        return class_1269.field_5811;
    }

    /** Shared boost-and-spend for field and pot crops. */
    public class_1269 apply(class_1799 stack, class_1657 player, class_1937 level, class_2338 pos, class_2680 state, class_2758 prop) {
        int cur = state.method_11654(prop);
        // A level already at MAX reports full and returns field_5814 on both sides without
        // spending the item.
        if (cur >= MAX) {
            if (player != null) HighHandler.message(player, "message.freaks_hemp.fertilizer_full");
            return class_1269.field_5814;
        }
        if (level instanceof class_3218 sl) {
            // Level 2 with strength 2 becomes min(3, 4) = 3, so any overshoot is dropped.
            int next = Math.min(MAX, cur + strength);
            // Only the given property changes; the block's other state properties carry over from
            // state.
            level.method_8652(pos, state.method_11657(prop, next), 3);
            // With no player the item is always spent; with a player it is spent only when
            // method_68878 is false.
            if (player == null || !player.method_68878()) stack.method_7934(1);
            // Pitch and particle count grow with the new level: at level 3 the pitch is 1.2 and 28
            // particles spawn.
            level.method_8396(null, pos, class_3417.field_17608, class_3419.field_15245, 1f, 0.9f + 0.1f * next);
            sl.method_65096(class_2398.field_17741, pos.method_10263() + 0.5, pos.method_10264() + 0.4,
                    pos.method_10260() + 0.5, 10 + 6 * next, 0.3, 0.2, 0.3, 0.0);
            if (player != null) {
                // The true flag sends the level to the action bar instead of chat.
                player.method_7353(class_2561.method_43469(
                        "message.freaks_hemp.fertilizer_level", next, MAX), true);
            }
        }
        // The client returns field_5812 as well once the MAX check passes, without changing the
        // block.
        return class_1269.field_5812;
    }
}
