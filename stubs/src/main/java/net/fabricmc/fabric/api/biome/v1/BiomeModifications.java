// Stand-in for Fabric API's BiomeModifications: features added to the biomes a selector picks.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.class_1959;
import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_6796;

public final class BiomeModifications {
    private record Added(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> feature) {
    }

    private static final List<Added> ADDED = new ArrayList<>();

    public static void addFeature(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> feature) {
        // The feature is only recorded; this stub places nothing in any world.
        ADDED.add(new Added(selector, step, feature));
    }

    /** Host: the features added to a biome, per generation step, in the order they were added. */
    public static Map<class_2893.class_2895, List<class_5321<class_6796>>> addedFeatures(class_1959 biome) {
        BiomeSelectionContext ctx = new BiomeSelectionContext(biome);
        Map<class_2893.class_2895, List<class_5321<class_6796>>> out = new LinkedHashMap<>();
        for (Added a : ADDED) {
            if (a.selector().test(ctx)) out.computeIfAbsent(a.step(), s -> new ArrayList<>()).add(a.feature());
        }
        return out;
    }

    private BiomeModifications() {
    }
}
