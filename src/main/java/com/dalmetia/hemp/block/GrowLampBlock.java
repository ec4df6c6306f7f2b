/*
 * While LIT, the lamp pulses every INTERVAL ticks over 9 by 9 columns reaching 6 blocks below it,
 * rolling a growth chance for each grow pot and crop it finds. Placement schedules the first tick,
 * and each tick schedules the next whether lit or not, so the loop runs for as long as the block
 * stays. Clicking toggles LIT with a sound and a message. Crops advance one age step directly, and
 * hemp also gets its hermaphrodite roll through HempCropBlock.maybeHermie.
 */
package com.dalmetia.hemp.block;

import com.dalmetia.hemp.HempConfig;
import com.dalmetia.hemp.HighHandler;
import com.dalmetia.hemp.block.lab.GrowPotBlock;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/** Hangs above a grow pot and pulses rapid growth to all crops within an area below it. */
public class GrowLampBlock extends class_2248 {

    /**
     * This axis property holds only the horizontal axes, X or Z.
     */
    public static final class_2754<class_2350.class_2351> AXIS = class_2741.field_12529;
    public static final class_2746 LIT = class_2741.field_12548;

    /**
     * A thin slab in the top 4.5 pixels of the block space, inset one pixel on each side, so the
     * lamp hangs from above.
     */
    private static final class_265 SHAPE = class_2248.method_9541(1.0, 11.5, 1.0, 15.0, 16.0, 15.0);
    private static final int INTERVAL = 100; // 5 seconds between pulses
    private static final int RADIUS = 4;
    /**
     * Together with RADIUS this scans 9 x 9 columns and 6 layers below the lamp, 486 positions per
     * pulse.
     */
    private static final int DEPTH = 6;

    public GrowLampBlock(class_4970.class_2251 properties) {
        super(properties);
        // Defaults to the Z axis and switched on, so a newly placed lamp starts pulsing right
        // away.
        method_9590(field_10647.method_11664().method_11657(AXIS, class_2350.class_2351.field_11051).method_11657(LIT, true));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(AXIS, LIT);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // The lamp lies along the axis the placing player faces, which is always horizontal.
        return method_9564().method_11657(AXIS, context.method_8042().method_10166());
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos,
                                      class_1657 player, class_3965 hit) {
        // Toggling leaves the scheduled tick alone; an unlit lamp keeps ticking and only skips its
        // work.
        boolean on = !state.method_11654(LIT);
        level.method_8652(pos, state.method_11657(LIT, on), 3);
        // The higher pitch marks switching on and the lower one switching off.
        level.method_8396(null, pos, class_3417.field_14962, class_3419.field_15245, 0.4F, on ? 0.9F : 0.6F);
        HighHandler.message(player, on ? "message.freaks_hemp.lamp_on" : "message.freaks_hemp.lamp_off");
        return class_1269.field_5812;
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean movedByPiston) {
        // Scheduled only when the block first appears; toggling LIT replaces the state of the same
        // block and must not start a second tick chain.
        if (!oldState.method_27852(this)) level.method_64310(pos, this, INTERVAL);
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        // An unlit lamp still reschedules, so switching it back on resumes pulsing without a new
        // placement.
        if (!state.method_11654(LIT)) {
            level.method_64310(pos, this, INTERVAL);
            return;
        }
        for (int dx = -RADIUS; dx <= RADIUS; dx++) {
            for (int dz = -RADIUS; dz <= RADIUS; dz++) {
                for (int dy = 1; dy <= DEPTH; dy++) {
                    // dy starts at 1, so the lamp's own block is never scanned.
                    class_2338 target = pos.method_10069(dx, -dy, dz);
                    class_2680 cs = level.method_8320(target);
                    // Each grow pot or crop rolls on its own; with a per-pulse chance of 0.2 and
                    // growth speed 1.0, each has a 20% chance every pulse.
                    if (cs.method_26204() instanceof GrowPotBlock
                            && random.method_43057() < HempConfig.INSTANCE.growLampChancePerPulse
                                * HempConfig.INSTANCE.growthSpeed) {
                        GrowPotBlock.grow(level, target, cs);
                    } else if (cs.method_26204() instanceof class_2302
                            && cs.method_28498(class_2302.field_10835)
                            && (!(cs.method_26204() instanceof HempCropBlock) || !cs.method_11654(HempCropBlock.PESTS))
                            && random.method_43057() < HempConfig.INSTANCE.growLampChancePerPulse
                                * HempConfig.INSTANCE.growthSpeed) {
                        // Reaching here requires the crop age property, so crop subclasses with a
                        // different age property are skipped rather than read; hemp qualifies only
                        // while pest-free.
                        int age = cs.method_11654(class_2302.field_10835);
                        // A fully grown crop at age 7 still uses up its roll but nothing changes.
                        if (age < 7) {
                            // Building on cs keeps every other property, such as hemp's
                            // fertilizer, pests and hermie flags, so no restore step is needed
                            // here.
                            level.method_8652(target, cs.method_11657(class_2302.field_10835, age + 1), 2);
                            // Hemp crossing stage 5 gets its hermie roll, as with any other growth.
                            if (cs.method_26204() instanceof HempCropBlock hemp) hemp.maybeHermie(level, target, age, random);
                            level.method_65096(class_2398.field_11211,
                                    target.method_10263() + 0.5, target.method_10264() + 0.6, target.method_10260() + 0.5,
                                    2, 0.25, 0.2, 0.25, 0);
                        }
                    }
                }
            }
        }
        // Rescheduled after the scan, so pulses stay INTERVAL ticks apart.
        level.method_64310(pos, this, INTERVAL);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        if (!state.method_11654(LIT)) return;
        // About one call in three emits a fleck, in one of two colours at even odds.
        if (random.method_43048(3) != 0) return;
        // Faint downward light flecks under the lamp
        int col = random.method_43056() ? 0xFF4FD8 : 0x7A5CFF;
        level.method_8406(new class_2390(col, 0.5F),
                pos.method_10263() + 0.15 + random.method_43058() * 0.7,
                pos.method_10264() + 0.68,
                pos.method_10260() + 0.15 + random.method_43058() * 0.7,
                0, -0.02, 0);
    }
}
