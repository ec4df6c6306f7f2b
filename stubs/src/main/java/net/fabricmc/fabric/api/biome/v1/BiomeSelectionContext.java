// Stand-in for Fabric API's BiomeSelectionContext: a biome as biome modifications see it, with its tags.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.class_1959;
import net.minecraft.class_6862;

public final class BiomeSelectionContext {
    private final class_1959 biome;

    BiomeSelectionContext(class_1959 biome) {
        this.biome = biome;
    }

    public class_1959 getBiome() {
        return biome;
    }

    public boolean hasTag(class_6862<class_1959> tag) {
        return biome.isIn(tag);
    }
}
