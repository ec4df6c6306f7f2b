/*
 * Extends the crop block with a per-plant fertilizer level and pest and hermaphrodite flags, all
 * kept in the block state. A random tick spreads an existing infestation, starts a new one, or
 * rolls a strain- and config-scaled chance to let the superclass grow the plant. After superclass
 * growth, from random ticks or method_9826, keepExtras copies the three extra properties back and
 * maybeHermie rolls when the age first reaches 5. harvestGrade turns moisture, fertilizer, pests
 * and hermie into a clamped grade, and the client draws particles for each of the three.
 */
package com.dalmetia.hemp.block;

import com.dalmetia.hemp.Grade;
import com.dalmetia.hemp.HempConfig;
import com.dalmetia.hemp.Strain;
import com.dalmetia.hemp.item.FertilizerItem;

import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.class_1922;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/** Hemp crop. Eight growth stages, wet farmland wins, plus pests and hermies. */
public class HempCropBlock extends class_2302 {

    /** How much the player has invested in this plant (0-3). */
    public static final class_2758 FERTILIZER = class_2758.method_11867("fertilizer", 0, FertilizerItem.MAX);
    public static final class_2746 PESTS = class_2746.method_11825("pests");
    public static final class_2746 HERMIE = class_2746.method_11825("hermie");

    private static final float PEST_CHANCE = 0.004F;   // per random tick
    private static final float PEST_SPREAD = 0.08F;    // to a neighbor, per random tick
    /**
     * HERMIE_DRY and HERMIE_WET are the chances of turning hermie when the plant reaches stage 5
     * on dry soil or on fully wet farmland.
     */
    private static final float HERMIE_DRY = 0.30F;
    private static final float HERMIE_WET = 0.02F;

    private final Strain strain;
    /**
     * The seed item is held as a supplier and resolved on each method_9832 call rather than at
     * construction.
     */
    private final Supplier<class_1792> seed;

    public HempCropBlock(class_4970.class_2251 properties, Strain strain, Supplier<class_1792> seed) {
        super(properties);
        this.strain = strain;
        this.seed = seed;
    }

