/*
 * Exercises the mod's crop blocks through Play's world and player: helpers write crop and farmland
 * states directly, then tests click with held items or call randomTick and read the block
 * properties back. Random outcomes are checked by repeating one setup at hundreds of separate x
 * positions and asserting an open range on the total. Several tests change HempConfig.INSTANCE
 * fields and leave them changed.
 */
package com.dalmetia.hemp;

import static org.junit.jupiter.api.Assertions.*;

import com.dalmetia.hemp.block.HempCropBlock;
import com.dalmetia.hemp.block.lab.GrowPotBlock;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2680;
import net.minecraft.class_2769;

import org.junit.jupiter.api.Test;

/** Jobs 5 to 10 (planting, growth, bone meal, fertilizer, watering can, neem oil) and their rules. */
class GrowingTest extends Play {
    static final class_2248 CROP = ModBlocks.HEMP_CROP;

    class_2680 at(class_2338 p) { return world.method_8320(p); }

    <T extends Comparable<T>> T get(class_2338 p, class_2769<T> prop) { return at(p).method_11654(prop); }

    int age(class_2338 p) { return get(p, class_2302.field_10835); }

    /**
     * Sets age, FERTILIZER and PESTS in one state; HERMIE keeps the default state's value, and
     * nothing is placed underneath.
     */
    class_2338 crop(class_2248 b, int x, int y, int z, int age, int fert, boolean pests) {
        class_2338 p = pos(x, y, z);
        world.method_8652(p, b.method_9564().method_11657(class_2302.field_10835, age)
                .method_11657(HempCropBlock.FERTILIZER, fert).method_11657(HempCropBlock.PESTS, pests), 3);
        return p;
    }

    class_2338 farmland(int x, int z, int moisture) {
        class_2338 p = pos(x, 0, z);
        world.method_8652(p, class_2246.field_10362.method_9564().method_11657(class_2344.field_11009, moisture), 3);
        return p;
    }

    /**
     * The returned stack is the object held before the click, so callers read it afterwards to see
     * whether the click used it up or damaged it.
     */
    class_1799 use(class_1792 item, class_2338 p, class_1269 expect) {
        hold(item, 1);
        class_1799 s = hand();
        assertEquals(expect, click(p));
        return s;
    }

    void said(String key, Object... args) {
        var m = player.getMessages().get(player.getMessages().size() - 1);
        assertEquals("message.freaks_hemp." + key, m.key());
        if (args.length > 0) assertEquals(List.of(args), m.args());
    }

    @Test
    void planting() {
        Strain s = Strain.GELATO;
        farmland(0, 0, 0);
        hold(ModItems.SEEDS.get(s), 3);
        // One click on dry farmland plants the strain's crop one block up at age 0, taking three
        // seeds down to two.
        assertEquals(class_1269.field_5812, click(pos(0, 0, 0)));
        assertSame(ModBlocks.CROPS.get(s), at(pos(0, 1, 0)).method_26204());
        assertEquals(0, age(pos(0, 1, 0)));
        assertEquals(2, hand().method_7947());
        place(class_2246.field_10340, pos(2, 0, 0));
        assertEquals(class_1269.field_5814, click(pos(2, 0, 0)));

        // Wild hemp's default state is already at age 7, and it may stand on
        // class_2246.field_10566 or farmland but not on the class_2246.field_10340 at (2, 0, 0).
        class_2680 wild = ModBlocks.WILD_HEMP.method_9564();
        assertEquals(7, wild.method_11654(class_2302.field_10835));
        place(class_2246.field_10566, pos(4, 0, 0));
        assertTrue(wild.method_26184(world, pos(4, 1, 0)));
        farmland(6, 0, 0);
        assertTrue(wild.method_26184(world, pos(6, 1, 0)));
        assertFalse(wild.method_26184(world, pos(2, 1, 0)));
        place(ModBlocks.WILD_HEMP, pos(4, 1, 0));
        assertFalse(world.randomTick(pos(4, 1, 0)));
        use(class_1802.field_8324, pos(4, 1, 0), class_1269.field_5811);
        assertEquals(1, hand().method_7947());
    }

    @Test
    void cropGrowth() {
        HempConfig.INSTANCE.pests = false;
        int grown = 0;
        for (int i = 0; i < 400; i++) {
            // Each crop has its own x, age 1, FERTILIZER 2 and no farmland placed below; HERMIE is
            // forced on to check that a tick keeps it.
            class_2338 p = crop(ModBlocks.CROPS.get(Strain.DALMETIA_OG), i, 1, 0, 1, 2, false);
            world.method_8652(p, at(p).method_11657(HempCropBlock.HERMIE, true), 3);
            assertTrue(world.randomTick(p));
            grown += age(p) - 1;
            assertEquals(List.of(2, true), List.of(get(p, HempCropBlock.FERTILIZER), get(p, HempCropBlock.HERMIE)));
        }
        // 91 to 149 ages over 400 ticks, an average near 0.3 per tick.
        assertTrue(grown > 90 && grown < 150, "" + grown);
    }

