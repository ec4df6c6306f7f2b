/*
 * A cake block that keeps its parent's eating behaviour and, on the server, adds a high and a
 * message after each bite that could happen. Held items are passed through so every click reaches
 * the eating path.
 */
package com.dalmetia.hemp.block;

import com.dalmetia.hemp.HighHandler;
import com.dalmetia.hemp.Strain;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2272;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/** Cannabis space cake: every bite gets the eater high. */
public class SpaceCakeBlock extends class_2272 {

    public SpaceCakeBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    /** Held items do nothing on the cake; the click falls through to eating. */
    @Override
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos,
                                      class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_52423;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos,
                                      class_1657 player, class_3965 hit) {
        // This is asked before the parent runs, since the bite itself changes the player's hunger.
        // The high is applied only if this check passed.
        boolean couldEat = player.method_7332(false);
        class_1269 result = super.method_55766(state, level, pos, player, hit);
        if (couldEat && level instanceof class_3218) {
            // Every bite uses 45 and Strain.HEMP, whatever else the cake holds.
            HighHandler.hit(player, 45, Strain.HEMP);
            HighHandler.message(player, "message.freaks_hemp.space_cake");
        }
        return result;
    }
}
