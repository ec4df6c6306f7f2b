package com.dalmetia.hemp;

import com.dalmetia.hemp.block.HempCropBlock;
import com.dalmetia.hemp.item.TrimmingShearsItem;

import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_141;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_219;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_47;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_77;
import net.minecraft.class_7924;

/**
 * All loot work for the mod: grading of harvested buds, plus the loot-table
 * injections for seeds from grass, bat guano from bats and mineshafts, and
 * seeds/buds in village house chests.
 */
public final class ModLoot {

	private static final class_5321<class_52> SHORT_GRASS = vanilla("blocks/short_grass");
	private static final class_5321<class_52> TALL_GRASS = vanilla("blocks/tall_grass");
	private static final Set<class_5321<class_52>> VILLAGE_HOUSES = Set.of(
			vanilla("chests/village/village_plains_house"),
			vanilla("chests/village/village_savanna_house"),
			vanilla("chests/village/village_taiga_house"),
			vanilla("chests/village/village_desert_house"),
			vanilla("chests/village/village_snowy_house"));
	private static final class_5321<class_52> BAT = vanilla("entities/bat");
	private static final class_5321<class_52> MINESHAFT = vanilla("chests/abandoned_mineshaft");

	private static class_5321<class_52> vanilla(String path) {
		return class_5321.method_29179(class_7924.field_50079, class_2960.method_60656(path));
	}

	public static void init() {
		// Grade buds as they drop from hemp plants.
		LootTableEvents.MODIFY_DROPS.register((key, context, drops) -> gradeHarvest(context, drops));

		LootTableEvents.MODIFY.register((key, table, source, registries) -> {
			// Only built-in tables are changed, so a data pack that replaces one of these tables
			// keeps its own contents without these pools added on top.
			if (!source.isBuiltin()) return;

			// Grass drops hemp seeds, and rarely purple hemp seeds.
			if (HempConfig.INSTANCE.seedsFromGrass && (key.equals(SHORT_GRASS) || key.equals(TALL_GRASS))) {
				// Each addition is a separate pool with a single roll, so the hemp and purple
				// chances are rolled independently and one grass block can drop both.
				table.method_336(class_55.method_347()
						.method_352(class_44.method_32448(1f))
						.method_356(class_219.method_932(0.025f))
						.method_351(class_77.method_411(ModItems.HEMP_SEEDS)));
				table.method_336(class_55.method_347()
						.method_352(class_44.method_32448(1f))
						.method_356(class_219.method_932(0.002f))
						.method_351(class_77.method_411(ModItems.PURPLE_HEMP_SEEDS)));
			}

			// Bats drop guano.
			if (key.equals(BAT)) {
				table.method_336(class_55.method_347()
						.method_352(class_44.method_32448(1f))
						.method_351(class_77.method_411(ModItems.BAT_GUANO)
								.method_438(class_141.method_621(class_5662.method_32462(1f, 2f)))));
			}

			// Mineshaft chests sometimes hold bat guano.
			if (key.equals(MINESHAFT)) {
				table.method_336(class_55.method_347()
						.method_352(class_44.method_32448(1f))
						.method_356(class_219.method_932(0.35f))
						.method_351(class_77.method_411(ModItems.BAT_GUANO)
								.method_438(class_141.method_621(class_5662.method_32462(2f, 5f)))));
			}

			// Village houses: a few seeds, the odd bud.
			if (HempConfig.INSTANCE.seedsInVillageChests && VILLAGE_HOUSES.contains(key)) {
				table.method_336(class_55.method_347()
						.method_352(class_44.method_32448(1f))
						.method_356(class_219.method_932(0.3f))
						.method_351(class_77.method_411(ModItems.HEMP_SEEDS)
								.method_438(class_141.method_621(class_5662.method_32462(1f, 4f)))));
				table.method_336(class_55.method_347()
						.method_352(class_44.method_32448(1f))
						.method_356(class_219.method_932(0.08f))
						.method_351(class_77.method_411(ModItems.HEMP_BUD)
								.method_438(class_141.method_621(class_5662.method_32462(1f, 3f)))));
			}
		});
	}

	/**
	 * Grade the buds dropped by a hemp plant. A mature crop grades its buds by
	 * its harvest grade (one higher when cut with trimming shears) and adds its
	 * strain's yield bonus, seeds from hermaphrodite plants and sugar leaf trim
	 * when trimmed. Buds from wild hemp get grade 0.
	 */
	private static void gradeHarvest(class_47 context, List<class_1799> drops) {
		// Drops not produced by breaking a block carry no block state and are left unchanged, for
		// example entity and chest loot.
		class_2680 state = context.method_65013(class_181.field_1224);
		if (state == null) return;
		boolean fromWild = state.method_27852(ModBlocks.WILD_HEMP);
		HempCropBlock crop = state.method_26204() instanceof HempCropBlock c ? c : null;
		// Only hemp crops and wild hemp are graded; every other block's drops pass through
		// untouched.
		if (crop == null && !fromWild) return;

		int grade = Grade.C; // wild buds stay at grade C
		boolean trimmed = false;
		if (crop != null) {
			// Immature crops return early, so their drops get no grade, no bonus buds and no
			// seeds.
			if (!crop.method_9825(state)) return;
			class_243 origin = context.method_65013(class_181.field_24424);
			// Without an origin there is no position for harvestGrade, so the whole harvest is
			// left ungraded.
			if (origin == null) return;
			class_2338 pos = class_2338.method_49638(origin);
			grade = HempCropBlock.harvestGrade(context.method_299(), pos, state);
			// Cutting with trimming shears raises the grade by one.
			Object tool = context.method_65013(class_181.field_1229);
			// Trimming requires the tool to be a stack whose item is trimming shears; an empty
			// hand or any other tool leaves trimmed false.
			trimmed = tool instanceof class_1799 toolStack && toolStack.method_7909() instanceof TrimmingShearsItem;
			if (trimmed) {
				grade += 1;
			}
			Strain strain = crop.strain();
			if (strain.yieldBonus() > 0) {
				// Bonus buds are added before the grading loop, so they receive the same grade as
				// the crop's own buds.
				drops.add(new class_1799(ModItems.BUDS.get(strain), strain.yieldBonus()));
			}
			// Hermaphrodite plants drop a few seeds of their strain.
			if (state.method_11654(HempCropBlock.HERMIE)) {
				// The seed count is 2 plus a random value from 0 to 1, so 2 or 3 seeds.
				drops.add(new class_1799(ModItems.SEEDS.get(strain), 2 + context.method_294().method_43048(2)));
			}
			// Trimming also yields sugar leaf trim.
			if (trimmed) {
				// One or two trim items. Trim is not a bud, so the loop below skips it.
				drops.add(new class_1799(ModItems.SUGAR_LEAF_TRIM, 1 + context.method_294().method_43048(2)));
			}
		}

		// Drops are stamped in place, and every bud stack gets the same grade. A trimmed harvest
		// at grade 2, for example, marks all its buds grade 3.
		for (class_1799 stack : drops) {
			// Only bud stacks get a grade.
			if (ModItems.strainOf(stack, ModItems.BUDS) == null) continue;
			Grade.set(stack, grade);
		}
	}
}
