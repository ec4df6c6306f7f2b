/*
 * Builds every block of the mod inside one static initializer and stores each in a public static
 * final field for other classes to use. Each block goes through register, which makes a key from
 * HempMod.id(name), stamps it into the properties and then calls the factory. Crops are made one
 * per Strain value and kept in CROPS, from which two named crop fields are read back. The helpers
 * labStone, labMetal and bong hold property chains that several blocks share. init is empty:
 * calling it only forces this class to load, so the static block runs.
 */
package com.dalmetia.hemp;

import com.dalmetia.hemp.block.AshtrayBlock;
import com.dalmetia.hemp.block.BongBlock;
import com.dalmetia.hemp.block.CuringJarBlock;
import com.dalmetia.hemp.block.DryingRackBlock;
import com.dalmetia.hemp.block.GeneSplicerBlock;
import com.dalmetia.hemp.block.GrowLampBlock;
import com.dalmetia.hemp.block.HempCropBlock;
import com.dalmetia.hemp.block.RollingTrayBlock;
import com.dalmetia.hemp.block.SpaceCakeBlock;
import com.dalmetia.hemp.block.WildHempBlock;
import com.dalmetia.hemp.block.lab.FacingBlock;
import com.dalmetia.hemp.block.lab.GrowPotBlock;
import com.dalmetia.hemp.block.lab.IndustrialGrinderBlock;
import com.dalmetia.hemp.block.lab.RosinPressBlock;
import com.dalmetia.hemp.block.lab.ScaleBlock;
import com.dalmetia.hemp.block.lab.StrainAnalyzerBlock;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2323;
import net.minecraft.class_2378;
import net.minecraft.class_2465;
import net.minecraft.class_2498;
import net.minecraft.class_2533;
import net.minecraft.class_2577;
import net.minecraft.class_259;
import net.minecraft.class_2741;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8177;

public final class ModBlocks {
    /**
     * Filled in the static block with one crop per Strain constant, and iterated in Strain
     * declaration order because it is an EnumMap.
     */
    public static final Map<Strain, class_2248> CROPS = new EnumMap<>(Strain.class);

    public static final class_2248 HEMP_CROP;
    public static final class_2248 PURPLE_HEMP_CROP;
    public static final class_2248 WILD_HEMP;

    public static final class_2248 BONG;
    public static final class_2248 BLUE_BONG;
    public static final class_2248 PINK_BONG;
    public static final class_2248 PURPLE_BONG;
    public static final class_2248 GOLD_BONG;
    public static final List<class_2248> BONGS;

    public static final class_2248 DRYING_RACK;
    public static final class_2248 GENE_SPLICER;
    public static final class_2248 GROW_LAMP;
    public static final class_2248 ROLLING_TRAY;
    public static final class_2248 ASHTRAY;
    public static final class_2248 SPACE_CAKE;

    public static final class_2248 HEMPCRETE;
    public static final class_2248 HEMPCRETE_BRICKS;
    public static final class_2248 HEMP_RUG;
    public static final class_2248 RASTA_RUG;

    public static final class_2248 LAB_TILES;
    public static final class_2248 LAB_FLOOR;
    public static final class_2248 LAB_PANEL;
    public static final class_2248 LAB_COUNTER;
    public static final class_2248 LAB_DOOR;
    public static final class_2248 LAB_TRAPDOOR;

    public static final class_2248 GROW_POT;
    public static final class_2248 ROSIN_PRESS;
    public static final class_2248 INDUSTRIAL_GRINDER;
    public static final class_2248 STRAIN_ANALYZER;
    public static final class_2248 DIGITAL_SCALE;
    public static final class_2248 CURING_JAR;
    public static final class_2248 DISPENSARY_COUNTER;
    public static final class_2248 HEMP_BALE;

