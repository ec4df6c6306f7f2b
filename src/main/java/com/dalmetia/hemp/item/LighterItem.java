/*
 * Using the lighter in the air plays a flick cue, a sound and a small particle burst and starts a
 * 20-tick cooldown, unless the other hand holds an unlit smokable or a bong. Used on a block, it
 * acts only when one of the three state checks on class_3922, class_5544 or class_5545 passes,
 * setting the lit property, firing a game event and costing one durability.
 */
package com.dalmetia.hemp.item;

import com.dalmetia.hemp.FpCue;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3922;
import net.minecraft.class_5544;
import net.minecraft.class_5545;
import net.minecraft.class_5712;

/** Flicks in the air and lights campfires, candles and candle cakes. */
public class LighterItem extends class_1792 {

    public LighterItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        // Picks the opposite hand: field_5808 maps to field_5810 and anything else maps to
        // field_5808.
        class_1799 other = player.method_5998(hand == class_1268.field_5808 ? class_1268.field_5810 : class_1268.field_5808);
        // an unlit smokable in the other hand handles the lighting itself: no flick here
        if (other.method_7909() instanceof SmokableItem && !SmokableItem.isLit(other)) return class_1269.field_5811;
        // a bong next to the lighter belongs to the bong right-click
        if (other.method_7909() instanceof BongItem) return class_1269.field_5811;
        // The cue plays before the level check, so it runs on every level, while the sound and
        // particles need a class_3218.
        FpCue.play(level, hand, FpCue.LIGHTER_FLICK);
        if (level instanceof class_3218 sl) {
            sl.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15145, class_3419.field_15248, 0.6F, 1.5F);
            // particles at the lighter tip, offset toward the hand holding it
            class_243 look = player.method_5828(1.0F);
            // Horizontal vector perpendicular to the look direction, normalised and scaled to 0.3
            // toward the holding hand; looking along (0, 0, 1) with field_5808 gives (-0.3, 0, 0).
            class_243 side = new class_243(-look.field_1350, 0.0, look.field_1352).method_1029()
                    .method_1021(hand == class_1268.field_5808 ? 0.3 : -0.3);
            // Eye position, pushed 0.6 along the look, shifted sideways, then dropped 0.15 so the
            // flame sits at the tip.
            class_243 flame = player.method_33571()
                    .method_1019(look.method_1021(0.6)).method_1019(side).method_1031(0.0, -0.15, 0.0);
            // Two particles with a very small spread and zero speed.
            sl.method_65096(class_2398.field_27783,
                    flame.field_1352, flame.field_1351, flame.field_1350, 2, 0.01, 0.02, 0.01, 0.0);
        }
        // short cooldown between flicks
        player.method_7357().method_62835(player.method_5998(hand), 20);
        // The early returns above give field_5811 and set no cooldown, leaving the click to the
        // other hand's item.
        return class_1269.field_5812;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 level = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 state = level.method_8320(pos);
        // Any block failing all three checks returns field_5811 with no cue, sound or change.
        if (!class_3922.method_30035(state) && !class_5544.method_31630(state) && !class_5545.method_31635(state)) {
            return class_1269.field_5811;
        }
        FpCue.play(level, context.method_20287(), FpCue.LIGHTER_FLICK);
        if (level instanceof class_3218) {
            level.method_8396(null, pos, class_3417.field_15145, class_3419.field_15245, 1.0F, 1.4F);
            // Only the lit property changes; the other properties of the current state are kept.
            level.method_8652(pos, state.method_11657(class_2741.field_12548, true), 11);
            level.method_33596(context.method_8036(), class_5712.field_28733, pos);
            // Durability is spent only when a player is present in the context.
            if (context.method_8036() != null) {
                context.method_8041().method_7970(1, context.method_8036(), context.method_20287().method_73186());
            }
            return class_1269.field_5812;
        }
        // On any level that is not a class_3218 the same result is returned, but the block, event
        // and durability are left untouched.
        return class_1269.field_5812;
    }
}
