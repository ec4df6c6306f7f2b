/*
 * Tests villager behaviour around the mod's bud: the budtender job at the dispensary counter,
 * selling buds and trim, and the once-per-high gift. It also covers highs spreading down the
 * street and trade prices while high or craving. Villager state lives in attachments set with
 * setAttached or hook. Results come back through VillagerHigh's queries, the player's newest
 * message, held and counted items, and offer use counts.
 */
package com.dalmetia.hemp;

import static com.dalmetia.hemp.VillagerHigh.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.common.collect.ImmutableSet;

import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.fabricmc.fabric.api.object.builder.v1.world.poi.PointOfInterestHelper;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

/** Jobs 39 to 43: the budtender, selling to villagers, the zooted gift, the street and stoned prices. */
class VillagerTest extends Play {
    static final class_1268 MAIN = class_1268.field_5808;
    static final String M = "message.freaks_hemp.villager_";

    class_1646 villager(int x) {
        class_1646 v = new class_1646(world);
        v.setPos(x, 64, 0);
        world.spawnEntity(v);
        return v;
    }

    class_1646 counter() {
        place(ModBlocks.DISPENSARY_COUNTER, pos(0, 64, 1));
        class_1646 v = villager(0);
        assertTrue(v.takeJobAt(pos(0, 64, 1)));
        return v;
    }

    void level(class_1646 v, int l) {
        v.setVillagerData(new class_3850(v.method_7231().comp_3521(), l));
    }

    class_1269 give(class_1646 v, class_1799 s) {
        player.method_6122(MAIN, s);
        return player.interactEntity(v, MAIN);
    }

    class_1269 give(class_1646 v, class_1792 item) {
        return give(v, new class_1799(item));
    }

    String said() {
        List<class_1657.Message> m = player.getMessages();
        return m.get(m.size() - 1).text().key();
    }

    int held() {
        return hand().method_7947();
    }

    int uses(class_1646 v) {
        // Sums uses over all of the villager's offers; the gift tests read each gift as one more
        // use.
        return v.method_8264().stream().mapToInt(class_1914::getUses).sum();
    }

    /**
     * Sets the addiction level and the tick of the last dose; -7000 places that dose well before
     * the test starts.
     */
    static void hook(class_1646 v, int a, long last) {
        v.setAttached(ADDICTION, a);
        v.setAttached(LAST_DOSE, last);
    }

    @Test
    void budtender() {
        // A counter whose point-of-interest type is left out of minecraft:acquirable_job_site is taken by nobody.
        class_5321<class_4158> lab = class_5321.method_29179(class_7924.field_41212, HempMod.id("lab_counter"));
        // Registers a lab counter point of interest and a lab_tech profession bound to it. This
        // gives the take check below a job site that is not acquirable.
        PointOfInterestHelper.register(lab.getValue(), 1, 1, ModBlocks.LAB_COUNTER);
        class_2378.method_10230(class_7923.field_41195, HempMod.id("lab_tech"), new class_3852(class_2561.method_43471("lab_tech"),
                h -> h.method_40225(lab), h -> h.method_40225(lab), ImmutableSet.of(), ImmutableSet.of(), null));
        place(ModBlocks.LAB_COUNTER, pos(2, 64, 1));
        assertFalse(villager(2).takeJobAt(pos(2, 64, 1)));
        class_1646 v = counter();
        assertTrue(isBudtender(v));
        for (int l = 1; l <= 5; l++) {
            level(v, l);
            List<String> made = TradeOfferHelper.factories(ModVillagers.BUDTENDER, l).stream()
                    .map(f -> trade(f.method_7246(world, v, class_5819.method_43049(0)))).toList();
            // Level l adds offers 2l−1 and 2l, so level 3 skips 4. The two must differ and both be
            // among that level's factory outputs built with seed 0.
            List<String> got = v.method_8264().stream().skip(2 * l - 2).map(VillagerTest::trade).toList();
            assertEquals(2, got.size());
            assertTrue(made.containsAll(got) && !got.get(0).equals(got.get(1)));
        }
    }

    static String trade(class_1914 o) {
        return o.method_8246().method_7909() + "x" + o.method_8246().method_7947() + ">" + o.method_8250().method_7947();
    }

    @Test
    void selling() {
        class_1646 v = villager(2);
        // The first bud to a fresh villager is a free sample: it is taken, field_5812 is returned,
        // the villager is high and addiction is 8.
        assertEquals(class_1269.field_5812, give(v, ModItems.HEMP_BUD));
        assertEquals(0, held());
        assertTrue(isHigh(v));
        assertEquals(8, addiction(v));
        assertEquals(M + "sample", said());
        class_1646 w = villager(4);
        // At addiction 40 the villager pays 3 field_8687 instead.
        hook(w, 40, 0);
        give(w, ModItems.HEMP_BUD);
        assertEquals(3, count(class_1802.field_8687));
        assertEquals(M + "paid", said());
        give(v, ModItems.HEMP_BUD);
        give(v, ModItems.HEMP_BUD);
        assertTrue(zooted(v));
        // After three doses the villager is zooted and refuses a fourth bud, which stays in hand;
        // addiction is 3 × 8 = 24.
        give(v, ModItems.HEMP_BUD);
        assertEquals(M + "already_high", said());
        assertEquals(1, held());
        assertEquals(24, addiction(v));
    }

