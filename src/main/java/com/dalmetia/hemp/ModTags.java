/*
 * Holds the mod's tag keys: an item tag for igniters, and a biome tag that ModWorldgen uses to
 * pick biomes for the wild hemp feature.
 */
package com.dalmetia.hemp;

import net.minecraft.class_1792;
import net.minecraft.class_1959;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public final class ModTags {
	public static final class_6862<class_1792> IGNITERS = class_6862.method_40092(class_7924.field_41197, HempMod.id("igniters"));

	/**
	 * Biomes where wild hemp generates.
	 */
	public static final class_6862<class_1959> HAS_WILD_HEMP =
			class_6862.method_40092(class_7924.field_41236, HempMod.id("has_wild_hemp"));
}
