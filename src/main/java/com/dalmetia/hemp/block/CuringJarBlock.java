/*
 * Stores dried buds of a single strain in a block entity and lets players add to it, inspect it or
 * empty it. An item right-click with dried buds passes the stack to the entity's insert, which
 * reports how many it took. Any other item falls through to the empty-hand handler, which either
 * burps the jar and reports its strain, count, grade and days, or, while sneaking, extracts
 * everything. The block state carries STRAIN, FILL and BURP, and BURP alone drives the client-side
 * puff particles. The block entity is ticked only on the server.
 */
package com.dalmetia.hemp.block;

import com.dalmetia.hemp.Grade;
import com.dalmetia.hemp.HighHandler;
import com.dalmetia.hemp.ModBlockEntities;
import com.dalmetia.hemp.ModItems;
import com.dalmetia.hemp.Strain;
import com.dalmetia.hemp.block.entity.CuringJarBlockEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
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
import net.minecraft.class_5558;
import net.minecraft.class_5819;

/**
 * Dried nugs into the jar, one strain at a time. While the burp state is set
 * the jar puffs a little smoke; an empty-hand right-click burps it and gives a
 * reading of what's curing in there. Shift-click takes the contents out.
 */
public class CuringJarBlock extends class_2248 implements class_2343 {
    /**
     * 0 marks a jar with no strain and other values are strain state indices, so the range runs
     * from 0 up to the number of strains.
     */
    public static final class_2758 STRAIN =
            class_2758.method_11867("strain", 0, Strain.values().length);
    public static final class_2758 FILL = class_2758.method_11867("fill", 0, 4);
    public static final class_2746 BURP = class_2746.method_11825("burp");

    /**
     * Measured in sixteenths of a block: a 7 by 7 footprint centred in the block, 11 high.
     */
    private static final class_265 SHAPE = class_2248.method_9541(4.5, 0, 4.5, 11.5, 11, 11.5);

    public CuringJarBlock(class_4970.class_2251 properties) {
        super(properties);
        method_9590(field_10647.method_11664()
                .method_11657(STRAIN, 0).method_11657(FILL, 0).method_11657(BURP, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(STRAIN, FILL, BURP);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos,
                                    class_3726 context) {
        return SHAPE;
    }

    //Right click: put nugs in
    @Override
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 level,
                                      class_2338 pos, class_1657 player, class_1268 hand,
                                      class_3965 hit) {
        // Only dried buds count; for anything else the pass-to-default result lets the empty-hand
        // handler below run instead.
        Strain strain = ModItems.strainOf(stack, ModItems.DRIED);
        if (strain == null) return class_1269.field_52423;
        // Every check and change happens on the server; the client returns success without
        // touching the stack, and the server's outcome is what actually applies.
        if (level instanceof class_3218 && level.method_8321(pos) instanceof
                CuringJarBlockEntity jar) {
            // A jar whose strain is 0 accepts any strain, otherwise the indices must match, so a
            // jar holding index 3 refuses a stack whose strain has index 5.
            if (jar.strain() != 0 && jar.strain() != strain.stateIndex()) {
                HighHandler.message(player, "message.freaks_hemp.jar_one_strain");
                return class_1269.field_5814;
            }
            // The entity decides how many items fit; the held stack is shrunk here by the count it
            // returns.
            int taken = jar.insert(stack, strain);
            if (taken == 0) {
                HighHandler.message(player, "message.freaks_hemp.jar_full");
                return class_1269.field_5814;
            }
            if (!player.method_68878()) stack.method_7934(taken);
            level.method_8396(null, pos, class_3417.field_34376, class_3419.field_15245, 0.8f, 1.2f);
        }
        return class_1269.field_5812;
    }

    //Plain right-click (empty hand): burp; shift+right-click: tip it out
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos,
                                      class_1657 player, class_3965 hit) {
        // On the client, or when the block entity is missing, this reports success and does
        // nothing else.
        if (!(level instanceof class_3218 sl) || !(level.method_8321(pos) instanceof
                CuringJarBlockEntity jar)) return class_1269.field_5812;

        if (jar.count() == 0) {
            HighHandler.message(player, "message.freaks_hemp.jar_empty");
            return class_1269.field_5812;
        }

        // Sneaking extracts the whole contents; the inventory insert shrinks out by what fits, and
        // any remainder drops one block above the jar.
        if (player.method_5715()) {
            class_1799 out = jar.extract();
            player.method_31548().method_7394(out);
            if (!out.method_7960()) {
                class_2248.method_9577(level, pos.method_10084(), out);
            }
            level.method_8396(null, pos, class_3417.field_34377, class_3419.field_15245, 0.8f, 1.0f);
            return class_1269.field_5812;
        }

        // A plain click burps the jar and shows its strain name, count, grade name and days in the
        // action bar, which the true argument selects.
        jar.burp();
        level.method_8396(null, pos, class_3417.field_14826, class_3419.field_15245, 0.6f, 1.6f);
        sl.method_65096(class_2398.field_11204, pos.method_10263() + 0.5, pos.method_10264() + 0.75,
                pos.method_10260() + 0.5, 4, 0.1, 0.05, 0.1, 0.01);
        player.method_7353(class_2561.method_43469(
                "message.freaks_hemp.jar_burped",
                class_2561.method_43471("strain.freaks_hemp."
                        + Strain.fromStateIndex(jar.strain()).id),
                jar.count(), Grade.name(jar.grade()), jar.days()), true);
        return class_1269.field_5812;
    }

    //Client side: little puffs above the jar while it's due a burp
    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        // Puffs appear only while BURP is set, and then on about one display tick in four, with x
        // and z between 0.35 and 0.65 of the block.
        if (!state.method_11654(BURP) || random.method_43048(4) != 0) return;
        level.method_8406(class_2398.field_11232,
                pos.method_10263() + 0.35 + random.method_43058() * 0.30, pos.method_10264() + 0.65,
                pos.method_10260() + 0.35 + random.method_43058() * 0.30,
                0.0, 0.0, 0.0);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new CuringJarBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state,
                                                             class_2591<T> type) {
        // No ticker on the client or for any other block entity type; the type check is what makes
        // the cast in the server ticker hold.
        return level.method_8608() || type != ModBlockEntities.CURING_JAR
                ? null : (lvl, pos, st, be) -> ((CuringJarBlockEntity) be).serverTick(lvl, pos, st);
    }
}
