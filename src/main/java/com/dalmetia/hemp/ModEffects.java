/*
 * Registers two effects, STONED and EXHALING, in class_7923.field_41174 under HempMod.id names and
 * keeps the returned class_6880 holders. init only forces class loading.
 */
package com.dalmetia.hemp;

import com.dalmetia.hemp.effect.ExhalingEffect;
import com.dalmetia.hemp.effect.StonedEffect;

import net.minecraft.class_1291;
import net.minecraft.class_1322;
import net.minecraft.class_2378;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public final class ModEffects {
    /**
     * STONED also carries a modifier with id stoned_chill and value -0.04 on
     * class_5134.field_23719, using operation field_6331.
     */
    public static final class_6880<class_1291> STONED = class_2378.method_47985(class_7923.field_41174,
            HempMod.id("stoned"), new StonedEffect()
                    .method_5566(class_5134.field_23719, HempMod.id("stoned_chill"), -0.04,
                            class_1322.class_1323.field_6331));
    public static final class_6880<class_1291> EXHALING = class_2378.method_47985(class_7923.field_41174,
            HempMod.id("exhaling"), new ExhalingEffect());

    public static void init() {}
}
