/*
 * Runs a two-slot seed bench whose whole splicing state lives in block-state properties. Clicking
 * with seeds fills slot A, then slot B. A gene mutagen can fill slot B once A holds a seed, and
 * clicking with any other item or an empty hand ejects the contents. Filling the second slot sets
 * WORKING and schedules a tick SPLICE_TICKS later; that tick asks Strain to splice or mutate,
 * drops the seeds above the block, resets it and messages nearby players. While WORKING is set,
 * both click handlers leave the slots alone, and the client draws swirling dust in the two input
 * colours.
 */
package com.dalmetia.hemp.block;

import com.dalmetia.hemp.HighHandler;
import com.dalmetia.hemp.ModItems;
import com.dalmetia.hemp.Strain;
import com.dalmetia.hemp.block.entity.SplicerBlockEntity;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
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

/** The breeding bench. Drop seeds in the two slots to start splicing. */
public class GeneSplicerBlock extends class_2248 implements class_2343 {

    // 0 = empty, 1..N = strain, MUTAGEN = gene mutagen (slot B only)
    public static final int N = Strain.values().length;
    /**
     * N + 1 sits just past the highest strain index, so with 5 strains the mutagen is stored as 6
     * and never collides with a strain.
     */
    public static final int MUTAGEN = N + 1;

    /**
     * Slot A accepts only 0..N, so it can never hold the mutagen value; a value outside a
     * property's range is rejected when written.
     */
    public static final class_2758 SLOT_A = class_2758.method_11867("slot_a", 0, N);
    public static final class_2758 SLOT_B = class_2758.method_11867("slot_b", 0, MUTAGEN);
    /**
     * Set while a splice is pending; it locks both slots and tells the scheduled tick and the
     * client effects that work is under way.
     */
    public static final class_2746 WORKING = class_2746.method_11825("working");

    private static final int SPLICE_TICKS = 200; // 10 seconds until the splice finishes

    /**
     * Box in pixel units: one pixel in from each side and one pixel short of the top of the block
     * space.
     */
    private static final class_265 SHAPE = class_2248.method_9541(1.0, 0.0, 1.0, 15.0, 15.0, 15.0);

