// Stand-in for Fabric API's BiomeSelectors: predicates picking the biomes a modification applies to.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

import net.minecraft.class_1959;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public final class BiomeSelectors {
    private static final class_6862<class_1959> OVERWORLD = class_6862.method_40092(class_7924.field_41236, class_2960.method_60656("is_overworld"));

    public static Predicate<BiomeSelectionContext> tag(class_6862<class_1959> tag) {
        return ctx -> ctx.hasTag(tag);
    }

    /** Biomes of the overworld: here, those tagged minecraft:is_overworld. */
    public static Predicate<BiomeSelectionContext> foundInOverworld() {
        return tag(OVERWORLD);
    }

    private BiomeSelectors() {
    }
}
