/*
 * Creates and registers the mod's items during class initialization, and exposes them both as
 * named constants and through per-strain maps. Static fields run from top to bottom. First the
 * collections are created. Then the static block registers four items per Strain, and the alias
 * constants read those maps. Every other field calls a helper that builds a class_1792.class_1793
 * carrying lore, rarity, stack size or durability. The helper hands that to register, the one path
 * into the game registry, which also appends each result to ALL. Calling init adds composting
 * chances; because it is a static call, it forces all of the above to run first.
 */
package com.dalmetia.hemp;

import com.dalmetia.hemp.item.BagItem;
import com.dalmetia.hemp.item.BongItem;
import com.dalmetia.hemp.item.FertilizerItem;
import com.dalmetia.hemp.item.GrinderItem;
import com.dalmetia.hemp.item.GrowersLoupeItem;
import com.dalmetia.hemp.item.GummyItem;
import com.dalmetia.hemp.item.InfusedItem;
import com.dalmetia.hemp.item.LighterItem;
import com.dalmetia.hemp.item.NeemOilItem;
import com.dalmetia.hemp.item.PrerollPackItem;
import com.dalmetia.hemp.item.SmokableItem;
import com.dalmetia.hemp.item.TrimmingShearsItem;
import com.dalmetia.hemp.item.VapePenItem;
import com.dalmetia.hemp.item.WateringCanItem;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.fabricmc.fabric.api.registry.CompostingChanceRegistry;
import net.minecraft.class_10128;
import net.minecraft.class_10132;
import net.minecraft.class_10137;
import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1747;
import net.minecraft.class_1752;
import net.minecraft.class_1765;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_4174;
import net.minecraft.class_5321;
import net.minecraft.class_6885;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8051;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

public final class ModItems {
	/**
	 * Holds every item that passed through register, in registration order: the four per-strain
	 * items for each Strain in enum order, then the remaining fields in declaration order. It must
	 * be declared before the static block, because register appends to it while that block runs.
	 * Declared later, it would still be null and the first add would throw.
	 */
	public static final List<class_1792> ALL = new ArrayList<>();
	/**
	 * Once the static block finishes, each of these four EnumMaps holds exactly one item per
	 * Strain. Like ALL, they must be declared above that block. EnumMap iterates in enum ordinal
	 * order, which decides the order strainOf checks entries.
	 */
	public static final Map<Strain, class_1792> SEEDS = new EnumMap<>(Strain.class);
	public static final Map<Strain, class_1792> BUDS = new EnumMap<>(Strain.class);
	public static final Map<Strain, class_1792> DRIED = new EnumMap<>(Strain.class);
	public static final Map<Strain, class_1792> GROUND = new EnumMap<>(Strain.class);

	static {
		// Names are derived from s.id: for an id x, the items are x_seeds, x_bud, dried_x and
		// ground_x. The seed factory lambda runs immediately inside register, so ModBlocks.CROPS
		// must already hold each strain's block at this point.
		for (Strain s : Strain.values()) {
			SEEDS.put(s, register(s.id + "_seeds",
				p -> new class_1747(ModBlocks.CROPS.get(s), p), strainLore(s, "hemp_seeds")));
			BUDS.put(s, register(s.id + "_bud", class_1792::new, strainLore(s, "hemp_bud")));
			DRIED.put(s, register("dried_" + s.id, class_1792::new, strainLore(s, "dried_hemp")));
			GROUND.put(s, register("ground_" + s.id, class_1792::new, strainLore(s, "ground_hemp")));
		}
	}
	/**
	 * These aliases read the maps filled by the static block, so they must stay below it; placed
	 * above it, they would read empty EnumMaps and become null. They are the same objects as the
	 * map entries, not extra registrations.
	 */
	public static final class_1792 HEMP_SEEDS = SEEDS.get(Strain.HEMP);
	public static final class_1792 PURPLE_HEMP_SEEDS = SEEDS.get(Strain.PURPLE_HAZE);
	public static final class_1792 HEMP_BUD = BUDS.get(Strain.HEMP);
	public static final class_1792 PURPLE_HEMP_BUD = BUDS.get(Strain.PURPLE_HAZE);
	public static final class_1792 DRIED_HEMP = DRIED.get(Strain.HEMP);
	public static final class_1792 DRIED_PURPLE_HEMP = DRIED.get(Strain.PURPLE_HAZE);
	public static final class_1792 GROUND_HEMP = GROUND.get(Strain.HEMP);
	public static final class_1792 GROUND_PURPLE_HEMP = GROUND.get(Strain.PURPLE_HAZE);

