/*
 * Checks what crops, grow pots and the mod's loot changes hand out, using Play's world and player:
 * crop() builds farmland and a crop in one column per x, breakBlock returns the drops, and take()
 * gathers item entities and removes them so the next gathering starts empty. Messages are compared
 * by rendered text, which these assertions expect in key[args] form. Chance-based drops are rolled
 * many times and checked against ranges.
 */
package com.dalmetia.hemp;

import static org.junit.jupiter.api.Assertions.*;

import com.dalmetia.hemp.block.lab.GrowPotBlock;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

import static com.dalmetia.hemp.block.HempCropBlock.*;
import static com.dalmetia.hemp.ModItems.*;

class HarvestTest extends Play {
    /**
     * Each case needs its own x, or it overwrites the farmland and crop of the last case.
     */
    class_2338 crop(Strain s, int x, int wet, int age, int fert, boolean pests, boolean hermie) {
        world.method_8652(pos(x, 0, 0), class_2246.field_10362.method_9564().method_11657(class_2344.field_11009, wet), 3);
        class_2338 p = pos(x, 1, 0);
        world.method_8652(p, ModBlocks.CROPS.get(s).method_9564().method_11657(class_2302.field_10835, age)
                .method_11657(FERTILIZER, fert).method_11657(PESTS, pests).method_11657(HERMIE, hermie), 3);
        return p;
    }

    class_2680 pot(int strain, int age, int water, int fert) {
        return ModBlocks.GROW_POT.method_9564().method_11657(GrowPotBlock.STRAIN, strain).method_11657(GrowPotBlock.AGE, age)
                .method_11657(GrowPotBlock.WATER, water).method_11657(GrowPotBlock.FERTILIZER, fert);
    }

    int get(class_2338 p, class_2769<Integer> prop) {
        return world.method_8320(p).method_11654(prop);
    }

    static int count(List<class_1799> d, class_1792 item) {
        return d.stream().filter(s -> s.method_7909() == item).mapToInt(class_1799::method_7947).sum();
    }

    /**
     * orElseThrow fails the test when no stack of item was dropped.
     */
    static Integer grade(List<class_1799> d, class_1792 item) {
        return d.stream().filter(s -> s.method_7909() == item).findFirst().orElseThrow().method_58694(ModComponents.GRADE);
    }

    /**
     * Loops over a copy of the entity list because the body removes entities from the world as it
     * goes.
     */
    List<class_1799> take() {
        List<class_1799> out = new ArrayList<>();
        for (class_1297 e : new ArrayList<>(world.entities()))
            if (e instanceof class_1542 i) { out.add(i.getStack()); world.removeEntity(e); }
        return out;
    }

    List<String> said() {
        return player.getMessages().stream().map(m -> m.text().getString()).toList();
    }

    String last() {
        var m = player.getMessages();
        return m.get(m.size() - 1).text().getString();
    }

    static class_5321<class_52> table(String path) {
        return class_5321.method_29179(class_7924.field_50079, class_2960.method_60656(path));
    }

    List<class_1799> loot(class_52 t, int n) {
        List<class_1799> out = new ArrayList<>();
        for (int i = 0; i < n; i++) out.addAll(t.generate(new class_47(world)));
        return out;
    }

    static List<?> feats(String biome) {
        return BiomeModifications.addedFeatures(class_1959.get(biome)).getOrDefault(class_2893.class_2895.field_13178, List.of());
    }

    static List<Integer> sizes() {
        return class_1959.all().stream().map(b -> feats(b.key().getValue().getPath()).size()).toList();
    }

    @Test
    void growersLoupe() {
        hold(GROWERS_LOUPE, 1);
        // The loupe shows stages counted from one: the crop's age 7 reads 8/8, and below, the
        // pot's AGE 1 reads 2/4. The crop's seven messages come first, so subList(7, 12) picks out
        // the pot's five.
        assertTrue(click(crop(Strain.HEMP, 0, 7, 7, 3, true, true)).isAccepted());
        String l = "loupe.freaks_hemp.";
        assertEquals(List.of(l + "title[strain.freaks_hemp.hemp]", l + "stage[8/8]", l + "soil[" + l + "wet]", l + "fertilizer[3/3]",
                l + "pests", l + "hermie", l + "gradetooltip.freaks_hemp.grade[B]"), said());
        world.method_8652(pos(5, 1, 0), pot(Strain.PURPLE_HAZE.stateIndex(), 1, 0, 2), 3);
        player.setSneaking(true);
        click(pos(5, 1, 0));
        assertEquals(List.of(l + "title[strain.freaks_hemp." + Strain.PURPLE_HAZE.id + "]", l + "stage[2/4]", l + "water[0/3]",
                l + "fertilizer[2/3]", l + "gradetooltip.freaks_hemp.grade[A]"), said().subList(7, 12));
    }

