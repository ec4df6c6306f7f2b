package com.dalmetia.hemp.block.lab;

import com.dalmetia.hemp.ModItems;
import com.dalmetia.hemp.Strain;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * Strain analyzer: use a strain item on it to read the strain's name, potency, growth, landrace
 * status and every known cross it takes part in. The item is never taken.
 */
public class StrainAnalyzerBlock extends FacingBlock {
    public StrainAnalyzerBlock(class_4970.class_2251 properties, class_265 shape) {
        super(properties, shape);
    }

    @Override
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos,
                                      class_1657 player, class_1268 hand, class_3965 hit) {
        // Seeds, bud, and through smokableStrain ground or dried flower; each item is distinct, so
        // at most one lookup matches.
        Strain s = ModItems.strainOf(stack, ModItems.SEEDS);
        if (s == null) s = ModItems.strainOf(stack, ModItems.BUDS);
        if (s == null) s = ModItems.smokableStrain(stack);
        // Items that carry no strain pass the click on.
        if (s == null) return class_1269.field_52423;
        // The report is built only on the server, so each chat line is sent once.
        if (!level.method_8608()) {
            // The heading line carries the strain name in two formats. The lines after it are all
            // grey.
            send(player, class_2561.method_43469("analyzer.freaks_hemp.strain", name(s))
                    .method_27695(class_124.field_1077, class_124.field_1067));
            send(player, line("analyzer.freaks_hemp.potency", s.potency));
            send(player, line("analyzer.freaks_hemp.growth", s.growth));
            if (s.isLandrace()) {
                send(player, class_2561.method_43471("analyzer.freaks_hemp.landrace").method_27692(class_124.field_1065));
            }
            List<Strain[]> crosses = Strain.crossesWith(s);
            // An empty list gets a single notice line, and the loop below then adds nothing.
            if (crosses.isEmpty()) send(player, class_2561.method_43471("analyzer.freaks_hemp.no_crosses")
                    .method_27692(class_124.field_1080));
            for (Strain[] c : crosses) {
                // Each entry is {parentA, parentB, child}, so the analyzed strain may sit on
                // either side of the arrow.
                send(player, class_2561.method_43469("analyzer.freaks_hemp.cross", name(c[0]), name(c[1]), name(c[2]))
                        .method_27692(class_124.field_1080));
            }
            // With no player argument, the sound goes to everyone nearby, the user included.
            level.method_8396(null, pos, class_3417.field_26972, class_3419.field_15245, 0.6f, 1.3f);
        }
        // The client also returns success, so the swing plays on both sides while the item stays
        // untouched.
        return class_1269.field_5812;
    }

    /**
     * Every strain id needs a language entry under strain.freaks_hemp.<id>, or the raw key shows.
     */
    private static class_2561 name(Strain s) {
        return class_2561.method_43471("strain.freaks_hemp." + s.id);
    }

    /**
     * A translated line with the value filled in, in grey.
     */
    private static class_2561 line(String key, Object value) {
        return class_2561.method_43469(key, value).method_27692(class_124.field_1080);
    }

    private static void send(class_1657 player, class_2561 c) {
        // The false flag sends the line to chat rather than the action bar, so the report stays
        // readable. ScaleBlock passes true for its short notices.
        player.method_7353(c, false);
    }
}