	/**
	 * Goes through simple, so it has default properties and no lore line.
	 */
	public static final class_1792 HEMP_FIBER = simple("hemp_fiber");
	public static final class_1792 GENE_MUTAGEN = register("gene_mutagen", class_1792::new,
		lore("gene_mutagen").method_7889(16).method_7894(class_1814.field_8907));

	/**
	 * GRINDER and HEMP_WICK get durability through method_7895 (64 and 24 uses). ROLLING_PAPER and
	 * BLUNT_WRAP go through simple and carry no lore.
	 */
	public static final class_1792 GRINDER = register("grinder", GrinderItem::new, lore("grinder").method_7895(64));
	public static final class_1792 ROLLING_PAPER = simple("rolling_paper");
	public static final class_1792 BLUNT_WRAP = simple("blunt_wrap");
	public static final class_1792 HEMP_WICK = register("hemp_wick", class_1792::new, lore("hemp_wick").method_7895(24));

	/**
	 * Every smokable shares the "smokable" lore key, and only the rarity differs per line.
	 * Durability comes from the Kind's hits value, so changing how many uses a smokable has means
	 * changing its Kind, not this list.
	 */
	public static final class_1792 JOINT = smokable("joint", SmokableItem.Kind.JOINT, class_1814.field_8906);
	public static final class_1792 PURPLE_JOINT = smokable("purple_joint", SmokableItem.Kind.PURPLE_JOINT, class_1814.field_8907);
	public static final class_1792 BLUNT = smokable("blunt", SmokableItem.Kind.BLUNT, class_1814.field_8906);
	public static final class_1792 PURPLE_BLUNT = smokable("purple_blunt", SmokableItem.Kind.PURPLE_BLUNT, class_1814.field_8907);
	public static final class_1792 CROSS_JOINT = smokable("cross_joint", SmokableItem.Kind.CROSS_JOINT, class_1814.field_8903);
	public static final class_1792 GOLDEN_JOINT = smokable("golden_joint", SmokableItem.Kind.GOLDEN_JOINT, class_1814.field_8904);
	public static final class_1792 KING_SIZE_JOINT = smokable("king_size_joint", SmokableItem.Kind.KING_SIZE, class_1814.field_8907);
	public static final class_1792 TWAX_JOINT = smokable("twax_joint", SmokableItem.Kind.TWAX_JOINT, class_1814.field_8903);
	public static final class_1792 FAT_BLUNT = smokable("fat_blunt", SmokableItem.Kind.FAT_BLUNT, class_1814.field_8907);
	public static final class_1792 CAVIAR_BLUNT = smokable("caviar_blunt", SmokableItem.Kind.CAVIAR_BLUNT, class_1814.field_8903);
	public static final class_1792 TULIP = smokable("tulip", SmokableItem.Kind.TULIP, class_1814.field_8904);

	public static final class_1792 ROACH = register("roach", class_1792::new, lore("roach"));
	public static final class_1792 KIEF = register("kief", class_1792::new, lore("kief"));
	public static final class_1792 HASH = register("hash", class_1792::new, lore("hash").method_7894(class_1814.field_8907));
	public static final class_1792 ASH = register("ash", class_1752::new, lore("ash"));
	public static final class_1792 HEMP_WAX = register("hemp_wax", class_1792::new, lore("hemp_wax").method_7894(class_1814.field_8903));
	/**
	 * The three fertilizers differ only in the integer passed to FertilizerItem (1, 2, 3).
	 * BLOOM_BOOSTER also stacks to 16 and has its own rarity. init gives HEMP_COMPOST a composting
	 * chance of 1.0.
	 */
	public static final class_1792 HEMP_COMPOST = register("hemp_compost", p -> new FertilizerItem(p, 1), lore("hemp_compost"));
	public static final class_1792 BAT_GUANO = register("bat_guano", p -> new FertilizerItem(p, 2), lore("bat_guano"));
	public static final class_1792 BLOOM_BOOSTER = register("bloom_booster", p -> new FertilizerItem(p, 3),
		lore("bloom_booster").method_7894(class_1814.field_8907).method_7889(16));