    @Test
    void harvest() {
        hold(TRIMMING_SHEARS, 1);
        // A ripe, clean HEMP crop on wet farmland with full fertilizer gives 2 AAA buds, 1 seed
        // and 1 or 2 trim, costs the shears one damage, and spawns every returned stack as an
        // entity.
        List<class_1799> d = world.breakBlock(player, crop(Strain.HEMP, 0, 7, 7, 3, false, false));
        assertEquals(2, count(d, HEMP_BUD));
        assertEquals(Grade.AAA, grade(d, HEMP_BUD));
        assertEquals(1, count(d, HEMP_SEEDS));
        int trim = count(d, SUGAR_LEAF_TRIM);
        assertTrue(trim == 1 || trim == 2);
        assertEquals(1, hand().method_7919());
        assertEquals(d.size(), take().size());
    }

    @Test
    void harvestCases() {
        hold(TRIMMING_SHEARS, 1);
        // At age 6 the crop drops one seed item only; neither that break nor breaking
        // class_2246.field_10566 wears the shears.
        List<class_1799> d = world.breakBlock(player, crop(Strain.CRITICAL_MASS, 0, 7, 6, 3, false, true));
        assertEquals(List.of(new class_1799(SEEDS.get(Strain.CRITICAL_MASS)).toString()), d.stream().map(Object::toString).toList());
        place(class_2246.field_10566, pos(9, 9, 9));
        world.breakBlock(player, pos(9, 9, 9));
        assertEquals(0, hand().method_7919());
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        // Ripe, dry, unfertilized and hermie, and broken bare-handed, the same strain gives 4
        // grade C buds and 3 or 4 seeds.
        d = world.breakBlock(player, crop(Strain.CRITICAL_MASS, 1, 0, 7, 0, false, true));
        class_1792 bud = BUDS.get(Strain.CRITICAL_MASS);
        assertEquals(4, count(d, bud));
        assertEquals(Grade.C, grade(d, bud));
        int seeds = count(d, SEEDS.get(Strain.CRITICAL_MASS));
        assertTrue(seeds == 3 || seeds == 4);
        place(ModBlocks.WILD_HEMP, pos(2, 1, 0));
        d = world.breakBlock(player, pos(2, 1, 0));
        assertEquals(List.of(1, 1, Grade.C), List.of(count(d, HEMP_BUD), count(d, HEMP_SEEDS), grade(d, HEMP_BUD)));
    }

    /**
     * Each row uses its own x and a ripe HEMP crop; the third row repeats the crop that the loupe
     * test shows as grade B.
     */
    @Test
    void gradeTable() {
        // wet, fert, pests, hermie, grade, x
        for (int[] c : new int[][]{{6, 1, 0, 0, 1, 0}, {0, 2, 0, 0, 2, 1}, {7, 3, 1, 1, 1, 2}})
            assertEquals(c[4], grade(world.breakBlock(player, crop(Strain.HEMP, c[5], c[0], 7, c[1], c[2] == 1, c[3] == 1)), HEMP_BUD));
    }