    @Test
    void boneMealOrAsh() {
        HempConfig.INSTANCE.pests = false;
        int hermies = 0;
        for (int i = 0; i < 100; i++) {
            class_2338 p = crop(CROP, i, 1, 0, 4, 2, i % 2 == 0);
            // The first 50 crops get ModItems.ASH and the rest class_1802.field_8324; either must
            // be used up and lift age 4 to at least 6 without touching FERTILIZER or PESTS.
            assertTrue(use(i < 50 ? ModItems.ASH : class_1802.field_8324, p, class_1269.field_5812).method_7960());
            assertTrue(age(p) >= 6);
            assertEquals(2, get(p, HempCropBlock.FERTILIZER));
            assertEquals(i % 2 == 0, get(p, HempCropBlock.PESTS));
            if (get(p, HempCropBlock.HERMIE)) hermies++;
        }
        // 16 to 44 hermies in 100, roughly three in ten boosted crops.
        assertTrue(hermies > 15 && hermies < 45, "" + hermies);
    }

    @Test
    void fertilizer() {
        class_2338 p = crop(CROP, 0, 1, 0, 3, 0, false);
        // BAT_GUANO takes fertilizer from 0 to 2 of 3, BLOOM_BOOSTER then fills it to 3, and
        // compost on a full crop is refused and stays in hand.
        assertTrue(use(ModItems.BAT_GUANO, p, class_1269.field_5812).method_7960());
        assertEquals(2, get(p, HempCropBlock.FERTILIZER));
        said("fertilizer_level", 2, 3);
        use(ModItems.BLOOM_BOOSTER, p, class_1269.field_5812);
        assertEquals(3, get(p, HempCropBlock.FERTILIZER));
        assertEquals(1, use(ModItems.HEMP_COMPOST, p, class_1269.field_5814).method_7947());
        said("fertilizer_full");

        class_2338 pot = pos(3, 1, 0);
        place(ModBlocks.GROW_POT, pot);
        // A pot with no strain passes compost through; once STRAIN holds Gelato's index, compost
        // raises its FERTILIZER from 0 to 1.
        assertEquals(1, use(ModItems.HEMP_COMPOST, pot, class_1269.field_5811).method_7947());
        world.method_8652(pot, at(pot).method_11657(GrowPotBlock.STRAIN, Strain.GELATO.stateIndex()), 3);
        use(ModItems.HEMP_COMPOST, pot, class_1269.field_5812);
        assertEquals(1, get(pot, GrowPotBlock.FERTILIZER));
        said("fertilizer_level", 1, 3);
    }

    @Test
    void wateringCan() {
        for (int x = -2; x <= 2; x++) for (int z = -1; z <= 1; z++) farmland(x, z, 0);
        class_2338 c = crop(CROP, 0, 1, 0, 0, 0, false), pot = pos(1, 1, 1);
        place(ModBlocks.GROW_POT, pot);
        world.method_8652(pot, at(pot).method_11657(GrowPotBlock.WATER, 0), 3);
        class_1799 can = use(ModItems.WATERING_CAN, c, class_1269.field_5812);
        // Watering the crop wets only the 3 by 3 under it: x from -1 to 1 reads 7, x = ±2 stays 0,
        // the pot in that area fills to 3 and the can takes 1 damage.
        for (int x = -2; x <= 2; x++)
            for (int z = -1; z <= 1; z++)
                assertEquals(Math.abs(x) < 2 ? 7 : 0, get(pos(x, 0, z), class_2344.field_11009));
        assertEquals(3, get(pot, GrowPotBlock.WATER));
        assertEquals(1, can.method_7919());
        // In creative, clicking the emptied pot at x = 1 reaches x = 2, so (2, 0, 0), still dry
        // until now, reads 7, and the damage stays 1.
        player.setCreative(true);
        player.method_6122(class_1268.field_5808, can);
        world.method_8652(pot, at(pot).method_11657(GrowPotBlock.WATER, 0).method_11657(GrowPotBlock.STRAIN, 1), 3);
        assertEquals(class_1269.field_5812, click(pot));
        assertEquals(List.of(3, 7, 1), List.of(get(pot, GrowPotBlock.WATER), get(pos(2, 0, 0), class_2344.field_11009), can.method_7919()));

        can.method_7974(can.method_7936());
        assertEquals(class_1269.field_5814, click(pos(-2, 0, 0)));
        said("can_empty");
        assertEquals(0, get(pos(-2, 0, 0), class_2344.field_11009));

        // useItem while standing over the class_2246.field_10382 block with rotation (0, 90)
        // refills the can to damage 0.
        place(class_2246.field_10382, pos(6, 0, 0));
        player.setPos(6.5, 1, 0.5);
        player.setRotation(0, 90);
        assertEquals(class_1269.field_5812, player.useItem(class_1268.field_5808));
        assertEquals(0, can.method_7919());
        said("can_filled");
    }

