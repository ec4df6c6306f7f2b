package com.dalmetia.hemp.block;

import com.dalmetia.hemp.HighHandler;
import com.dalmetia.hemp.ModComponents;
import com.dalmetia.hemp.ModItems;
import com.dalmetia.hemp.ModTags;
import com.dalmetia.hemp.Strain;
import com.dalmetia.hemp.item.SmokableItem;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * The bong. A waterpipe: fill it with a water bucket, pack a bowl, light with
 * an igniter, inhale.
 *
 * Loaded as a blend: 0 = empty, one pack = one strain, two packs = a mix whose
 * potency is the average (times a small entourage kick).
 */
public class BongBlock extends class_2248 {
    /**
     * Set by a water bucket or by placing a bong item that carries water. An igniter refuses to
     * light without it.
     */
    public static final class_2746 WATER = class_2746.method_11825("water");
    /**
     * Pack indices sit just past the strain indices, so one int property can hold either. With 48
     * strains, HASH is 49 and WAX is 50, and 0 stays empty.
     */
    public static final int HASH = Strain.values().length + 1;
    public static final int WAX = Strain.values().length + 2;
    // load = bowl 1 (0 empty / strain index / HASH / WAX); load2 = bowl 2
    public static final class_2758 LOAD =
            class_2758.method_11867("load", 0, WAX);
    /**
     * LOAD2 fills only when LOAD is taken and holds a different pack, so the two bowls never
     * match.
     */
    public static final class_2758 LOAD2 =
            class_2758.method_11867("load2", 0, WAX);

    /** The pack index for whatever compressed blob this is, or 0. */
    public static int packIndex(class_1799 stack) {
        // Checked before the strain lookup so hash and wax get their own indices rather than a
        // strain's.
        if (stack.method_31574(ModItems.HASH)) return HASH;
        if (stack.method_31574(ModItems.HEMP_WAX)) return WAX;
        Strain s = ModItems.smokableStrain(stack);
        // Anything not smokable yields 0, which callers treat as "not a pack".
        return s == null ? 0 : s.stateIndex();
    }

    public static Strain strainFor(int idx) {
        // Hash and wax carry no strain of their own and smoke as HEMP. Callers pass a nonzero idx,
        // since 0 is an empty bowl.
        return idx >= HASH ? Strain.HEMP : Strain.fromStateIndex(idx);
    }

    private static final float HASH_POTENCY = 2.2f;
    private static final float WAX_POTENCY = 2.8f;

    public static float potencyFor(int idx) {
        return idx == WAX ? WAX_POTENCY : idx == HASH ? HASH_POTENCY
                : Strain.fromStateIndex(idx).potency;
    }

    /**
     * Rip one bowl off the bong: potency is the blend's average times a small
     * entourage kick when two packs went in. The main strain hits first; the
     * second rides along.
     */
    public static void ripBowl(class_3218 sl, class_1657 player,
                               int firstIdx, int secondIdx, int baseSeconds) {
        Strain main = strainFor(firstIdx);
        float potency = potencyFor(firstIdx);
        // Example: hash 2.2 and wax 2.8 average 2.5, and times 1.15 that gives 2.875. At 40 base
        // seconds this rounds to 115; wax alone gives 112.
        if (secondIdx > 0) potency = ((potency + potencyFor(secondIdx)) / 2.0f) * 1.15f;
        int seconds = Math.round(baseSeconds * potency);
        HighHandler.hit(player, seconds, main);
        if (secondIdx > 0) {
            // The second strain's effects reuse the blended duration, not one from its own
            // potency.
            strainFor(secondIdx).applyEffects(player, seconds);
            player.method_7353(class_2561.method_43469(
                    "message.freaks_hemp.blend", bowlName(firstIdx),
                    bowlName(secondIdx)), true);
        }
        // Smoke colour, exhale, cough and secondhand smoke follow the main strain only.
        ripEffects(sl, player, main);
    }

    private static class_2561 bowlName(int idx) {
        return class_2561.method_43471(idx == WAX ? "item.freaks_hemp.hemp_wax"
                : idx == HASH ? "item.freaks_hemp.hash"
                : "strain.freaks_hemp." + strainFor(idx).id);
    }

    private static final class_265 SHAPE = class_2248.method_9541(4, 0, 4, 14, 16, 12);

    private static final int RIP_SECONDS = 40;

    public BongBlock(class_4970.class_2251 properties) {
        super(properties);
        // A new bong starts dry with both bowls empty.
        method_9590(field_10647.method_11664()
                .method_11657(WATER, false).method_11657(LOAD, 0).method_11657(LOAD2, 0));
    }

    /**
     * A missing BONG_WATER component reads as 0, so a plain bong item places dry.
     */
    @Override
    public class_2680 method_9605(class_1750 context) {
        //a bong item that carries water places full
        return method_9564().method_11657(WATER,
                context.method_8041().method_58695(ModComponents.BONG_WATER, 0) > 0);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(WATER, LOAD, LOAD2);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos,
                                    class_3726 context) {
        return SHAPE;
    }