	/**
	 * BAGGIE is a plain class_1792. The sized bags are BagItem instances with a fixed Size and no
	 * lore. bag(Size) maps each Size back to its constant here, so a new Size needs both a field
	 * here and a case there.
	 */
	public static final class_1792 BAGGIE = register("baggie", class_1792::new, lore("baggie"));
	public static final class_1792 QUARTER_BAG = register("quarter_bag", p -> new BagItem(p, BagItem.Size.QUARTER),
		new class_1792.class_1793().method_7889(16));
	public static final class_1792 HALF_BAG = register("half_bag", p -> new BagItem(p, BagItem.Size.HALF),
		new class_1792.class_1793().method_7889(16));
	public static final class_1792 OUNCE_BAG = register("ounce_bag", p -> new BagItem(p, BagItem.Size.OUNCE),
		new class_1792.class_1793().method_7889(16));
	public static final class_1792 POUND_BAG = register("pound_bag", p -> new BagItem(p, BagItem.Size.POUND),
		new class_1792.class_1793().method_7889(4).method_7894(class_1814.field_8907));

	/**
	 * Durability comes from method_7895: 16 uses for the watering can and the neem oil, 238 for
	 * the shears. The loupe instead stacks to one.
	 */
	public static final class_1792 WATERING_CAN = register("watering_can", WateringCanItem::new, lore("watering_can").method_7895(16));
	public static final class_1792 NEEM_OIL = register("neem_oil", NeemOilItem::new, lore("neem_oil").method_7895(16));
	public static final class_1792 GROWERS_LOUPE = register("growers_loupe", GrowersLoupeItem::new, lore("growers_loupe").method_7889(1));
	public static final class_1792 TRIMMING_SHEARS = register("trimming_shears", TrimmingShearsItem::new, lore("trimming_shears").method_7895(238));
	public static final class_1792 SUGAR_LEAF_TRIM = register("sugar_leaf_trim", class_1792::new, lore("sugar_leaf_trim"));

	public static final class_1792 CANNABUTTER = register("cannabutter", class_1792::new, lore("cannabutter"));
	/**
	 * INFUSED_COOKIE and both tinctures are InfusedItem instances that differ in their integer and
	 * boolean arguments. The tinctures also set class_1802.field_8469 through method_62834 and
	 * pass a class_10128 from method_62859 with no added entries.
	 */
	public static final class_1792 INFUSED_COOKIE = register("infused_cookie", p -> new InfusedItem(p, 60, false),
		lore("infused_cookie").method_19265(new class_4174.class_4175()
			.method_19238(3).method_19237(0.4f).method_19240().method_19242()));
	public static final class_1792 THC_TINCTURE = register("thc_tincture", p -> new InfusedItem(p, 22, false),
		lore("thc_tincture").method_7889(16).method_62834(class_1802.field_8469).method_7894(class_1814.field_8907)
			.method_62833(new class_4174.class_4175()
					.method_19238(0).method_19237(0f).method_19240().method_19242(),
				class_10128.method_62859().method_62851()));
	public static final class_1792 CBD_TINCTURE = register("cbd_tincture", p -> new InfusedItem(p, 0, true),
		lore("cbd_tincture").method_7889(16).method_62834(class_1802.field_8469)
			.method_62833(new class_4174.class_4175()
					.method_19238(0).method_19237(0f).method_19240().method_19242(),
				class_10128.method_62859().method_62851()));
	public static final class_1792 VAPE_PEN = register("vape_pen", VapePenItem::new, lore("vape_pen").method_7889(1).method_7894(class_1814.field_8907));
	public static final class_1792 ROSIN_CART = register("rosin_cart", class_1792::new, lore("rosin_cart").method_7895(10).method_7894(class_1814.field_8907));
	public static final class_1792 LIGHTER = register("lighter", LighterItem::new, lore("lighter").method_7895(100));
	public static final class_1792 PREROLL_PACK = register("preroll_pack", PrerollPackItem::new, lore("preroll_pack").method_7889(1));

