/*
 * Inspection tool used on a hemp crop or a planted grow pot. It plays an inspect cue, then on the
 * server sends the player chat lines: a title with the strain name, the stage, soil wetness or pot
 * water, fertilizer, crop problems, and the expected harvest grade from the block's own
 * harvestGrade. Any other block, or a use without a player, returns field_5811. The text is built
 * with line, which styles a key plus one argument, and sent with send.
 */
package com.dalmetia.hemp.item;

import com.dalmetia.hemp.FpCue;
import com.dalmetia.hemp.Grade;
import com.dalmetia.hemp.Strain;
import com.dalmetia.hemp.block.HempCropBlock;
import com.dalmetia.hemp.block.lab.GrowPotBlock;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Use on a hemp crop or a planted grow pot to print its stage, soil or water, fertilizer,
 * problems and expected harvest grade.
 */
public class GrowersLoupeItem extends class_1792 {
    public GrowersLoupeItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1937 level = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        class_2680 st = level.method_8320(pos);
        class_1657 player = ctx.method_8036();
        // Without a player there is no one to message, so nothing happens, not even the cue.
        if (player == null) return class_1269.field_5811;
        // Uses the same tests as the two branches below, so the cue plays exactly for the blocks
        // that get a report.
        boolean plant = st.method_26204() instanceof HempCropBlock
                || st.method_26204() instanceof GrowPotBlock
                   && st.method_11654(GrowPotBlock.STRAIN) != 0;
        // The cue runs on both sides, before the server-only messages.
        if (plant) FpCue.play(level, ctx.method_20287(), FpCue.INSPECT);

        if (st.method_26204() instanceof HempCropBlock crop) {
            // Messages and the sound go out only on the server; the client still returns
            // field_5812.
            if (!level.method_8608()) {
                int age = crop.method_9829(st);
                int max = crop.method_9827();
                send(player, class_2561.method_43469("loupe.freaks_hemp.title",
                        class_2561.method_43471("strain.freaks_hemp." + crop.strain().id))
                        .method_27695(class_124.field_1077, class_124.field_1067));
                // Age is zero-based, so both values get +1; with a max age of 3, age 0 shows
                // "1/4".
                send(player, line("loupe.freaks_hemp.stage", (age + 1) + "/" + (max + 1)));
                send(player, line("loupe.freaks_hemp.soil", class_2561.method_43471(
                        HempCropBlock.isWet(level, pos)
                        ? "loupe.freaks_hemp.wet" : "loupe.freaks_hemp.dry")));
                // The "/3" is fixed and matches FertilizerItem.MAX.
                send(player, line("loupe.freaks_hemp.fertilizer",
                        st.method_11654(HempCropBlock.FERTILIZER) + "/3"));
                // Pest and hermie lines appear only when those flags are set, and only for field
                // crops.
                if (st.method_11654(HempCropBlock.PESTS))
                    send(player, class_2561.method_43471("loupe.freaks_hemp.pests").method_27692(class_124.field_1061));
                if (st.method_11654(HempCropBlock.HERMIE))
                    send(player, class_2561.method_43471("loupe.freaks_hemp.hermie").method_27692(class_124.field_1054));
                send(player, class_2561.method_43471("loupe.freaks_hemp.grade").method_27692(class_124.field_1080)
                        .method_10852(Grade.label(HempCropBlock.harvestGrade(level, pos, st))));
                level.method_8396(null, pos, class_3417.field_26972, class_3419.field_15248, 0.6f, 1.3f);
            }
            return class_1269.field_5812;
        }
        if (st.method_26204() instanceof GrowPotBlock
                && st.method_11654(GrowPotBlock.STRAIN) != 0) {
            if (!level.method_8608()) {
                // A pot's STRAIN is a state index mapped back through Strain.fromStateIndex; 0
                // means empty and is excluded by the check above.
                String id = Strain.fromStateIndex(
                        st.method_11654(GrowPotBlock.STRAIN)).id;
                send(player, class_2561.method_43469("loupe.freaks_hemp.title",
                        class_2561.method_43471("strain.freaks_hemp." + id))
                        .method_27695(class_124.field_1077, class_124.field_1067));
                // Pot stages are shown out of a fixed 4, so AGE 0 shows "1/4".
                send(player, line("loupe.freaks_hemp.stage",
                        (st.method_11654(GrowPotBlock.AGE) + 1) + "/4"));
                // Pots report water out of 3 instead of soil wetness.
                send(player, line("loupe.freaks_hemp.water",
                        st.method_11654(GrowPotBlock.WATER) + "/3"));
                send(player, line("loupe.freaks_hemp.fertilizer",
                        st.method_11654(GrowPotBlock.FERTILIZER) + "/3"));
                // The pot grade comes from the block state alone, while the crop grade also uses
                // the level and position.
                send(player, class_2561.method_43471("loupe.freaks_hemp.grade").method_27692(class_124.field_1080)
                        .method_10852(Grade.label(
                                GrowPotBlock.harvestGrade(st))));
                level.method_8396(null, pos, class_3417.field_26972, class_3419.field_15248, 0.6f, 1.3f);
            }
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    private static class_2561 line(String key, Object value) {
        return class_2561.method_43469(key, value).method_27692(class_124.field_1080);
    }

    /**
     * The false flag sends each line to chat rather than the action bar, so the whole report stays
     * visible.
     */
    private static void send(class_1657 player, class_2561 c) {
        player.method_7353(c, false);
    }
}
