/*
 * Neem oil used on a hemp crop clears PESTS on every hemp crop in the 3x3 area at the same height,
 * sprays particles over all nine spots and tells the player how many were cured. It returns
 * field_5811 for any other block, and spends one durability unless player.method_68878() is true.
 */
package com.dalmetia.hemp.item;

import com.dalmetia.hemp.FpCue;
import com.dalmetia.hemp.block.HempCropBlock;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/** Pest control: right-click a hemp crop to clear pests from it and the crops around it (3x3). */
public class NeemOilItem extends class_1792 {

    public NeemOilItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 level = context.method_8045();
        class_2338 pos = context.method_8037();
        // Only the clicked block must be a hemp crop; each neighbour is checked on its own inside
        // the loop.
        if (!(level.method_8320(pos).method_26204() instanceof HempCropBlock)) {
            return class_1269.field_5811;
        }
        FpCue.play(level, context.method_20287(), FpCue.SPRAY);
        if (level instanceof class_3218 sl) {
            int cured = 0;
            // dx and dz each run from -1 to 1, covering nine positions including the clicked one,
            // with y fixed.
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    class_2338 p = pos.method_10069(dx, 0, dz);
                    class_2680 state = level.method_8320(p);
                    // Non-hemp blocks and crops without pests are skipped, but they still get
                    // particles below.
                    if (state.method_26204() instanceof HempCropBlock && state.method_11654(HempCropBlock.PESTS)) {
                        level.method_8652(p, state.method_11657(HempCropBlock.PESTS, false), 3);
                        cured++;
                    }
                    sl.method_65096(class_2398.field_11202,
                            p.method_10263() + 0.5, p.method_10264() + 0.6, p.method_10260() + 0.5, 3, 0.25, 0.2, 0.25, 0.0);
                }
            }
            level.method_8396(null, pos, class_3417.field_14978, class_3419.field_15245, 0.4F, 1.8F);
            class_1657 player = context.method_8036();
            if (player != null) {
                // The message key depends on whether anything was cured, and the count is passed
                // as an argument in both cases, so a spray over three infested crops reports 3.
                player.method_7353(class_2561.method_43469(cured > 0
                                ? "message.freaks_hemp.neem_cured" : "message.freaks_hemp.neem_none", cured),
                        true);
                if (!player.method_68878()) {
                    // The used hand picks the equipment slot: field_5808 maps to field_6173 and
                    // anything else maps to field_6171.
                    context.method_8041().method_7970(1, player,
                            context.method_20287() == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
                }
            }
            return class_1269.field_5812;
        }
        // On levels that are not a class_3218 no crop is changed and no durability is spent.
        return class_1269.field_5812;
    }
}
