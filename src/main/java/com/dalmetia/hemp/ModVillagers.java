package com.dalmetia.hemp;

import com.google.common.collect.ImmutableSet;

import java.util.Arrays;
import java.util.List;

import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.fabricmc.fabric.api.object.builder.v1.world.poi.PointOfInterestHelper;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_1914;
import net.minecraft.class_1935;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3852;
import net.minecraft.class_3853;
import net.minecraft.class_4158;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9306;

/**
 * The budtender villager: its dispensary counter point of interest, its
 * profession and its trades across all five levels.
 */
public final class ModVillagers {

	public static final class_5321<class_4158> COUNTER_POI =
			class_5321.method_29179(class_7924.field_41212, HempMod.id("dispensary_counter"));

	/**
	 * A single ticket, with a search distance of 1, tied to the dispensary counter block.
	 */
	public static final class_4158 COUNTER_POI_TYPE = PointOfInterestHelper.register(
			HempMod.id("dispensary_counter"), 1, 1, ModBlocks.DISPENSARY_COUNTER);

	public static final class_5321<class_3852> BUDTENDER =
			class_5321.method_29179(class_7924.field_41234, HempMod.id("budtender"));

	static {
		// Both job-site predicates match only the counter, so a villager can claim the profession
		// only through that block.
		class_2378.method_39197(class_7923.field_41195, BUDTENDER,
				new class_3852(
						class_2561.method_43471("entity.freaks_hemp.villager.budtender"),
						holder -> holder.method_40225(COUNTER_POI),
						holder -> holder.method_40225(COUNTER_POI),
						ImmutableSet.of(), ImmutableSet.of(), class_3417.field_20673));
	}

	private ModVillagers() {
	}

	public static void init() {
		// --- Level 1: buds for emeralds, basic supplies ---
		TradeOfferHelper.registerVillagerOffers(BUDTENDER, 1, f -> {
			// Sell buds to them.
			f.add(buy(new class_9306(ModItems.HEMP_BUD, 12), new class_1799(class_1802.field_8687), 16, 2));
			f.add(sell(1, new class_1799(ModItems.ROLLING_PAPER, 8), 16, 1));
			f.add(sell(1, new class_1799(ModItems.BAGGIE, 16), 16, 1));
			f.add(sell(2, new class_1799(ModItems.LIGHTER), 8, 2));
		});
		// --- Level 2: quarter bags, grow gear ---
		TradeOfferHelper.registerVillagerOffers(BUDTENDER, 2, f -> {
			// The bag must be an exact match of the item with no particular grade. The graded
			// trades list separately, with a higher price.
			f.add(buy(new class_9306(ModItems.QUARTER_BAG), new class_1799(class_1802.field_8687, 3), 12, 10));
			f.add(sell(3, new class_1799(ModItems.GROWERS_LOUPE), 4, 5));
			f.add(sell(2, new class_1799(ModItems.HEMP_COMPOST, 4), 12, 5));
			f.add(sell(4, new class_1799(ModItems.WATERING_CAN), 4, 5));
		});
		// --- Level 3: half bags, graded half bags, rare seeds ---
		TradeOfferHelper.registerVillagerOffers(BUDTENDER, 3, f -> {
			f.add(buy(new class_9306(ModItems.HALF_BAG), new class_1799(class_1802.field_8687, 6), 12, 15));
			// Grade AA half bags sell for more.
			f.add(buy(graded(ModItems.HALF_BAG, Grade.AA), new class_1799(class_1802.field_8687, 10), 12, 20));
			// Two seeds of a random rare strain.
			f.add((level, trader, random) -> new class_1914(new class_9306(class_1802.field_8687, 8),
					new class_1799(ModItems.SEEDS.get(RARE_SEEDS.get(random.method_43048(RARE_SEEDS.size()))), 2),
					6, 15, 0.05f));
			f.add(sell(5, new class_1799(ModItems.NEEM_OIL), 6, 10));
		});
		// --- Level 4: ounce bags, bloom booster, curing jars ---
		TradeOfferHelper.registerVillagerOffers(BUDTENDER, 4, f -> {
			f.add(buy(new class_9306(ModItems.OUNCE_BAG), new class_1799(class_1802.field_8687, 12), 12, 25));
			f.add(buy(graded(ModItems.OUNCE_BAG, Grade.AAA), new class_1799(class_1802.field_8687, 24), 12, 30));
			f.add(sell(6, new class_1799(ModItems.BLOOM_BOOSTER, 2), 8, 15));
			f.add(sell(4, new class_1799(ModItems.CURING_JAR, 2), 8, 15));
		});
		// --- Level 5: pound bags and DALMETIA_OG seeds ---
		TradeOfferHelper.registerVillagerOffers(BUDTENDER, 5, f -> {
			// Level 5 pays in a different item from the lower levels, at 16 or 32 per bag, with
			// only 4 uses.
			f.add(buy(new class_9306(ModItems.POUND_BAG), new class_1799(class_1802.field_8733, 16), 4, 40));
			f.add(buy(graded(ModItems.POUND_BAG, Grade.AAA), new class_1799(class_1802.field_8733, 32), 4, 50));
			f.add(sell(32, new class_1799(ModItems.SEEDS.get(Strain.DALMETIA_OG)), 2, 30));
		});
	}

	/**
	 * Strains offered by the level-3 seed trade: every rare or epic strain
	 * except DALMETIA_OG.
	 */
	private static final List<Strain> RARE_SEEDS = Arrays.stream(Strain.values())
			.filter(s -> s != Strain.DALMETIA_OG && (s.rarity == class_1814.field_8903 || s.rarity == class_1814.field_8904))
			.toList();

	private static class_9306 graded(class_1935 item, int grade) {
		// Requires the GRADE component to equal the given grade, so a bag of any other grade does
		// not satisfy this trade.
		return new class_9306(item).method_57554(b -> b.method_57872(ModComponents.GRADE, grade));
	}

	/** Selling to them: the given item in, emeralds out. */
	private static class_3853.class_1652 buy(class_9306 given, class_1799 received, int maxUses, int xp) {
		// The result is copied for each offer, so offers never share one mutable stack.
		return (level, trader, random) -> new class_1914(given, received.method_7972(), maxUses, xp, 0.05f);
	}

	/** Buying from them: emeralds in, thing out. */
	private static class_3853.class_1652 sell(int emeralds, class_1799 received, int maxUses, int xp) {
		return (level, trader, random) -> new class_1914(new class_9306(class_1802.field_8687, emeralds), received.method_7972(), maxUses, xp, 0.05f);
	}
}