    @Test
    void zootedGift() {
        class_1646 v = counter();
        for (int i = 0; i < 3; i++) give(v, ModItems.HEMP_BUD);
        give(v, class_1799.field_8037);
        // The gift marks one offer as used once and puts that offer's result stack in the player's
        // inventory.
        class_1914 o = v.method_8264().stream().filter(t -> t.getUses() == 1).findAny().orElseThrow();
        assertEquals(o.method_8250().method_7947(), count(o.method_8250().method_7909()));
        assertEquals(M + "too_high", said());
        // once per high
        give(v, class_1799.field_8037);
        assertEquals(1, uses(v));
        // 9000 ticks end the high, so three new buds and an empty hand give a second gift.
        ticks(9000);
        for (int i = 0; i < 3; i++) give(v, ModItems.HEMP_BUD);
        give(v, class_1799.field_8037);
        assertEquals(2, uses(v));
    }

    @Test
    void street() {
        counter();
        class_1646 craver = villager(6), z = villager(8);
        for (int x = 2; x < 6; x++) villager(x);
        // The craver is at addiction 60 with its last dose 7000 ticks back, and z is zooted until
        // tick 5000. The loop runs at most 4000 ticks while exactly one villager is high.
        hook(craver, 60, -7000);
        z.setAttached(DOSES, 3);
        z.setAttached(HIGH_UNTIL, 5000L);
        for (int i = 0; i < 4000 && highs() == 1; i++) world.tick();
        assertTrue(isHigh(craver));
        // The craver becomes the second high villager, its addiction rises above 60, and z has
        // field_5909.
        assertEquals(2, highs());
        assertTrue(addiction(craver) > 60);
        assertTrue(z.method_6059(class_1294.field_5909));
    }

    long highs() {
        return world.entities().stream().filter(e -> e instanceof class_1646 v && isHigh(v)).count();
    }

    @Test
    void stonedPrices() {
        class_1646 v = counter();
        v.setAttached(DOSES, 3);
        v.setAttached(HIGH_UNTIL, 100L);
        // Zooted with GIFTED already set, the empty-hand interaction opens trading instead of
        // giving a gift, and every price falls to 1.
        v.setAttached(GIFTED, true);
        give(v, class_1799.field_8037);
        assertSame(v, player.getTradingWith());
        prices(v, Map.of(12, 1, 1, 1, 2, 1));
        player.closeTradeScreen();
        v.setAttached(HIGH_UNTIL, 0L);
        hook(v, 60, -7000);
        // Not high, at addiction 60, with the last dose long past: 12 asks 16, 1 asks 2 and 2 asks
        // 3.
        give(v, class_1799.field_8037);
        prices(v, Map.of(12, 16, 1, 2, 2, 3));
        player.closeTradeScreen();
        hook(v, 10, 0);
        v.setAttached(DOSES, 1);
        v.setAttached(HIGH_UNTIL, 100L);
        // One dose at addiction 10: 12 asks 8, and the others ask 1.
        give(v, class_1799.field_8037);
        prices(v, Map.of(12, 8, 1, 1, 2, 1));
    }

    /** Each offer's asked count by its base count. */
    static void prices(class_1646 v, Map<Integer, Integer> byBase) {
        // Keys are base counts, so every offer's base count must be in the map; otherwise the
        // lookup gives null and the check fails.
        for (class_1914 o : v.method_8264())
            assertEquals(byBase.get(o.method_8246().method_7947()), o.getDisplayedFirstBuyItem().method_7947());
    }

    @Test
    void trashRefusedUntilStrungOut() {
        class_1646 v = villager(2), w = villager(4);
        hook(v, 50, 0);
        // At addiction 50, trim is refused as not_fooled and stays in hand; at 70 it passes as
        // tricked and pays 4 field_8687.
        give(v, ModItems.SUGAR_LEAF_TRIM);
        assertEquals(M + "not_fooled", said());
        assertEquals(1, held());
        hook(w, 70, 0);
        give(w, ModItems.SUGAR_LEAF_TRIM);
        assertEquals(M + "tricked", said());
        assertEquals(4, count(class_1802.field_8687));
    }

    @Test
    void addictionDecayAndCraving() {
        class_1646 v = villager(2), w = villager(4);
        hook(v, 50, 0);
        hook(w, 41, 0);
        // 6000 ticks after a last dose at tick 0, addiction 50 falls to 48 and 41 falls to 39.
        // Craving starts on the next tick for v, but not for w at 39.
        ticks(6000);
        assertEquals(48, addiction(v));
        assertFalse(craving(v));
        world.tick();
        assertTrue(craving(v));
        assertFalse(craving(w));
        assertEquals(39, addiction(w));
        // A craving villager pays 5 field_8687 for a bud, stops craving, and gains 8, going from
        // 48 to 56.
        give(v, ModItems.HEMP_BUD);
        assertEquals(5, count(class_1802.field_8687));
        assertFalse(craving(v));
        assertEquals(56, addiction(v));
    }
}