    @Test
    void neemOil() {
        for (int x = -2; x <= 1; x++) for (int z = -1; z <= 1; z++) crop(CROP, x, 1, z, 2, 0, x + z < 0);
        crop(ModBlocks.PURPLE_HEMP_CROP, 1, 1, 1, 2, 0, true);
        class_1799 oil = use(ModItems.NEEM_OIL, pos(0, 1, 0), class_1269.field_5812);
        // The oil reaches the 3 by 3 around (0, 1, 0): (-1, -1), (-1, 0), (0, -1) and the purple
        // (1, 1) are the four cured, while the x = -2 column keeps its pests.
        said("neem_cured", 4);
        for (int x = -2; x <= 1; x++)
            for (int z = -1; z <= 1; z++) assertEquals(x == -2, get(pos(x, 1, z), HempCropBlock.PESTS));
        assertEquals(1, oil.method_7919());
        click(pos(0, 1, 0));
        said("neem_none", 0);
        place(class_2246.field_10566, pos(0, 0, 0));
        assertEquals(class_1269.field_5811, click(pos(0, 0, 0)));
    }

    @Test
    void hermieOdds() {
        HempConfig.INSTANCE.pests = false;
        HempConfig.INSTANCE.growthSpeed = 5;
        // hermies() counts age-4 crops that turn hermie on their one tick to 5: 251 to 349 per
        // 1000 over moisture 6, 6 to 39 over moisture 7, and none with hermies off.
        int dry = hermies(6), wet = hermies(7);
        assertTrue(dry > 250 && dry < 350 && wet > 5 && wet < 40, dry + " " + wet);
        assertEquals(0, hermies(-1));
    }

    int hermies(int moisture) {
        if (moisture < 0) HempConfig.INSTANCE.hermies = false;
        int n = 0;
        for (int i = 0; i < 1000; i++) {
            farmland(i, 5 + moisture, Math.max(0, moisture));
            // q starts at age 5 with no farmland under it and must never turn hermie; the z
            // offsets give each moisture run its own rows.
            class_2338 p = crop(CROP, i, 1, 5 + moisture, 4, 0, false), q = crop(CROP, i, 1, 20 + moisture, 5, 0, false);
            world.randomTick(p);
            world.randomTick(q);
            assertEquals(5, age(p));
            assertFalse(get(q, HempCropBlock.HERMIE));
            if (get(p, HempCropBlock.HERMIE)) n++;
        }
        return n;
    }

    @Test
    void pests() {
        HempConfig.INSTANCE.growthSpeed = 5;
        // After 300 ticks the age-1 sick crop has not grown, its four side neighbours, purple
        // included, have pests, and the diagonal (1, 1, 1) does not.
        class_2338 sick = crop(CROP, 0, 1, 0, 1, 0, true);
        crop(ModBlocks.PURPLE_HEMP_CROP, 1, 1, 0, 7, 0, false);
        crop(CROP, -1, 1, 0, 7, 0, false);
        crop(CROP, 0, 1, 1, 7, 0, false);
        crop(CROP, 0, 1, -1, 7, 0, false);
        crop(CROP, 1, 1, 1, 7, 0, false);
        for (int i = 0; i < 300; i++) world.randomTick(sick);
        assertEquals(1, age(sick));
        for (int[] d : new int[][] {{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) assertTrue(get(pos(d[0], 1, d[1]), HempCropBlock.PESTS));
        assertFalse(get(pos(1, 1, 1), HempCropBlock.PESTS));

        class_2338 ripe = crop(CROP, 9, 1, 9, 7, 0, false);
        for (int i = 0; i < 2000; i++) assertFalse(world.randomTick(ripe));
        assertFalse(get(ripe, HempCropBlock.PESTS));
        int started = 0;
        for (int i = 0; i < 2000; i++) {
            class_2338 p = crop(CROP, i, 1, 30, 0, 0, false);
            world.randomTick(p);
            if (get(p, HempCropBlock.PESTS)) { started++; assertEquals(0, age(p)); }
        }
        // One tick each starts pests on 1 to 24 of 2000 fresh crops, and those stay at age 0; with
        // pests off, none start.
        assertTrue(started > 0 && started < 25, "" + started);
        HempConfig.INSTANCE.pests = false;
        for (int i = 0; i < 2000; i++) {
            class_2338 p = crop(CROP, i, 1, 31, 0, 0, false);
            world.randomTick(p);
            assertFalse(get(p, HempCropBlock.PESTS));
        }
    }
}