    static {
        for (var s : Strain.values()) {
            // The seed lookup is wrapped in a supplier, so ModItems.SEEDS is only read when the
            // crop calls it, not while this initializer runs.
            CROPS.put(s, register(s.id + "_crop", p -> new HempCropBlock(p, s, () -> ModItems.SEEDS.get(s)),
                    class_4970.class_2251.method_9630(class_2246.field_10293)));
        }
        // These lookups must come after the loop; before it, the map is empty and get would return
        // null.
        HEMP_CROP = CROPS.get(Strain.HEMP);
        PURPLE_HEMP_CROP = CROPS.get(Strain.PURPLE_HAZE);
        // Copies the crop's base properties from class_2246.field_10293, then adds method_49229
        // with field_10657.
        WILD_HEMP = register("wild_hemp", WildHempBlock::new,
                class_4970.class_2251.method_9630(class_2246.field_10293).method_49229(class_4970.class_2250.field_10657));

        BONG = bong("bong");
        BLUE_BONG = bong("blue_bong");
        PINK_BONG = bong("pink_bong");
        PURPLE_BONG = bong("purple_bong");
        GOLD_BONG = bong("gold_bong");
        // Immutable list in the same order as the five fields above, so index 0 is BONG and index
        // 4 is GOLD_BONG.
        BONGS = List.of(BONG, BLUE_BONG, PINK_BONG, PURPLE_BONG, GOLD_BONG);

        DRYING_RACK = register("drying_rack", DryingRackBlock::new,
                class_4970.class_2251.method_9637().method_9632(1.0f).method_9626(class_2498.field_11547).method_22488().method_50013());
        // Per-state value chosen from GeneSplicerBlock.WORKING: 11 while it is true, 4 otherwise.
        GENE_SPLICER = register("gene_splicer", GeneSplicerBlock::new,
                class_4970.class_2251.method_9637().method_9632(2.5f).method_9626(class_2498.field_11533).method_22488().method_29292()
                        .method_9631(s -> s.method_11654(GeneSplicerBlock.WORKING) ? 11 : 4));
        // Gives 15 when the class_2741.field_12548 property is true and 0 when it is false.
        GROW_LAMP = register("grow_lamp", GrowLampBlock::new,
                class_4970.class_2251.method_9637().method_9632(1.5f).method_9626(class_2498.field_11533).method_22488()
                        .method_9631(s -> s.method_11654(class_2741.field_12548) ? 15 : 0));
        ROLLING_TRAY = register("rolling_tray", RollingTrayBlock::new,
                class_4970.class_2251.method_9637().method_9632(0.5f).method_9626(class_2498.field_11547).method_22488());
        ASHTRAY = register("ashtray", AshtrayBlock::new,
                class_4970.class_2251.method_9637().method_9632(0.6f).method_9626(class_2498.field_42771).method_22488());
        SPACE_CAKE = register("space_cake", SpaceCakeBlock::new,
                class_4970.class_2251.method_9630(class_2246.field_10183));

        // Plain class_2248 with no subclass; the bricks differ only in the two method_9629 values
        // (1.8f, 5.0f instead of 1.5f, 4.0f).
        HEMPCRETE = register("hempcrete", class_2248::new,
                class_4970.class_2251.method_9637().method_9629(1.5f, 4.0f).method_9626(class_2498.field_37641).method_29292());
        HEMPCRETE_BRICKS = register("hempcrete_bricks", class_2248::new,
                class_4970.class_2251.method_9637().method_9629(1.8f, 5.0f).method_9626(class_2498.field_37641).method_29292());
        // Both rugs use the same class_2577 type and copy the same properties, so only their
        // registry names set them apart.
        HEMP_RUG = register("hemp_rug", class_2577::new, class_4970.class_2251.method_9630(class_2246.field_10466));
        RASTA_RUG = register("rasta_rug", class_2577::new, class_4970.class_2251.method_9630(class_2246.field_10466));

        // Each labStone call starts its own chain from method_9637, and only LAB_COUNTER appends
        // method_22488 to its own call's result.
        LAB_TILES = register("lab_tiles", class_2248::new, labStone());
        LAB_FLOOR = register("lab_floor", class_2248::new, labStone());
        LAB_PANEL = register("lab_panel", class_2248::new, labStone());
        // The second constructor argument is the shape given by class_259.method_1077.
        LAB_COUNTER = register("lab_counter", p -> new FacingBlock(p, class_259.method_1077()), labStone().method_22488());
        // The door and trapdoor both pass class_8177.field_47100 and copy properties from matching
        // existing blocks (field_47040, field_47048).
        LAB_DOOR = register("lab_door", p -> new class_2323(class_8177.field_47100, p), class_4970.class_2251.method_9630(class_2246.field_47040));
        LAB_TRAPDOOR = register("lab_trapdoor", p -> new class_2533(class_8177.field_47100, p), class_4970.class_2251.method_9630(class_2246.field_47048));

        GROW_POT = register("grow_pot", GrowPotBlock::new,
                class_4970.class_2251.method_9637().method_9632(1.0f).method_9626(class_2498.field_42771).method_22488());
        // The box is inset by 0.0625 (1/16) on x and z and runs the full height from 0 to 1. The
        // per-state value is 9 while PRESSING is true, else 0.
        ROSIN_PRESS = register("rosin_press", p -> new RosinPressBlock(p, class_259.method_1081(0.0625, 0.0, 0.0625, 0.9375, 1.0, 0.9375)),
                labMetal().method_9631(s -> s.method_11654(RosinPressBlock.PRESSING) ? 9 : 0));
        // Same box as the rosin press. The per-state value is 7 while GRINDING is true and 2 when
        // idle, so it is never 0.
        INDUSTRIAL_GRINDER = register("industrial_grinder", p -> new IndustrialGrinderBlock(p, class_259.method_1081(0.0625, 0.0, 0.0625, 0.9375, 1.0, 0.9375)),
                labMetal().method_9631(s -> s.method_11654(IndustrialGrinderBlock.GRINDING) ? 7 : 2));
        // A narrower, shorter box: 3/16 to 13/16 on x and z, and 14/16 tall. labMetal is used
        // without a per-state value.
        STRAIN_ANALYZER = register("strain_analyzer", p -> new StrainAnalyzerBlock(p, class_259.method_1081(0.1875, 0.0, 0.1875, 0.8125, 0.875, 0.8125)),
                labMetal());
        // A flat box 3/16 tall, 3/16 to 13/16 on x and 2/16 to 14/16 on z.
        DIGITAL_SCALE = register("digital_scale", p -> new ScaleBlock(p, class_259.method_1081(0.1875, 0.0, 0.125, 0.8125, 0.1875, 0.875)),
                class_4970.class_2251.method_9637().method_9632(1.0f).method_9626(class_2498.field_11533).method_22488());
        CURING_JAR = register("curing_jar", CuringJarBlock::new,
                class_4970.class_2251.method_9637().method_9632(0.4f).method_9626(class_2498.field_11537).method_22488());
        // Same FacingBlock and shape as LAB_COUNTER, but with its own property chain (2.0f,
        // field_11547) rather than labStone.
        DISPENSARY_COUNTER = register("dispensary_counter", p -> new FacingBlock(p, class_259.method_1077()),
                class_4970.class_2251.method_9637().method_9632(2.0f).method_9626(class_2498.field_11547).method_22488());
        HEMP_BALE = register("hemp_bale", class_2465::new, class_4970.class_2251.method_9630(class_2246.field_10359));
    }

