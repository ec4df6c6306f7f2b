/*
 * Trimming shears lose one durability point to the main-hand slot only when, on the server, they
 * break a HempCropBlock whose method_9825 check passes on that state.
 */
package com.dalmetia.hemp.item;

import com.dalmetia.hemp.block.HempCropBlock;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class TrimmingShearsItem extends class_1792 {

    public TrimmingShearsItem(class_1792.class_1793 pProperties) {
        super(pProperties);
    }

    @Override
    public boolean method_7879(class_1799 pStack, class_1937 pLevel, class_2680 pState, class_2338 pPos, class_1309 pEntity) {
        if (!pLevel.method_8608() && pState.method_26204() instanceof HempCropBlock crop && crop.method_9825(pState)) {
            pStack.method_7970(1, pEntity, class_1304.field_6173);
        }
        // Returns true whether or not any durability was charged.
        return true;
    }
}
