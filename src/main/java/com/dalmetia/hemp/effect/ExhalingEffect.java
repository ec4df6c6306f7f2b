package com.dalmetia.hemp.effect;

import com.dalmetia.hemp.Strain;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_4081;

/**
 * Puffs a thin breath of smoke from the entity's mouth, tinted with the strain picked by the
 * effect's amplifier.
 */
public class ExhalingEffect extends class_1291 {
    public ExhalingEffect() {
        super(class_4081.field_18273, 0xDDDDDD);
    }

    /**
     * The effect ticks only on even durations, so one puff pair appears every other tick.
     */
    @Override
    public boolean method_5552(int duration, int amplifier) {
        return duration % 2 == 0;
    }

    @Override
    public boolean method_5572(class_3218 level, class_1309 entity, int amplifier) {
        // A breath plume travelling along the view direction.
        class_243 look = entity.method_5828(1.0f);
        // The plume starts 0.35 blocks ahead of the eyes along the look vector and 0.18 below
        // them.
        class_243 breath = entity.method_33571().method_1019(look.method_1021(0.35)).method_1031(0, -0.18, 0);
        double speed = 0.05 + entity.method_59922().method_43058() * 0.03;
        // A count of 0 makes the offset arguments act as a single velocity, so this particle moves
        // along the look direction with a small random sideways jitter.
        level.method_65096(class_2398.field_46911, breath.field_1352, breath.field_1351, breath.field_1350, 0,
                look.field_1352 * speed + entity.method_59922().method_43059() * 0.006,
                0.012 + look.field_1351 * speed, // Slight rise on top of the forward travel
                look.field_1350 * speed + entity.method_59922().method_43059() * 0.006, 1.0);
        // The amplifier selects the strain colour; Zkittlez cycles its hue over 40 ticks.
        Strain strain = Strain.values()[Math.min(amplifier, Strain.values().length - 1)];
        // The hue is the game time modulo 40 over 40; for example, time 50 gives a hue of 0.25.
        int smoke = strain == Strain.ZKITTLEZ
                ? class_3532.method_15369(level.method_75260() % 40L / 40f, 0.55f, 1f)
                : strain.smokeColor;
        // The tinted dust sits 0.25 blocks further along the plume, scattered by the
        // 0.06/0.04/0.06 spread.
        class_243 mid = breath.method_1019(look.method_1021(0.25));
        level.method_65096(new class_2390(smoke, 1.3f),
                mid.field_1352, mid.field_1351, mid.field_1350, 1, 0.06, 0.04, 0.06, 0.0);
        return true;
    }
}
