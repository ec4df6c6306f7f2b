// Stand-in for the game's Biome (net.minecraft.world.biome.Biome): a few vanilla biomes with temperature and rain;
// their tags come from host.Data.
package net.minecraft;

import java.util.List;

public final class class_1959 {
    /**
     * Only these biomes exist here, so get gives null for any other path; the game's biome
     * registry also holds biomes from data packs.
     */
    private static final List<class_1959> ALL = List.of(
            b("plains", 0.8f, true), b("sunflower_plains", 0.8f, true), b("forest", 0.7f, true), b("flower_forest", 0.7f, true),
            b("birch_forest", 0.6f, true), b("dark_forest", 0.7f, true), b("taiga", 0.25f, true), b("swamp", 0.8f, true),
            b("jungle", 0.95f, true), b("river", 0.5f, true), b("meadow", 0.5f, true), b("desert", 2.0f, false),
            b("savanna", 2.0f, false), b("badlands", 2.0f, false), b("snowy_plains", 0.0f, true), b("ocean", 0.5f, true),
            b("deep_ocean", 0.5f, true), b("beach", 0.8f, true), b("jagged_peaks", -0.7f, true), b("mushroom_fields", 0.9f, true),
            b("nether_wastes", 2.0f, false), b("the_end", 0.5f, false));

    private final class_5321<class_1959> key;
    private final float temperature;
    private final boolean precipitation;

    private class_1959(class_5321<class_1959> key, float temperature, boolean precipitation) {
        this.key = key;
        this.temperature = temperature;
        this.precipitation = precipitation;
    }

    private static class_1959 b(String name, float temperature, boolean precipitation) {
        return new class_1959(class_5321.method_29179(class_7924.field_41236, class_2960.method_60656(name)), temperature, precipitation);
    }

    public float method_8712() { return temperature; }

    public boolean method_48163() { return precipitation; }

    /** Host: the biome's key. */
    public class_5321<class_1959> key() { return key; }

    /** Host: whether the biome carries a biome tag. */
    public boolean isIn(class_6862<class_1959> tag) { return host.Data.isIn(tag, key.getValue()); }

    /** Host: every biome the stand-in knows. */
    public static List<class_1959> all() { return ALL; }

    /** Host: a biome by its minecraft: path, or null. */
    public static class_1959 get(String path) {
        for (class_1959 b : ALL) if (b.key.getValue().getPath().equals(path)) return b;
        return null;
    }

    @Override
    public String toString() { return "Biome{" + key.getValue() + "}"; }
}
