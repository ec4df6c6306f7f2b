/*
 * Defines the three hemp armor materials and the check for a full hippie outfit. HighHandler.hit
 * uses that check to add an extra effect and to skip the green-out. All three materials come from
 * one factory and differ only in the asset key passed in. Every other argument, including the
 * repair tag, is the same.
 */
package com.dalmetia.hemp;

import java.util.Map;

import net.minecraft.class_10191;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_3417;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.class_8051;

public final class ModArmor {
	/** Items that repair hemp clothing. */
	public static final class_6862<class_1792> REPAIRS = class_6862.method_40092(
			class_7924.field_41197, HempMod.id("repairs_hemp_clothing"));

	/**
	 * REPAIRS is declared above these fields because static initializers run in textual order;
	 * declared below them, it would still be null when material() reads it.
	 */
	public static final class_1741 HEMP = material("hemp");
	public static final class_1741 BEANIE = material("hippie_beanie");
	public static final class_1741 TIE_DYE = material("tie_dye");

	private static class_1741 material(String asset) {
		return new class_1741(7, Map.of(
				class_8051.field_41934, 1, class_8051.field_41935, 3,
				class_8051.field_41936, 2, class_8051.field_41937, 1,
				class_8051.field_48838, 3), 18, class_3417.field_14581,
				0f, 0f, REPAIRS, class_5321.method_29179(
						class_10191.field_55214, HempMod.id(asset)));
	}

	/** All four pieces worn (tunic or tie-dye shirt as the chest piece). */
	public static boolean wearingHippieSet(class_1309 entity) {
		// The chest slot accepts either the tunic or the tie-dye shirt. The head, legs and feet
		// slots each need one exact item, so any missing or different piece returns false.
		return entity.method_6118(class_1304.field_6169).method_31574(ModItems.HIPPIE_BEANIE)
				&& (entity.method_6118(class_1304.field_6174).method_31574(ModItems.HEMP_TUNIC)
				|| entity.method_6118(class_1304.field_6174).method_31574(ModItems.TIE_DYE_SHIRT))
				&& entity.method_6118(class_1304.field_6172).method_31574(ModItems.HEMP_PANTS)
				&& entity.method_6118(class_1304.field_6166).method_31574(ModItems.HEMP_SANDALS);
	}
}