    @Test
    void lootInjections() {
        // The drop list's size must equal the two seed totals: 61 to 139 hemp seeds over 4000
        // rolls, about one per 40, and 1 to 24 purple seeds.
        for (String g : List.of("blocks/short_grass", "blocks/tall_grass")) {
            List<class_1799> d = loot(host.Data.lootTable(table(g)), 4000);
            assertEquals(d.size(), count(d, HEMP_SEEDS) + count(d, PURPLE_HEMP_SEEDS));
            assertTrue(count(d, HEMP_SEEDS) > 60 && count(d, HEMP_SEEDS) < 140);
            assertTrue(count(d, PURPLE_HEMP_SEEDS) > 0 && count(d, PURPLE_HEMP_SEEDS) < 25);
        }
        // Each of 100 bat rolls gives exactly one stack of 1 or 2 guano, 101 to 199 in all.
        List<class_1799> d = loot(host.Data.lootTable(table("entities/bat")), 100);
        assertEquals(100, d.size());
        assertTrue(d.stream().allMatch(s -> s.method_7909() == BAT_GUANO && s.method_7947() >= 1 && s.method_7947() <= 2));
        assertTrue(count(d, BAT_GUANO) > 100 && count(d, BAT_GUANO) < 200);
        // 1000 mineshaft rolls give 301 to 399 stacks, with guano totalling two to five times the
        // stack count.
        d = loot(host.Data.lootTable(table("chests/abandoned_mineshaft")), 1000);
        assertTrue(d.size() > 300 && d.size() < 400 && count(d, BAT_GUANO) > d.size() * 2 && count(d, BAT_GUANO) < d.size() * 5);
        d = loot(host.Data.lootTable(table("chests/village/village_taiga_house")), 1000);
        // Stack counts come from the stream and item totals from count(): 251 to 349 seed stacks
        // averaging two to three seeds, 51 to 109 bud stacks averaging 1.5 to 2.5.
        int seeds = (int) d.stream().filter(s -> s.method_7909() == HEMP_SEEDS).count();
        assertTrue(seeds > 250 && seeds < 350 && count(d, HEMP_SEEDS) > seeds * 2 && count(d, HEMP_SEEDS) < seeds * 3);
        int buds = (int) d.stream().filter(s -> s.method_7909() == HEMP_BUD).count();
        assertTrue(buds > 50 && buds < 110 && count(d, HEMP_BUD) > buds * 1.5 && count(d, HEMP_BUD) < buds * 2.5);
        // With both switches off, firing MODIFY on a fresh builder for grass, a village chest and
        // the bat under DATA_PACK must add nothing, so 500 rolls yield no stacks.
        HempConfig.INSTANCE.seedsFromGrass = HempConfig.INSTANCE.seedsInVillageChests = false;
        class_52.class_53 b = new class_52.class_53();
        var modify = LootTableEvents.MODIFY.invoker();
        modify.modifyLootTable(table("blocks/tall_grass"), b, LootTableSource.VANILLA, null);
        modify.modifyLootTable(table("chests/village/village_plains_house"), b, LootTableSource.VANILLA, null);
        modify.modifyLootTable(table("entities/bat"), b, LootTableSource.DATA_PACK, null);
        assertEquals(List.of(), loot(b.build(), 500));
    }

    @Test
    void wildHempGeneration() {
        var f = class_5321.method_29179(class_7924.field_41245, HempMod.id("wild_hemp"));
        // Started with wildHempAnyMildBiome on: the tagged plains and the untagged mild swamp; not the
        // aquatic river or the cold taiga.
        for (String b : List.of("plains", "swamp")) assertEquals(List.of(f), feats(b));
        for (String b : List.of("river", "taiga")) assertEquals(List.of(), feats(b));
        // ModWorldgen.init adds on top of earlier calls: with the mild-biome option off, the
        // tagged plains gets a second copy while swamp keeps its one, and with generation off a
        // rerun changes no biome's count.
        HempConfig.INSTANCE.wildHempAnyMildBiome = false;
        ModWorldgen.init();
        assertEquals(List.of(f, f), feats("plains"));
        assertEquals(List.of(f), feats("swamp"));
        HempConfig.INSTANCE.wildHempGeneration = false;
        List<Integer> n = sizes();
        ModWorldgen.init();
        assertEquals(n, sizes());
    }

