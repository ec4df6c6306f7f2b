/*
 * A crop that starts at its maximum age, receives no random ticks and refuses bone meal, so it
 * never changes age after placement. It accepts dirt-tagged blocks or farmland as ground and
 * reports hemp seeds as its seed item.
 */
package com.dalmetia.hemp.block;

import com.dalmetia.hemp.ModItems;

import net.minecraft.class_1922;
import net.minecraft.class_1935;
import net.minecraft.class_2246;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

/**
 * Wild hemp: a crop that starts fully grown, never ticks and can't be bonemealed.
 */
public class WildHempBlock extends class_2302 {

    public WildHempBlock(class_4970.class_2251 properties) {
        super(properties);
        // The age property is set to its maximum value, so the crop is mature from the start.
        method_9590(field_10647.method_11664().method_11657(method_9824(), method_9827()));
    }

    /** Grows on dirt-type blocks and farmland. */
    @Override
    protected boolean method_9695(class_2680 state, class_1922 level, class_2338 pos) {
        return state.method_26164(class_3481.field_29822) || state.method_27852(class_2246.field_10362);
    }

    @Override
    protected boolean method_9542(class_2680 state) {
        // Returning false turns off random ticks, so the crop never runs growth logic.
        return false;
    }

    @Override
    public boolean method_9651(class_4538 level, class_2338 pos, class_2680 state) {
        // Returning false makes bone meal unusable on this block.
        return false;
    }

    @Override
    protected class_1935 method_9832() {
        // Wild hemp shares its seed item with the cultivated crop.
        return ModItems.HEMP_SEEDS;
    }
}