	public static final class_1792 HEMP_CLOTH = register("hemp_cloth", class_1792::new, lore("hemp_cloth"));
	/**
	 * All five wearables share the "hippie_set" lore line. Each passes a ModArmor value and a
	 * class_8051 slot to method_66332: tunic, pants and sandals use HEMP, while the beanie and
	 * tie-dye shirt each use their own value.
	 */
	public static final class_1792 HIPPIE_BEANIE = register("hippie_beanie", class_1792::new,
		lore("hippie_set").method_66332(ModArmor.BEANIE, class_8051.field_41934));
	public static final class_1792 HEMP_TUNIC = register("hemp_tunic", class_1792::new,
		lore("hippie_set").method_66332(ModArmor.HEMP, class_8051.field_41935));
	public static final class_1792 TIE_DYE_SHIRT = register("tie_dye_shirt", class_1792::new,
		lore("hippie_set").method_66332(ModArmor.TIE_DYE, class_8051.field_41935).method_7894(class_1814.field_8907));
	public static final class_1792 HEMP_PANTS = register("hemp_pants", class_1792::new,
		lore("hippie_set").method_66332(ModArmor.HEMP, class_8051.field_41936));
	public static final class_1792 HEMP_SANDALS = register("hemp_sandals", class_1792::new,
		lore("hippie_set").method_66332(ModArmor.HEMP, class_8051.field_41937));

	/**
	 * Unlike the infused items, the brownie is a plain class_1792. Its effect comes entirely from
	 * the class_10128 built here, which adds one class_10132 applying ModEffects.STONED with
	 * arguments 2400 and 1.
	 */
	public static final class_1792 HEMP_BROWNIE = register("hemp_brownie", class_1792::new,
		lore("hemp_brownie").method_62833(new class_4174.class_4175()
				.method_19238(5).method_19237(0.6f).method_19240().method_19242(),
			class_10128.method_62858()
				.method_62854(new class_10132(new class_1293(ModEffects.STONED, 2400, 1)))
				.method_62851()));

	public static final class_1792 GUMMIES = register("gummies", GummyItem::new,
		lore("gummies").method_19265(new class_4174.class_4175()
			.method_19238(2).method_19237(0.3f).method_19240().method_19242()));
	/**
	 * Starts from a bare class_1793, so it has no lore. Its class_4175 chain also omits
	 * method_19240, which every other food builder in this file calls.
	 */
	public static final class_1792 TOASTED_HEMP_SEEDS = register("toasted_hemp_seeds", class_1792::new,
		new class_1792.class_1793().method_19265(new class_4174.class_4175()
			.method_19238(2).method_19237(0.5f).method_19242()));
	/**
	 * Two steps are added to this class_10128 in order: first a class_10137 over five effects
	 * including ModEffects.STONED, then a class_10132 applying class_1294.field_5924 with
	 * arguments 160 and 0.
	 */
	public static final class_1792 HEMP_SEED_OIL = register("hemp_seed_oil", class_1792::new,
		lore("hemp_seed_oil").method_7889(16).method_62834(class_1802.field_8469)
			.method_62833(new class_4174.class_4175()
					.method_19238(1).method_19237(0.2f).method_19240().method_19242(),
				class_10128.method_62859()
					.method_62854(new class_10137(
						class_6885.method_40246(ModEffects.STONED, class_1294.field_5916,
							class_1294.field_5909, class_1294.field_5911,
							class_1294.field_5903)))
					.method_62854(new class_10132(
						new class_1293(class_1294.field_5924, 160, 0)))
					.method_62851()));

	/**
	 * Bongs go through bongItem rather than blockItem, so they become BongItem instances with a
	 * stack size of one.
	 */
	public static final class_1792 BONG = bongItem("bong", ModBlocks.BONG);
	public static final class_1792 BLUE_BONG = bongItem("blue_bong", ModBlocks.BLUE_BONG);
	public static final class_1792 PINK_BONG = bongItem("pink_bong", ModBlocks.PINK_BONG);
	public static final class_1792 PURPLE_BONG = bongItem("purple_bong", ModBlocks.PURPLE_BONG);
	public static final class_1792 GOLD_BONG = bongItem("gold_bong", ModBlocks.GOLD_BONG);

