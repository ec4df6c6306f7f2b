/*
 * Registers the mod's creative inventory tab when the class loads, with a hemp bud icon and a
 * translated title. Its entries are every item in ModItems.ALL except bag items, followed by one
 * sample bag for each bag size.
 */
package com.dalmetia.hemp;

import com.dalmetia.hemp.item.BagItem;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_7923;

public final class ModTab {

	public static final class_1761 TAB = class_2378.method_10230(
			class_7923.field_44687,
			HempMod.id("hemp"),
			FabricItemGroup.builder()
					.method_47320(() -> new class_1799(ModItems.HEMP_BUD))
					.method_47321(class_2561.method_43471("itemGroup.hemp"))
					.method_47317((params, output) -> {
						// Every item except the bags.
						for (class_1792 item : ModItems.ALL) {
							if (item instanceof BagItem) continue;
							output.method_45421(item);

						}
						// One sample bag per size.
						for (BagItem.Size size : BagItem.Size.values()) {
							output.method_45420(BagItem.make(size, Strain.HEMP, 1));
						}
					})
					.method_47324()
	);

	/**
	 * Empty on purpose: calling it loads the class, which runs the TAB registration above.
	 */
	public static void init() {
	}
}