    public GeneSplicerBlock(class_4970.class_2251 properties) {
        super(properties);
        // A freshly placed splicer starts empty and idle; the eject and finish paths both return
        // to this same default state.
        method_9590(field_10647.method_11664().method_11657(SLOT_A, 0).method_11657(SLOT_B, 0).method_11657(WORKING, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // All three properties must be registered here, or reading them from a state would fail.
        builder.method_11667(SLOT_A, SLOT_B, WORKING);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos,
                                      class_1657 player, class_1268 hand, class_3965 hit) {
        // While busy, the click is consumed with a message, so the held item is neither inserted
        // nor passed on to the eject handler.
        if (state.method_11654(WORKING)) {
            HighHandler.message(player, "message.freaks_hemp.splicer_busy");
            return class_1269.field_5812;
        }
        int a = state.method_11654(SLOT_A);
        int b = state.method_11654(SLOT_B);
        // A null result means the stack is not one of the SEEDS items, which sends control to the
        // mutagen check.
        Strain seed = ModItems.strainOf(stack, ModItems.SEEDS);

        class_2680 next = null;
        // Seeds go to the first empty slot, A before B; the mutagen goes only into B and only once
        // A holds a seed, so it is never paired with an empty A.
        if (seed != null) {
            if (a == 0) next = state.method_11657(SLOT_A, seed.stateIndex());
            else if (b == 0) next = state.method_11657(SLOT_B, seed.stateIndex());
        } else if (stack.method_31574(ModItems.GENE_MUTAGEN) && a != 0 && b == 0) {
            next = state.method_11657(SLOT_B, MUTAGEN);
        }
        // An item that fits no rule inserts nothing, and this result lets the empty-hand handler
        // below run, so the same click ejects the contents.
        if (next == null) return class_1269.field_52423;

        // One item is taken per insert, unless player.method_68878() is true.
        if (!player.method_68878()) stack.method_7934(1);
        level.method_8396(null, pos, class_3417.field_26980, class_3419.field_15245, 1.0F, 1.2F);

        // Both inputs present → start splicing.
        if (next.method_11654(SLOT_A) != 0 && next.method_11654(SLOT_B) != 0) {
            next = next.method_11657(WORKING, true);
            // One tick is scheduled per splice; method_9588 ignores it unless WORKING is still
            // set.
            level.method_64310(pos, this, SPLICE_TICKS);
            level.method_8396(null, pos, class_3417.field_14703, class_3419.field_15245, 0.6F, 1.6F);
            HighHandler.message(player, "message.freaks_hemp.splicer_start");
        }
        // Written last, so the new slot and WORKING land in a single state update.
        level.method_8652(pos, next, 3);
        return class_1269.field_5812;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos,
                                      class_1657 player, class_3965 hit) {
        // Contents cannot be pulled out mid-splice, so the inputs stay in place until the
        // scheduled tick reads them.
        if (state.method_11654(WORKING)) return class_1269.field_5811;
        int a = state.method_11654(SLOT_A);
        int b = state.method_11654(SLOT_B);
        if (a == 0 && b == 0) return class_1269.field_5811;

        // Drops and the reset happen only on the server; the client side just reports success.
        if (level instanceof class_3218) {
            // Each stored index becomes one item above the block: a seed for each strain slot, or
            // the mutagen when B holds MUTAGEN.
            if (a != 0) method_9577(level, pos.method_10084(), new class_1799(ModItems.SEEDS.get(Strain.fromStateIndex(a))));
            if (b == MUTAGEN) method_9577(level, pos.method_10084(), new class_1799(ModItems.GENE_MUTAGEN));
            else if (b != 0) method_9577(level, pos.method_10084(), new class_1799(ModItems.SEEDS.get(Strain.fromStateIndex(b))));
            level.method_8652(pos, method_9564(), 3);
        }
        return class_1269.field_5812;
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        // A tick that arrives after the slots were cleared does nothing.
        if (!state.method_11654(WORKING)) return;
        Strain a = Strain.fromStateIndex(state.method_11654(SLOT_A));
        int bIndex = state.method_11654(SLOT_B);

        Strain result;
        // Yields: a mutagen gives 1 seed, identical parents give 3 (a clone), and any other pair
        // gives 2.
        int yield = 2;
        String msgKey;
        if (bIndex == MUTAGEN) {
            result = Strain.mutate(a, random);
            yield = 1;
            // Mutation is reported as failed when Strain.mutate hands back the input strain.
            msgKey = result == a ? "message.freaks_hemp.mutation_failed" : "message.freaks_hemp.mutation";
        } else {
            Strain b = Strain.fromStateIndex(bIndex);
            result = Strain.splice(a, b, random);
            if (a == b) {
                yield = 3;
                msgKey = "message.freaks_hemp.splice_clone";
            } else if (Strain.isKnownCross(a, b) && result != a && result != b) {
                msgKey = "message.freaks_hemp.splice_new";
            } else {
                msgKey = "message.freaks_hemp.splice_unstable";
            }
        }

        // The whole yield drops as one stack just above the block.
        method_9577(level, pos.method_10084(), new class_1799(ModItems.SEEDS.get(result), yield));
        // Resetting to the default state clears both slots and WORKING in one write.
        level.method_8652(pos, method_9564(), 3);
        level.method_8396(null, pos, class_3417.field_14709, class_3419.field_15245, 0.7F, 1.3F);
        level.method_65096(class_2398.field_11211, pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5,
                15, 0.3, 0.3, 0.3, 0);
        level.method_65096(new class_2390(result.smokeColor, 1.5F),
                pos.method_10263() + 0.5, pos.method_10264() + 0.8, pos.method_10260() + 0.5, 25, 0.35, 0.35, 0.35, 0);

        class_2561 resultName = class_2561.method_43471("strain.freaks_hemp." + result.id).method_27695(class_124.field_1060, class_124.field_1067);
        // The block's box grown by 8 in every direction selects the players, so everyone nearby
        // gets the result in chat, not only whoever started it.
        for (class_1657 p : level.method_18467(class_1657.class, new class_238(pos).method_1014(8.0))) {
            p.method_7353(class_2561.method_43469(msgKey, resultName), false);
        }
    }

    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        if (!state.method_11654(WORKING)) {
            // An idle splicer emits a particle on roughly one call in ten.
            if (random.method_43048(10) == 0) level.method_8406(class_2398.field_11207,
                    pos.method_10263() + 0.5, pos.method_10264() + 0.3, pos.method_10260() + 0.5, 0, 0.01, 0);
            return;
        }
        // Two colored swirls while splicing
        int colorA = state.method_11654(SLOT_A) == 0 ? 0x6FBF3A : Strain.fromStateIndex(state.method_11654(SLOT_A)).smokeColor;
        // The fallback colours cover an empty slot and the mutagen, which has no strain colour.
        int colorB = state.method_11654(SLOT_B) == 0 || state.method_11654(SLOT_B) == MUTAGEN ? 0xB060FF
                : Strain.fromStateIndex(state.method_11654(SLOT_B)).smokeColor;
        double t = level.method_75260() * 0.35;
        for (int i = 0; i < 3; i++) {
            // Each of the three pairs rises through a 0.5-block band over 20 units of the
            // method_75260 value, staggered by 7; at a value of 100 the offsets above pos + 0.3
            // are 0, 0.175 and 0.35.
            double y = pos.method_10264() + 0.3 + ((level.method_75260() + i * 7) % 20) / 20.0 * 0.5;
            // 2.1 radians is about a third of a turn, which spaces the three pairs around the
            // circle; each B particle mirrors its A partner through the centre at radius 0.18.
            double ang = t + i * 2.1;
            double cx = pos.method_10263() + 0.5;
            double cz = pos.method_10260() + 0.5;
            level.method_8406(new class_2390(colorA, 0.6F), cx + Math.cos(ang) * 0.18, y, cz + Math.sin(ang) * 0.18, 0, 0, 0);
            level.method_8406(new class_2390(colorB, 0.6F), cx - Math.cos(ang) * 0.18, y, cz - Math.sin(ang) * 0.18, 0, 0, 0);
        }
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 blockState) {
        // Each placed splicer gets a SplicerBlockEntity; implementing class_2343 is what lets the
        // block supply one.
        return new SplicerBlockEntity(pos, blockState);
    }
}