    @Override
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 level,
                                      class_2338 pos, class_1657 player, class_1268 hand,
                                      class_3965 hit) {
        //water: a water bucket fills it and hands back an empty bucket
        if (stack.method_31574(class_1802.field_8705) && !state.method_11654(WATER)) {
            // Creative players keep their water bucket.
            if (!player.method_68878()) {
                player.method_6122(hand, new class_1799(class_1802.field_8550));
            }
            level.method_8652(pos, state.method_11657(WATER, true), 3);
            level.method_8396(null, pos, class_3417.field_14834, class_3419.field_15245, 0.8f, 1.3f);
            return class_1269.field_5812;
        }

        //load: first free slot takes the pack, a different second pack blends in
        int p = packIndex(stack);
        // A full bong, or a repeat of the first pack, leaves next null. The click then falls
        // through to the igniter check and finally the pass result.
        if (p > 0) {
            class_2680 next = null;
            if (state.method_11654(LOAD) == 0) {
                next = state.method_11657(LOAD, p);
            } else if (state.method_11654(LOAD2) == 0 && state.method_11654(LOAD) != p) {
                next = state.method_11657(LOAD2, p);
                HighHandler.message(player, "message.freaks_hemp.blend_packed");
            }
            if (next != null) {
                // Loading costs nothing in creative.
                if (!player.method_68878()) stack.method_7934(1);
                level.method_8652(pos, next, 3);
                level.method_8396(null, pos, class_3417.field_17611, class_3419.field_15245, 0.6f, 1.4f);
                return class_1269.field_5812;
            }
        }

        //ignite: needs a packed bowl and water; empties both bowls and rips them
        if (stack.method_31573(ModTags.IGNITERS)) {
            // Emptiness is checked before water, so a bong that is both dry and empty reports
            // empty.
            if (state.method_11654(LOAD) == 0) {
                HighHandler.message(player, "message.freaks_hemp.bong_empty");
                return class_1269.field_5814;
            }
            if (!state.method_11654(WATER)) {
                HighHandler.message(player, "message.freaks_hemp.bong_no_water");
                return class_1269.field_5814;
            }
            // Only the server consumes the igniter and changes state. The client still reports
            // success.
            if (level instanceof class_3218 sl) {
                SmokableItem.useIgniter(stack, player, hand);
                // Clearing the bowls first does not lose the loads: ripBowl below reads them from
                // the captured pre-light state, not from the level.
                level.method_8652(pos, state.method_11657(LOAD, 0).method_11657(LOAD2, 0), 3);
                rip(sl, pos);
                ripBowl(sl, player, state.method_11654(LOAD), state.method_11654(LOAD2), RIP_SECONDS);
            }
            return class_1269.field_5812;
        }

        return class_1269.field_52423;
    }

    private static void rip(class_3218 sl, class_2338 pos) {
        // The bowl sits off-centre toward +x (0.79); the water puff rises from near the base.
        class_243 bowl = new class_243(pos.method_10263() + 0.79, pos.method_10264() + 0.60,
                pos.method_10260() + 0.50);
        class_243 water = class_243.method_24955(pos).method_1031(-0.05, 0.20, 0.00);
        sl.method_65096(class_2398.field_11240, bowl.field_1352, bowl.field_1351, bowl.field_1350,
                5, 0.03, 0.02, 0.03, 0.01);
        sl.method_65096(class_2398.field_11241, water.field_1352, water.field_1351, water.field_1350,
                20, 0.12, 0.08, 0.12, 0.02);
        sl.method_8396(null, pos, class_3417.field_19195, class_3419.field_15245, 1.0f, 1.0f);
        sl.method_8396(null, pos, class_3417.field_15013, class_3419.field_15245, 0.25f, 1.6f);
    }

    /** Smoke at the player's mouth, the exhale, secondhand smoke and a chance
     *  to cough. */
    public static void ripEffects(class_3218 sl, class_1657 player, Strain strain) {
        class_243 look = player.method_5828(1.0f);
        // The mouth point is 0.4 blocks along the view from the eyes, dropped 0.10.
        class_243 mouth = player.method_33571().method_1019(look.method_1021(0.4)).method_1031(0, -0.10, 0);
        class_2390 tint = new class_2390(strain.smokeColor, 2.0f);
        sl.method_65096(class_2398.field_17430, mouth.field_1352, mouth.field_1351, mouth.field_1350,
                2, 0.15, 0.10, 0.15, 0.01);
        sl.method_65096(tint, mouth.field_1352, mouth.field_1351, mouth.field_1350,
                10, 0.35, 0.20, 0.35, 0.0);
        HighHandler.exhale(player, 80, strain);
        HighHandler.secondhand(sl, player);
        // Strains that always cough skip the roll; the rest cough 35% of the time.
        if (strain.alwaysCoughs() || player.method_59922().method_43057() < 0.35f) {
            HighHandler.cough(sl, player);
        }
    }

    /** Bubbles rising in the water while the bong is filled. */
    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        // Roughly one display tick in eight shows a bubble, placed within a 0.2-wide band around
        // the block's middle.
        if (state.method_11654(WATER) && random.method_43048(8) == 0) {
            level.method_8406(class_2398.field_11241,
                    pos.method_10263() + 0.4 + random.method_43058() * 0.2,
                    pos.method_10264() + 0.25,
                    pos.method_10260() + 0.4 + random.method_43058() * 0.2,
                    0.0, 0.01, 0.0);
        }
    }
}
