/*
 * A watering can item whose damage value tracks the pours it has used. Using it in the air while
 * aiming at water refills it. Using it on a hemp crop, farmland, grow pot or crop block waters a
 * 3×3 area around that block. World changes, sounds and messages happen only on the server side,
 * while the hand result is still returned on both sides. Each watering adds one damage until
 * isEmpty holds, after which watering is refused with a message.
 */
package com.dalmetia.hemp.item;

import com.dalmetia.hemp.FpCue;
import com.dalmetia.hemp.HighHandler;
import com.dalmetia.hemp.block.HempCropBlock;
import com.dalmetia.hemp.block.lab.GrowPotBlock;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3486;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

public class WateringCanItem extends class_1792 {
    public WateringCanItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /** Damage counts the pours used up; fully damaged means empty. */
    public static boolean isEmpty(class_1799 stack) {
        return stack.method_7919() >= stack.method_7936();
    }

    /**
     * Ray-casts from the player with fluid handling. If a block is hit and its fluid counts as
     * water, the damage is set to 0, so the can is full whatever its level was before. If no water
     * is hit, the use passes on.
     */
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        class_3965 hit = method_7872(world, user, class_3959.class_242.field_1345);
        if (hit.method_17783() == class_239.class_240.field_1332
                && world.method_8316(hit.method_17777()).method_15767(class_3486.field_15517)) {
            if (!world.method_8608()) {
                stack.method_7974(0);
                world.method_8396(null, user.method_24515(), class_3417.field_15126, class_3419.field_15248,
                        0.8f, 1.2f);
                HighHandler.message(user, "message.freaks_hemp.can_filled");
            }
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1937 world = ctx.method_8045();
        class_2338 clicked = ctx.method_8037();
        class_1799 stack = ctx.method_8041();
        class_1657 player = ctx.method_8036();
        // A click on water is not taken here, so the refill path in the in-air use can handle it
        // instead.
        if (world.method_8316(clicked).method_15767(class_3486.field_15517)) return class_1269.field_5811;

        class_2680 target = world.method_8320(clicked);
        boolean useful = target.method_26204() instanceof HempCropBlock
                || target.method_26204() instanceof class_2344
                || target.method_26204() instanceof GrowPotBlock
                || target.method_26204() instanceof class_2302;
        // Any block outside the four accepted kinds passes, and no pour is spent.
        if (!useful) return class_1269.field_5811;

        if (isEmpty(stack)) {
            // The player can be null, and then only the message is skipped; the click is still
            // refused.
            if (player != null) HighHandler.message(player, "message.freaks_hemp.can_empty");
            return class_1269.field_5814;
        }
        // The pour cue plays on both sides, before the server-only check below.
        FpCue.play(world, ctx.method_20287(), FpCue.WATER_POUR);
        if (world instanceof class_3218 sl) {
            // For farmland the grid is centred one block above it, so the "block below" check in
            // the loop finds the farmland row. For example, clicking farmland at y=64 centres on
            // y=65 and wets the farmland at y=64 under all nine columns.
            class_2338 center = target.method_26204() instanceof class_2344 ? clicked.method_10084() : clicked;
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    class_2338 p = center.method_10069(dx, 0, dz);
                    class_2680 st = world.method_8320(p);
                    if (st.method_26204() instanceof GrowPotBlock) {
                        world.method_8652(p, st.method_11657(GrowPotBlock.WATER, 3), 3);
                    }
                    class_2680 below = world.method_8320(p.method_10074());
                    if (below.method_26204() instanceof class_2344) {
                        // Moisture is set to 7 with flag 2, while the pot above uses flag 3.
                        world.method_8652(p.method_10074(), below.method_11657(class_2344.field_11009, 7), 2);
                    }
                    sl.method_65096(class_2398.field_11202, p.method_10263() + 0.5, p.method_10264() + 0.3,
                            p.method_10260() + 0.5, 4, 0.25, 0.1, 0.25, 0.0);
                }
            }
            world.method_8396(null, clicked, class_3417.field_14834,
                    class_3419.field_15245, 0.5f, 1.4f);
            // With no player a pour is always spent. The min caps damage at the maximum; for
            // example, with max 10 and damage 9 the damage becomes 10, and the can is now empty.
            if (player == null || !player.method_68878()) {
                stack.method_7974(Math.min(stack.method_7936(), stack.method_7919() + 1));
            }
        }
        return class_1269.field_5812;
    }
}
