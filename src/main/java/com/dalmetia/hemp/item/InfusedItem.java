/*
 * Eating this item either starts a fixed-length HEMP high or, in its CBD form, removes two
 * effects, lowers tolerance and tells a player about it.
 */
package com.dalmetia.hemp.item;

import com.dalmetia.hemp.HighHandler;
import com.dalmetia.hemp.ModEffects;
import com.dalmetia.hemp.Strain;
import com.dalmetia.hemp.Tolerance;

import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

/** Infused edible; the CBD variant clears the high instead of causing one. */
public class InfusedItem extends class_1792 {
    /**
     * High length passed to HighHandler.hit; a value of zero or less makes the non-CBD item do
     * nothing beyond normal eating.
     */
    private final int seconds;
    /**
     * When true, seconds is ignored and the clearing branch runs instead.
     */
    private final boolean cbd;

    public InfusedItem(class_1792.class_1793 properties, int seconds, boolean cbd) {
        super(properties);
        this.seconds = seconds;
        this.cbd = cbd;
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 level, class_1309 user) {
        if (level instanceof class_3218) {
            if (cbd) {
                user.method_6016(ModEffects.STONED);
                user.method_6016(class_1294.field_5916);
                // Tolerance is reduced by 40 in the same step that removes the effects.
                Tolerance.reduce(user, 40);
                // Only players get the message; other consumers are cleared silently.
                if (user instanceof class_1657 player) HighHandler.message(player, "message.freaks_hemp.cbd");
            } else if (seconds > 0) {
                HighHandler.hit(user, seconds, Strain.HEMP);
            }
        }
        return super.method_7861(stack, level, user);
    }
}