    @Test
    void growLamp() {
        HempConfig.INSTANCE.growLampChancePerPulse = 1;
        HempConfig.INSTANCE.growthSpeed = 1;
        class_2338 lamp = pos(0, 5, 0), p = pos(0, 1, 0);
        place(ModBlocks.GROW_LAMP, lamp);
        world.method_8652(p, pot(1, 0, 3, 0), 3);
        class_2338 a = crop(Strain.HEMP, 1, 0, 0, 0, false, false), b = crop(Strain.HEMP, 2, 0, 0, 0, true, false);
        // With a chance of 1 the lamp acts on tick 100: after 99 nothing has grown, and after 100
        // the pot and a are at 1 while b, with pests, stays at 0.
        ticks(99);
        assertEquals(0, get(p, GrowPotBlock.AGE) + get(a, class_2302.field_10835));
        ticks(1);
        assertEquals(List.of(1, 1, 0), List.of(get(p, GrowPotBlock.AGE), get(a, class_2302.field_10835), get(b, class_2302.field_10835)));
        assertEquals(15, world.method_8320(lamp).method_26213());
        // Clicking toggles the lamp's method_26213 between 15 and 0, and lamp_off comes as an
        // overlay; while off, a stays at 1, and once back on the pot and a reach 2.
        assertTrue(click(lamp).isAccepted());
        assertEquals(0, world.method_8320(lamp).method_26213());
        assertEquals("message.freaks_hemp.lamp_off", last());
        assertTrue(player.getMessages().get(0).overlay());
        ticks(100);
        assertEquals(1, get(a, class_2302.field_10835));
        click(lamp);
        assertEquals("message.freaks_hemp.lamp_on", last());
        ticks(100);
        assertEquals(List.of(2, 2, 15), List.of(get(p, GrowPotBlock.AGE), get(a, class_2302.field_10835), world.method_8320(lamp).method_26213()));
    }

    @Test
    void growPot() {
        HempConfig.INSTANCE.growthSpeed = 50;
        class_2338 p = pos(0, 1, 0);
        place(ModBlocks.GROW_POT, p);
        // After seeds, class_1802.field_8324, ASH and BLOOM_BOOSTER, the pot holds HEMP's strain
        // index at AGE 2 and FERTILIZER 3, with one seed left.
        hold(HEMP_SEEDS, 2);
        click(p);
        assertEquals(List.of(Strain.HEMP.stateIndex(), 0, 1), List.of(get(p, GrowPotBlock.STRAIN), get(p, GrowPotBlock.AGE), hand().method_7947()));
        hold(class_1802.field_8324, 1);
        click(p);
        hold(ASH, 1);
        click(p);
        hold(BLOOM_BOOSTER, 1);
        click(p);
        assertEquals(List.of(2, 3, 0), List.of(get(p, GrowPotBlock.AGE), get(p, GrowPotBlock.FERTILIZER), hand().method_7947()));
        assertEquals("message.freaks_hemp.fertilizer_level[3, 3]", last());
        click(p);
        assertEquals("message.freaks_hemp.pot_growing", last());
        // One tick at growthSpeed 50 takes AGE 2 to 3 and WATER to 2; the harvest then gives 5 to
        // 7 AA buds and resets the pot to AGE 0 and FERTILIZER 0, keeping strain and water.
        world.randomTick(p);
        assertEquals(List.of(3, 2), List.of(get(p, GrowPotBlock.AGE), get(p, GrowPotBlock.WATER)));
        click(p);
        List<class_1799> d = take();
        assertTrue(count(d, HEMP_BUD) >= 5 && count(d, HEMP_BUD) <= 7);
        assertEquals(Grade.AA, grade(d, HEMP_BUD));
        assertTrue(count(d, HEMP_FIBER) >= 1 && count(d, HEMP_SEEDS) <= 1);
        assertEquals(pot(1, 0, 2, 0), world.method_8320(p));
        world.method_8652(p, pot(1, 3, 2, 0), 3);
        // With shears, a pot at AGE 3 but FERTILIZER 0 gives 2 or 3 AA buds plus trim, and the
        // shears take one damage.
        hold(TRIMMING_SHEARS, 1);
        click(p);
        d = take();
        assertEquals(List.of(Grade.AA, 1), List.of(grade(d, HEMP_BUD), hand().method_7919()));
        assertTrue(count(d, SUGAR_LEAF_TRIM) > 0 && count(d, HEMP_BUD) >= 2 && count(d, HEMP_BUD) <= 3);
        // A pot with no water says pot_dry on a bare-hand click; sneaking hands back one HEMP seed
        // and clears STRAIN to 0.
        world.method_8652(p, pot(1, 1, 0, 0), 3);
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        click(p);
        assertEquals("message.freaks_hemp.pot_dry", last());
        player.setSneaking(true);
        click(p);
        assertEquals(List.of(1, 0), List.of(count(take(), HEMP_SEEDS), get(p, GrowPotBlock.STRAIN)));
    }
}