    /**
     * Shared by LAB_TILES, LAB_FLOOR, LAB_PANEL and LAB_COUNTER; method_9629 gets 2.0f and 6.0f.
     */
    private static class_4970.class_2251 labStone() {
        return class_4970.class_2251.method_9637().method_9629(2.0f, 6.0f).method_9626(class_2498.field_11544).method_29292();
    }

    /**
     * Shared by ROSIN_PRESS, INDUSTRIAL_GRINDER and STRAIN_ANALYZER; the first two append their
     * own method_9631 lambda to the returned chain.
     */
    private static class_4970.class_2251 labMetal() {
        return class_4970.class_2251.method_9637().method_9629(3.0f, 6.0f).method_9626(class_2498.field_11533).method_22488().method_29292();
    }

    /**
     * All five bongs get BongBlock with identical properties, so the name passed in is their only
     * difference.
     */
    private static class_2248 bong(String name) {
        return register(name, BongBlock::new,
                class_4970.class_2251.method_9637().method_9632(0.3f).method_9626(class_2498.field_11537).method_22488());
    }

    /**
     * The key is built first and given to the properties through method_63500 before
     * factory.apply, so the new object is built from properties that already carry its key. The
     * object is then passed with that same key into class_7923.field_41175, and whatever
     * method_39197 returns is handed back to the caller.
     */
    private static class_2248 register(String name, Function<class_4970.class_2251, class_2248> factory, class_4970.class_2251 props) {
        class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, HempMod.id(name));
        return class_2378.method_39197(class_7923.field_41175, key, factory.apply(props.method_63500(key)));
    }

    /**
     * Empty on purpose: calling it triggers class initialization, which runs the static block
     * above.
     */
    public static void init() {}
}
