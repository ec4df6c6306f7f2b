/*
 * Gives lab blocks a facing property and one fixed shape. The constructor stores the shape and
 * defaults facing to north, the state builder registers the property, placement sets it, and the
 * outline query returns the stored shape for every state.
 */
package com.dalmetia.hemp.block.lab;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2769;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/** Shared base: horizontally facing block with a fixed shape, placed facing the player. */
public class FacingBlock extends class_2248 {
    public static final class_2769<class_2350> FACING = class_2741.field_12481;
    private final class_265 shape;

    public FacingBlock(class_4970.class_2251 properties, class_265 shape) {
        super(properties);
        this.shape = shape;
        this.method_9590(this.method_9564().method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // Uses the opposite of the placer's horizontal facing, so a player looking east places a
        // block that faces west, back toward them.
        return this.method_9564().method_11657(FACING, context.method_8042().method_10153());
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return this.shape;
    }
}