	/**
	 * Each blockItem call wraps the given block in class_1747, using the item name as its lore
	 * key.
	 */
	public static final class_1792 DRYING_RACK = blockItem("drying_rack", ModBlocks.DRYING_RACK);
	public static final class_1792 GENE_SPLICER = blockItem("gene_splicer", ModBlocks.GENE_SPLICER);
	public static final class_1792 GROW_LAMP = blockItem("grow_lamp", ModBlocks.GROW_LAMP);
	public static final class_1792 ROLLING_TRAY = blockItem("rolling_tray", ModBlocks.ROLLING_TRAY);
	public static final class_1792 ASHTRAY = blockItem("ashtray", ModBlocks.ASHTRAY);

	/**
	 * Built inline instead of through blockItem so the stack can be capped at one. LAB_DOOR and
	 * HEMP_BALE are also inline: the door to use class_1765, the bale to go without any lore line.
	 */
	public static final class_1792 SPACE_CAKE = register("space_cake", p -> new class_1747(ModBlocks.SPACE_CAKE, p),
		lore("space_cake").method_7889(1).method_63685());

	public static final class_1792 HEMPCRETE = blockItem("hempcrete", ModBlocks.HEMPCRETE);
	public static final class_1792 HEMPCRETE_BRICKS = blockItem("hempcrete_bricks", ModBlocks.HEMPCRETE_BRICKS);
	public static final class_1792 HEMP_RUG = blockItem("hemp_rug", ModBlocks.HEMP_RUG);
	public static final class_1792 RASTA_RUG = blockItem("rasta_rug", ModBlocks.RASTA_RUG);

	public static final class_1792 LAB_TILES = blockItem("lab_tiles", ModBlocks.LAB_TILES);
	public static final class_1792 LAB_FLOOR = blockItem("lab_floor", ModBlocks.LAB_FLOOR);
	public static final class_1792 LAB_PANEL = blockItem("lab_panel", ModBlocks.LAB_PANEL);
	public static final class_1792 LAB_COUNTER = blockItem("lab_counter", ModBlocks.LAB_COUNTER);
	public static final class_1792 LAB_DOOR = register("lab_door", p -> new class_1765(ModBlocks.LAB_DOOR, p), lore("lab_door").method_63685());
	public static final class_1792 LAB_TRAPDOOR = blockItem("lab_trapdoor", ModBlocks.LAB_TRAPDOOR);

	public static final class_1792 GROW_POT = blockItem("grow_pot", ModBlocks.GROW_POT);
	public static final class_1792 ROSIN_PRESS = blockItem("rosin_press", ModBlocks.ROSIN_PRESS);
	public static final class_1792 INDUSTRIAL_GRINDER = blockItem("industrial_grinder", ModBlocks.INDUSTRIAL_GRINDER);
	public static final class_1792 STRAIN_ANALYZER = blockItem("strain_analyzer", ModBlocks.STRAIN_ANALYZER);
	public static final class_1792 DIGITAL_SCALE = blockItem("digital_scale", ModBlocks.DIGITAL_SCALE);
	public static final class_1792 CURING_JAR = blockItem("curing_jar", ModBlocks.CURING_JAR);
	public static final class_1792 DISPENSARY_COUNTER = blockItem("dispensary_counter", ModBlocks.DISPENSARY_COUNTER);

	public static final class_1792 HEMP_BALE = register("hemp_bale", p -> new class_1747(ModBlocks.HEMP_BALE, p),
		new class_1792.class_1793().method_63685());

	/**
	 * Walks the map in enum order and returns the first strain whose item matches the stack under
	 * method_31574. If none matches, it returns null, which callers must handle. For example, a
	 * stack of GROUND_PURPLE_HEMP gives PURPLE_HAZE against GROUND but null against DRIED.
	 */
	public static Strain strainOf(class_1799 stack, Map<Strain, class_1792> map) {
		for (var e : map.entrySet()) if (stack.method_31574(e.getValue())) return e.getKey();
		return null;
	}

	/**
	 * Checks GROUND before DRIED, so a ground stack resolves from the first map and a dried one
	 * from the second. Seeds, buds or anything else give null.
	 */
	public static Strain smokableStrain(class_1799 stack) {
		Strain s = strainOf(stack, GROUND);
		return s != null ? s : strainOf(stack, DRIED);
	}

