/*
 * Adds the wild_hemp placed feature to a set of biomes chosen once at init, when the config allows
 * generation. The selector starts from the has_wild_hemp tag and can widen to overworld biomes
 * that pass mildLand, which checks the NEVER tags first and then the climate.
 */
package com.dalmetia.hemp;

import java.util.List;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_1959;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Wild-hemp generation: the placed feature goes into biomes tagged
 * has_wild_hemp and, when configured, into any mild overworld land biome.
 */
public final class ModWorldgen {

	/**
	 * Biome tags that rule a biome out for `wildHempAnyMildBiome`.
	 */
	private static final List<class_6862<class_1959>> NEVER = List.of(
			vanilla("is_ocean"), vanilla("is_deep_ocean"),
			vanilla("is_beach"), vanilla("is_badlands"),
			vanilla("is_mountain"),
			vanilla("is_nether"), vanilla("is_end"),
			c("is_snowy"), c("is_icy"), c("is_desert"), c("is_mushroom"),
			c("is_underground"), c("is_cave"), c("is_dead"), c("is_wasteland"), c("is_aquatic"), c("is_void"));

	public static void init() {
		// With generation off, no biome gets the feature, whatever the other settings say.
		if (!HempConfig.INSTANCE.wildHempGeneration) return;

		Predicate<BiomeSelectionContext> where =
				BiomeSelectors.tag(ModTags.HAS_WILD_HEMP);
		// This widens the selection rather than narrowing it: a tagged biome still qualifies even
		// when mildLand would reject it.
		if (HempConfig.INSTANCE.wildHempAnyMildBiome) {
			where = where.or(BiomeSelectors.foundInOverworld().and(ModWorldgen::mildLand));
		}

		BiomeModifications.addFeature(where, class_2893.class_2895.field_13178,
				class_5321.method_29179(class_7924.field_41245, HempMod.id("wild_hemp")));
	}

	private static boolean mildLand(BiomeSelectionContext ctx) {
		// A single matching NEVER tag rules the biome out before its climate is read.
		for (var n : NEVER) if (ctx.hasTag(n)) return false; // never grows there
		var b = ctx.getBiome();
		// Needs precipitation and a warm temperature.
		float temp = b.method_8712();
		// Both temperature bounds are inclusive. For example, 0.8 with precipitation passes, while
		// 1.5 or 0.3 fails, as does any biome without precipitation.
		return b.method_48163() && temp >= 0.5f && temp <= 1.2f;
	}

	private static class_6862<class_1959> vanilla(String path) {
		return class_6862.method_40092(class_7924.field_41236, class_2960.method_60656(path));
	}

	private static class_6862<class_1959> c(String path) {
		return class_6862.method_40092(class_7924.field_41236, class_2960.method_60655("c", path));
	}
}
