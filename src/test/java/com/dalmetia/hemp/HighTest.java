/*
 * Tests the STONED effect and the rules around it through Play's world and player: eat() holds a
 * stack, uses it and runs 32 ticks, other() adds server players at chosen x positions for range
 * checks, and tol() sets a tolerance level as of the current world time. Effect reads give null
 * for an absent effect, which many assertions use.
 */
package com.dalmetia.hemp;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class HighTest extends Play {
    static final class_6880<class_1291> ST = ModEffects.STONED, NAUSEA = class_1294.field_5916;
    static final class_1268 MAIN = class_1268.field_5808;

    class_1293 fx(class_1309 e, class_6880<class_1291> t) { return e.method_6112(t); }

    int dur(class_1309 e) { return fx(e, ST).method_5584(); }

    int amp(class_1309 e) { return fx(e, ST).method_5578(); }

    class_1799 eat(class_1799 s) {
        player.method_6122(MAIN, s);
        player.useItem(MAIN);
        ticks(32);
        return hand();
    }

    class_1799 eat(class_1792 i) { return eat(new class_1799(i)); }

    class_1799 gummy(Strain s, int n) {
        class_1799 g = new class_1799(ModItems.GUMMIES, n);
        g.method_57379(ModComponents.STRAIN, s.id);
        return g;
    }

    String last(class_1657 p) { List<class_1657.Message> m = p.getMessages(); return m.isEmpty() ? null : m.get(m.size() - 1).key(); }

    class_3222 other(double x) {
        class_3222 p = new class_3222(world, "o" + x);
        p.setPos(x, 0, 0);
        world.spawnEntity(p);
        return p;
    }

    void tol(int v) { player.setAttached(Tolerance.LEVEL, v); player.setAttached(Tolerance.LAST_UPDATE, world.method_75260()); }

    long count(class_2394 type) { return world.particles.stream().filter(p -> p.effect() == type).count(); }

    @Test
    void edibles() {
        HempConfig.INSTANCE.tolerance = false;
        class_2338 at = pos(0, 0, 0);
        place(ModBlocks.SPACE_CAKE, at);
        // The first click on the cake gives nothing; only after the food level drops to 10 does it
        // give 900 ticks and its message.
        click(at);
        assertNull(fx(player, ST));
        assertNull(last(player));
        player.method_7344().setFoodLevel(10);
        click(at);
        assertEquals(900, dur(player));
        assertEquals("message.freaks_hemp.space_cake", last(player));
        player.method_6016(ST);
        // Zkittlez gummies give 43 × 20 = 860 ticks, gummies with no STRAIN component give 500,
        // and the THC tincture gives 440 while handing back class_1802.field_8469.
        eat(gummy(Strain.ZKITTLEZ, 1));
        assertEquals(43 * 20, dur(player));
        player.method_6016(ST);
        eat(ModItems.GUMMIES);
        assertEquals(500, dur(player));
        player.method_6016(ST);
        assertTrue(eat(ModItems.THC_TINCTURE).method_31574(class_1802.field_8469));
        assertEquals(440, dur(player));
        player.method_6092(new class_1293(NAUSEA, 100, 0));
        HempConfig.INSTANCE.tolerance = true;
        // With tolerance on at 60, the CBD tincture clears stoned and nausea and leaves tolerance
        // at 20.
        tol(60);
        eat(ModItems.CBD_TINCTURE);
        assertNull(fx(player, ST));
        assertNull(fx(player, NAUSEA));
        assertEquals(20, Tolerance.get(player));
        assertEquals("message.freaks_hemp.cbd", last(player));
        eat(ModItems.HEMP_BROWNIE);
        assertEquals(2400, dur(player));
        assertEquals(1, amp(player));
        player.method_6016(class_1294.field_5924);
        assertTrue(eat(ModItems.HEMP_SEED_OIL).method_31574(class_1802.field_8469));
        assertNull(fx(player, ST));
        assertEquals(160, fx(player, class_1294.field_5924).method_5584());
    }

    @Test
    void gettingHigh() {
        class_1799 g = gummy(Strain.PURPLE_HAZE, 2);
        eat(g);
        assertEquals(700, dur(player));
        assertEquals(0, amp(player));
        assertNull(fx(player, class_1294.field_5926));
        // One Purple Haze gummy gives 700 ticks at amplifier 0 and 2100 ticks of
        // class_1294.field_5925, three times as long, with no class_1294.field_5926.
        assertEquals(2100, fx(player, class_1294.field_5925).method_5584());
        eat(g);
        // The second gummy adds to what is left: the 32 eating ticks took 700 down to 668, and the
        // new dose is 680; the amplifier rises to 1 and tolerance reads 6.
        assertEquals(668 + 680, dur(player));
        assertEquals(1, amp(player));
        assertNotNull(fx(player, class_1294.field_5926));
        assertEquals(6, Tolerance.get(player));
    }

    @Test
    void secondhandSmoke() {
        class_3222 near = other(2), far = other(9);
        class_1799 j = new class_1799(ModItems.JOINT);
        j.method_57379(ModComponents.STRAIN, Strain.STRAWBERRY_COUGH.id);
        j.method_57379(ModComponents.LIT, true);
        eat(j);
        // The lit joint gives the player at x = 2 59 ticks but not the one at x = 9, and it plays
        // one cough sound and spawns one class_2398.field_11203 particle.
        assertEquals(59, dur(near));
        assertNull(fx(far, ST));
        assertEquals("message.freaks_hemp.cough", last(player));
        assertTrue(world.sounds.stream().anyMatch(s -> s.sound() == class_3417.field_15115));
        assertEquals(1, count(class_2398.field_11203));
    }

    @Test
    void effects() {
        eat(ModItems.HEMP_BROWNIE);
        // The brownie lowers class_5134.field_23719 by 8% of 0.1, back to 0.1 once the effect is
        // removed; 100 ticks bring two class_2398.field_11211 particles of count 2.
        assertEquals(0.1 * (1 - 0.08), player.getAttributeValue(class_5134.field_23719), 1e-9);
        world.particles.clear();
        ticks(100);
        assertEquals(2, count(class_2398.field_11211));
        assertEquals(2, world.particles.get(0).count());
        player.method_6016(ST);
        assertEquals(0.1, player.getAttributeValue(class_5134.field_23719), 1e-9);
        for (Strain s : new Strain[] {Strain.BLUE_DREAM, Strain.ZKITTLEZ}) {
            world.particles.clear();
            // An exhale over 10 ticks gives 5 class_2398.field_46911 particles; Blue Dream's
            // class_2390 particles share its smokeColor, while Zkittlez's come in 5 colours.
            HighHandler.exhale(player, 10, s);
            ticks(10);
            List<Integer> c = world.particles.stream().filter(p -> p.effect() instanceof class_2390)
                    .map(p -> ((class_2390) p.effect()).color()).distinct().toList();
            assertEquals(5, count(class_2398.field_46911));
            assertEquals(s == Strain.ZKITTLEZ ? 5 : 1, c.size());
            if (s != Strain.ZKITTLEZ) assertEquals(s.smokeColor, c.get(0));
        }
    }

    @Test
    void hempClothing() {
        class_1792[] set = {ModItems.HIPPIE_BEANIE, ModItems.HEMP_TUNIC, ModItems.HEMP_PANTS, ModItems.HEMP_SANDALS};
        class_1304[] slots = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
        for (int i = 0; i < 4; i++) {
            assertEquals(slots[i], set[i].equipSlot());
            assertTrue(set[i].armorValue() > 0);
            player.equipStack(slots[i], new class_1799(set[i]));
        }
        assertEquals(slots[1], ModItems.TIE_DYE_SHIRT.equipSlot());
        // With the four pieces worn, a hit of 300 reaches amplifier 4; with TIE_DYE_SHIRT in the
        // tunic's slot a hit still brings no nausea, but once the sandals come off it does, with
        // greened_out.
        HighHandler.hit(player, 300, Strain.HEMP);
        assertEquals(4, amp(player));
        player.equipStack(slots[1], new class_1799(ModItems.TIE_DYE_SHIRT));
        HighHandler.hit(player, 10, Strain.HEMP);
        assertNull(fx(player, NAUSEA));
        player.equipStack(slots[3], class_1799.field_8037);
        HighHandler.hit(player, 10, Strain.HEMP);
        assertNotNull(fx(player, NAUSEA));
        assertEquals("message.freaks_hemp.greened_out", last(player));
    }

    @Test
    void stonedLadder() {
        HempConfig.INSTANCE.tolerance = false;
        // With tolerance off, one hit of 90 brings no class_1294.field_5907; a second lifts the
        // amplifier to 3 with field_5907, field_5909 at 1 and couch_lock, and a hit of 300 stops
        // at 7200 ticks and amplifier 4. With greenOut off, a fresh player reaches 4 with no
        // nausea.
        HighHandler.hit(player, 90, Strain.HEMP);
        assertNull(fx(player, class_1294.field_5907));
        HighHandler.hit(player, 90, Strain.HEMP);
        assertEquals(3, amp(player));
        assertNotNull(fx(player, class_1294.field_5907));
        assertEquals(1, fx(player, class_1294.field_5909).method_5578());
        assertEquals("message.freaks_hemp.couch_lock", last(player));
        HighHandler.hit(player, 300, Strain.HEMP);
        assertEquals(7200, dur(player));
        assertEquals(4, amp(player));
        HempConfig.INSTANCE.greenOut = false;
        class_3222 p = other(20);
        HighHandler.hit(p, 360, Strain.HEMP);
        assertEquals(4, amp(p));
        assertNull(fx(p, NAUSEA));
        assertNull(last(p));
    }

    @Test
    void toleranceRules() {
        tol(100);
        // At tolerance 100, a hit of 20 gives 200 ticks and the level stays at 100.
        HighHandler.hit(player, 20, Strain.HEMP);
        assertEquals(200, dur(player));
        assertEquals(100, Tolerance.get(player));
        tol(48);
        HighHandler.hit(player, 1, Strain.HEMP);
        assertEquals("message.freaks_hemp.tolerance_building", last(player));
        tol(83);
        HighHandler.hit(player, 1, Strain.HEMP);
        assertEquals("message.freaks_hemp.tolerance_high", last(player));
        tol(10);
        // A level of 10 must read 9 after 1199 ticks and 8 exactly at tick 1200; with tolerance
        // off the multiplier is 1 and a hit leaves the level alone.
        ticks(1199);
        assertEquals(9, Tolerance.get(player));
        ticks(1);
        assertEquals(8, Tolerance.get(player));
        HempConfig.INSTANCE.tolerance = false;
        assertEquals(1f, Tolerance.multiplier(player));
        HighHandler.hit(player, 1, Strain.HEMP);
        assertEquals(8, Tolerance.get(player));
    }

    @Test
    void secondhandCap() {
        class_3222 a = other(1), c = other(3), spec = other(1);
        spec.setSpectator(true);
        a.method_6092(new class_1293(ST, 3590, 2));
        c.method_6092(new class_1293(ST, 100, 4));
        // a at x = 1 goes from 3590 ticks at amplifier 2 to 3650 at 3; c, already at 4, stays at
        // 4; the spectator and the smoker get nothing, and with secondhandSmoke off nothing
        // changes.
        HighHandler.secondhand(world, player);
        assertEquals(3650, dur(a));
        assertEquals(3, amp(a));
        assertEquals(4, amp(c));
        assertNull(fx(spec, ST));
        assertNull(fx(player, ST));
        HempConfig.INSTANCE.secondhandSmoke = false;
        HighHandler.secondhand(world, player);
        assertEquals(3650, dur(a));
    }
}