    public Strain strain() { return strain; }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        // The super call keeps the crop age property; these three are added on top.
        builder.method_11667(FERTILIZER, PESTS, HERMIE);
    }

    @Override
    protected class_1935 method_9832() {
        return seed.get();
    }

    // ---- growth -------------------------------------------------------------

    @Override
    protected void method_9514(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        // An infested plant never grows; on an 8% roll it infects one random horizontal neighbour
        // that is a hemp crop of any strain and still pest-free.
        if (state.method_11654(PESTS)) {
            // Aphids multiply instead of growing.
            if (random.method_43057() < PEST_SPREAD) {
                class_2338 neighborPos = pos.method_10093(class_2350.class_2353.field_11062.method_10183(random));
                class_2680 neighbor = level.method_8320(neighborPos);
                if (neighbor.method_26204() instanceof HempCropBlock && !neighbor.method_11654(PESTS)) {
                    level.method_8652(neighborPos, neighbor.method_11657(PESTS, true), 2);
                }
            }
            return;
        }
        // New infestations need pests enabled in the config and strike only plants below max age;
        // the tick that infests also skips growth.
        if (HempConfig.INSTANCE.pests && !method_9825(state) && random.method_43057() < PEST_CHANCE) {
            level.method_8652(pos, state.method_11657(PESTS, true), 2);
            return;
        }
        // With growth 0.5 and speed 1.0 this is a 50% gate, after which the superclass applies its
        // own growth rules, so the plant may still not age.
        float grow = strain.growth * HempConfig.INSTANCE.growthSpeed;
        if (random.method_43057() < grow) {
            // Age is captured before growth so maybeHermie can spot the step into stage 5.
            int before = method_9829(state);
            super.method_9514(state, level, pos, random);
            keepExtras(level, pos, state);
            maybeHermie(level, pos, before, random);
        }
    }

    @Override
    public void method_9826(class_1937 level, class_2338 pos, class_2680 state) {
        int before = method_9829(state);
        super.method_9826(level, pos, state);
        keepExtras(level, pos, state);
        // Growth through this method follows the same restore-then-roll order, using the level's
        // random.
        maybeHermie(level, pos, before, level.method_8409());
    }

    /** Vanilla growth replaces the blockstate; make sure our custom properties survive. */
    private void keepExtras(class_1937 level, class_2338 pos, class_2680 before) {
        class_2680 now = level.method_8320(pos);
        // If the block was replaced, there is nothing to restore.
        if (now.method_26204() != this) return;
        class_2680 fixed = now
                .method_11657(FERTILIZER, before.method_11654(FERTILIZER))
                .method_11657(PESTS, before.method_11654(PESTS))
                .method_11657(HERMIE, before.method_11654(HERMIE));
        // Block states are shared instances, so identity shows whether any value differed, and an
        // unchanged state is not written again.
        if (fixed != now) level.method_8652(pos, fixed, 2);
    }

    /**
     * Package-private so GrowLampBlock can call it after its own growth step.
     */
    void maybeHermie(class_1937 level, class_2338 pos, int ageBefore, class_5819 random) {
        if (!HempConfig.INSTANCE.hermies) return;
        class_2680 now = level.method_8320(pos);
        // A plant turns hermie at most once.
        if (now.method_26204() != this || now.method_11654(HERMIE)) return;
        // Rolls only on growth that crosses into stage 5, so a multi-stage jump such as 3 to 6
        // also counts, while growth from 5 onward never rolls.
        if (ageBefore < 5 && method_9829(now) >= 5) {
            // 2% on fully wet farmland, 30% otherwise.
            float chance = isWet(level, pos) ? HERMIE_WET : HERMIE_DRY;
            if (random.method_43057() < chance) {
                level.method_8652(pos, now.method_11657(HERMIE, true), 2);
            }
        }
    }

    public static boolean isWet(class_1922 level, class_2338 cropPos) {
        class_2680 below = level.method_8320(cropPos.method_10074());
        // Only the top moisture level, 7, counts as wet; a block below without the moisture
        // property is treated as dry.
        return below.method_28498(class_2344.field_11009) && below.method_11654(class_2344.field_11009) >= 7;
    }

    /** 0 = worst, 3 = prime — based on how cared-for the plant is. */
    public static int harvestGrade(class_1922 level, class_2338 pos, class_2680 state) {
        // Example: wet soil, fertilizer 3 and pests give B + 1 + 2 - 2 = B; the clamp keeps any
        // result between C and AA.
        int grade = Grade.B;
        if (isWet(level, pos)) grade++;
        int fertilizer = state.method_11654(FERTILIZER);
        if (fertilizer >= 2) grade++;
        if (fertilizer >= 3) grade++;
        if (state.method_11654(PESTS)) grade -= 2;
        if (state.method_11654(HERMIE)) grade -= 1;
        return Math.max(Grade.C, Math.min(Grade.AA, grade));
    }

    // ---- visuals ------------------------------------------------------------

    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        int fert = state.method_11654(FERTILIZER);
        // Sparkle odds rise with fertilizer: 1 in 9, 6 and 3 for levels 1, 2 and 3; the bound
        // stays positive only while the level is at most 3.
        if (fert > 0 && random.method_43048(12 - fert * 3) == 0) {
            level.method_8406(class_2398.field_17741,
                    pos.method_10263() + 0.2 + random.method_43058() * 0.6, pos.method_10264() + 0.05,
                    pos.method_10260() + 0.2 + random.method_43058() * 0.6, 0, 0.01, 0);
        }
        // Pests show on about a third of calls, and the hermie marker below on about a tenth.
        if (state.method_11654(PESTS) && random.method_43048(3) == 0) {
            level.method_8406(class_2398.field_11219,
                    pos.method_10263() + 0.2 + random.method_43058() * 0.6, pos.method_10264() + 0.2 + random.method_43058() * 0.6,
                    pos.method_10260() + 0.2 + random.method_43058() * 0.6, 0, 0, 0);
        }
        if (state.method_11654(HERMIE) && random.method_43048(10) == 0) {
            level.method_8406(class_2398.field_23956,
                    pos.method_10263() + 0.5, pos.method_10264() + 0.7, pos.method_10260() + 0.5, 0, 0, 0);
        }
    }
}
