/*
 * Status effect that periodically spawns particles 0.35 above the height from method_23320, with
 * one extra particle per amplifier level.
 */
package com.dalmetia.hemp.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_4081;

public class StonedEffect extends class_1291 {
    public StonedEffect() {
        super(class_4081.field_18273, 0x6FBF3A);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Fires only when the duration is a multiple of 50, e.g. at 150, 100 and 50.
        return duration % 50 == 0;
    }

    @Override
    public boolean method_5572(class_3218 level, class_1309 entity, int amplifier) {
        level.method_65096(class_2398.field_11211, entity.method_23317(), entity.method_23320() + 0.35,
                entity.method_23321(), 1 + amplifier, 0.25, 0.1, 0.25, 0.0);
        return true; // keep ticking
    }
}