	/**
	 * The switch lists every Size without a default, so adding a constant to the enum turns this
	 * into a compile error until a case is added.
	 */
	public static class_1792 bag(BagItem.Size size) {
		return switch (size) {
			case QUARTER -> QUARTER_BAG;
			case HALF -> HALF_BAG;
			case OUNCE -> OUNCE_BAG;
			case POUND -> POUND_BAG;
		};
	}

	/**
	 * Builds fresh properties holding one translatable lore line keyed "lore.freaks_hemp." plus
	 * the key, styled with class_124.field_1080. Callers chain further setters on the returned
	 * class_1793.
	 */
	private static class_1792.class_1793 lore(String key) {
		return new class_1792.class_1793().method_57349(class_9334.field_49632,
			new class_9290(List.of(class_2561.method_43471("lore.freaks_hemp." + key)
				.method_27692(class_124.field_1080))));
	}

	/**
	 * Also sets rarity from the strain. It builds two lore lines, strain first and then usage,
	 * each with its own style. For example, usageKey "hemp_bud" yields the keys
	 * "lore.freaks_hemp.strain." plus s.id and "lore.freaks_hemp.hemp_bud".
	 */
	private static class_1792.class_1793 strainLore(Strain s, String usageKey) {
		return new class_1792.class_1793().method_7894(s.rarity).method_57349(class_9334.field_49632,
			new class_9290(List.of(
				class_2561.method_43471("lore.freaks_hemp.strain." + s.id).method_27692(class_124.field_1077),
				class_2561.method_43471("lore.freaks_hemp." + usageKey).method_27692(class_124.field_1080))));
	}

	private static class_1792 simple(String name) {
		return register(name, class_1792::new, new class_1792.class_1793());
	}

	/**
	 * Names ending in "bong" fall back to the shared "bong" lore key; any other name is used as
	 * its own key, so "drying_rack" reads "lore.freaks_hemp.drying_rack".
	 */
	private static class_1792 blockItem(String name, class_2248 block) {
		return register(name, p -> new class_1747(block, p),
			lore(name.endsWith("bong") ? "bong" : name).method_63685());
	}

	private static class_1792 bongItem(String name, class_2248 block) {
		return register(name, p -> new BongItem(block, p),
			lore("bong").method_7889(1).method_63685());
	}

	/**
	 * The stack's durability equals kind.hits, and the rarity is supplied per call.
	 */
	private static class_1792 smokable(String name, SmokableItem.Kind kind, class_1814 rarity) {
		return register(name, p -> new SmokableItem(p, kind),
			lore("smokable").method_7895(kind.hits).method_7894(rarity));
	}

	/**
	 * Builds the registry key from HempMod.id(name) and applies it to props through method_63686
	 * before the factory runs, so the item is constructed with properties that already carry its
	 * key. It then registers the result with class_2378.method_39197, appends it to ALL and
	 * returns the registered item, which the field stores.
	 */
	private static class_1792 register(String name, Function<class_1792.class_1793, class_1792> factory, class_1792.class_1793 props) {
		class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, HempMod.id(name));
		class_1792 item = class_2378.method_39197(class_7923.field_41178, key, factory.apply(props.method_63686(key)));
		ALL.add(item);
		return item;
	}

	/**
	 * As a static method, calling it first triggers ModItems' class initialization, so every
	 * registration above completes before any composting chance is added.
	 */
	public static void init() {
		for (Strain s : Strain.values()) {
			// Only the seeds and buds of each strain become compostable; the dried and ground
			// forms get no chance here.
			CompostingChanceRegistry.INSTANCE.add(SEEDS.get(s), 0.30f);
			CompostingChanceRegistry.INSTANCE.add(BUDS.get(s), 0.65f);
		}
		CompostingChanceRegistry.INSTANCE.add(HEMP_FIBER, 0.30f);
		CompostingChanceRegistry.INSTANCE.add(HEMP_COMPOST, 1.0f);
		CompostingChanceRegistry.INSTANCE.add(ROACH, 0.30f);
		CompostingChanceRegistry.INSTANCE.add(SUGAR_LEAF_TRIM, 0.50f);
		CompostingChanceRegistry.INSTANCE.add(HEMP_BALE, 0.85f);
	}
}
