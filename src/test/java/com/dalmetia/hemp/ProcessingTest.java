/*
 * Drives each processing block and the hand grinder through the player's main hand. A test loads a
 * block by putting a graded stack in hand and clicking it. It then runs random ticks or world
 * ticks and checks the dropped item entities, the hand, or the newest message key. drops, msg and
 * same read results back. roll builds a fresh world and player on each call, so trayTable can try
 * many tray recipes in one test.
 */
package com.dalmetia.hemp;

import static org.junit.jupiter.api.Assertions.*;

import com.dalmetia.hemp.block.CuringJarBlock;
import com.dalmetia.hemp.block.entity.CuringJarBlockEntity;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

/** Jobs 17 to 22: drying rack, hand grinder, industrial grinder, rosin press, curing jar, rolling tray. */
class ProcessingTest extends Play {
    private final class_2338 at = pos(0, 64, 0);

    private class_1799 put(class_1792 item, int n, int grade) {
        class_1799 s = Grade.set(new class_1799(item, n), grade);
        player.method_6122(class_1268.field_5808, s);
        return s;
    }

    private void empty() {
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
    }

    /**
     * Lists every item entity in the world in the order entities() returns them; tests index into
     * this list, so the order in which a block spawns its drops matters.
     */
    private List<class_1799> drops() {
        return world.entities().stream().filter(e -> e instanceof class_1542).map(e -> ((class_1542) e).getStack()).toList();
    }

    private String msg() {
        var m = player.getMessages();
        // Returns the key of the newest message; it fails if the player has been sent none.
        return m.get(m.size() - 1).key();
    }

    private void same(class_1792 item, int n, int grade, class_1799 s) {
        assertSame(item, s.method_7909());
        assertEquals(n, s.method_7947());
        assertEquals(grade, Grade.of(s));
    }

    @Test
    void dryingRack() {
        place(ModBlocks.DRYING_RACK, at);
        put(ModItems.BUDS.get(Strain.GELATO), 3, Grade.A);
        click(at);
        // Of the 3 buds, the rack takes one and 2 stay in hand.
        assertEquals(2, hand().method_7947());
        empty();
        click(at);
        assertEquals("message.freaks_hemp.still_drying", msg());
        // The loop has no body: it random-ticks the rack until one tick returns false, at most 50
        // times.
        for (int i = 0; i < 50 && world.randomTick(at); i++) ;
        click(at);
        // The single bud comes back as 2 dried items that keep grade A.
        same(ModItems.DRIED.get(Strain.GELATO), 2, Grade.A, drops().get(0));
        // Once the output is collected, a random tick on the rack finds nothing to do.
        assertFalse(world.randomTick(at));
    }

    @Test
    void handGrinder() {
        class_1799 grinder = new class_1799(ModItems.GRINDER);
        // A grinder at 5 damage comes back from the craft at 6, in the second slot where it sat.
        grinder.method_7974(5);
        var r = host.Crafting.craft(List.of(new class_1799(ModItems.DRIED.get(Strain.OG_KUSH)), grinder));
        assertSame(ModItems.GROUND.get(Strain.OG_KUSH), r.output().method_7909());
        assertEquals(6, r.remainders().get(1).method_7919());
        grinder = new class_1799(ModItems.GRINDER);
        // At 63 damage the grinder's remainder is empty, and here the grinder is listed first, so
        // slot order does not matter.
        grinder.method_7974(63);
        r = host.Crafting.craft(List.of(grinder, new class_1799(ModItems.DRIED.get(Strain.OG_KUSH))));
        assertTrue(r.remainders().get(0).method_7960());
    }

    @Test
    void industrialGrinder() {
        place(ModBlocks.INDUSTRIAL_GRINDER, at);
        put(ModItems.DRIED.get(Strain.HEMP), 2, Grade.AA);
        click(at);
        put(ModItems.DRIED.get(Strain.HEMP), 5, Grade.A);
        // 2 AA plus 5 A make 7 dried of one strain in the machine.
        click(at);
        empty();
        click(at);
        // 20 + 6 × 7 − 1 = 61 ticks, one short of the 62 that 7 loaded items take at 20 plus 6
        // each, so nothing may have dropped yet.
        ticks(20 + 6 * 7 - 1);
        assertTrue(drops().isEmpty());
        ticks(1);
        // At tick 62 the 7 dried give 14 ground graded A, even though 2 were AA, and a kief drop
        // follows.
        same(ModItems.GROUND.get(Strain.HEMP), 14, Grade.A, drops().get(0));
        assertSame(ModItems.KIEF, drops().get(1).method_7909());
    }

    @Test
    void rosinPress() {
        place(ModBlocks.ROSIN_PRESS, at);
        put(ModItems.DRIED.get(Strain.HEMP), 2, Grade.B);
        click(at);
        // The press takes one of the 2 dried items.
        assertEquals(1, hand().method_7947());
        empty();
        click(at);
        // Pressing takes 60 ticks: nothing drops at 59, and at 60 wax drops in a count of 1 or 2.
        ticks(59);
        assertTrue(drops().isEmpty());
        ticks(1);
        class_1799 wax = drops().get(0);
        assertSame(ModItems.HEMP_WAX, wax.method_7909());
        assertTrue(wax.method_7947() >= 1 && wax.method_7947() <= 2);
    }

    @Test
    void curingJar() {
        place(ModBlocks.CURING_JAR, at);
        put(ModItems.DRIED.get(Strain.GELATO), 4, Grade.B);
        click(at);
        empty();
        // Each pass waits a full DAY, checks that BURP is raised, then clicks to burp the jar.
        for (int day = 0; day < 2; day++) {
            ticks(CuringJarBlockEntity.DAY);
            assertTrue(world.method_8320(at).method_11654(CuringJarBlock.BURP));
            click(at);
        }
        // The second message holds 4, AA and 2 in argument slots 1 to 3, so the grade-B batch
        // reached AA over the two burped days.
        assertEquals(List.of(4, "AA", 2), player.getMessages().get(1).args().subList(1, 4));
        player.setSneaking(true);
        // Sneaking with an empty hand takes all 4 out at AA. The plain click after puts them back,
        // so breaking the jar has to drop them.
        click(at);
        same(ModItems.DRIED.get(Strain.GELATO), 4, Grade.AA, hand());
        player.setSneaking(false);
        click(at);
        world.breakBlock(player, at);
        assertTrue(drops().stream().anyMatch(s -> s.method_7909() == ModItems.DRIED.get(Strain.GELATO)
                && s.method_7947() == 4 && Grade.of(s) == Grade.AA));
    }

    @Test
    void rollingTray() {
        place(ModBlocks.ROLLING_TRAY, at);
        put(ModItems.ROLLING_PAPER, 1, Grade.B);
        click(at);
        put(ModItems.GROUND.get(Strain.GELATO), 3, Grade.AA);
        for (int i = 0; i < 3; i++) click(at);
        click(at);
        class_1799 joint = hand();
        same(ModItems.CROSS_JOINT, 1, Grade.AA, joint);
        assertEquals("item.freaks_hemp.strain_cross_joint", joint.method_7964().key());
        assertEquals("strain.freaks_hemp.gelato", ((class_2561) joint.method_7964().args().get(0)).key());
        assertEquals("message.freaks_hemp.tray_rolled", msg());
    }
    @Test
    void grinderRefusals() {
        place(ModBlocks.INDUSTRIAL_GRINDER, at);
        click(at);
        assertEquals("message.freaks_hemp.grinder_empty", msg());
        // With 9 in hand, the first click loads 8; the second is refused as full, leaving 1.
        put(ModItems.DRIED.get(Strain.HEMP), 9, Grade.B);
        click(at);
        click(at);
        assertEquals("message.freaks_hemp.grinder_full", msg());
        assertEquals(1, hand().method_7947());
        put(ModItems.DRIED.get(Strain.OG_KUSH), 1, Grade.B);
        click(at);
        assertEquals("message.freaks_hemp.grinder_one_strain", msg());
    }

    @Test
    void jarRules() {
        HempConfig.INSTANCE.curingSpeed = 0;
        place(ModBlocks.CURING_JAR, at);
        put(ModItems.DRIED.get(Strain.GELATO), 10, Grade.A);
        click(at);
        put(ModItems.DRIED.get(Strain.GELATO), 10, Grade.AA);
        click(at);
        // The jar stops at 16: all 10 A plus 6 of the AA stack, leaving 4 in hand.
        assertEquals(4, hand().method_7947());
        click(at);
        assertEquals("message.freaks_hemp.jar_full", msg());
        put(ModItems.DRIED.get(Strain.OG_KUSH), 1, Grade.B);
        click(at);
        assertEquals("message.freaks_hemp.jar_one_strain", msg());
        empty();
        // Two days at curingSpeed 0 still raise BURP. The burp reports 16 items at grade B with 0
        // in the last slot, and BURP drops again.
        ticks(2 * CuringJarBlockEntity.DAY);
        assertTrue(world.method_8320(at).method_11654(CuringJarBlock.BURP));
        click(at);
        assertEquals(List.of(16, "B", 0), player.getMessages().get(2).args().subList(1, 4));
        assertFalse(world.method_8320(at).method_11654(CuringJarBlock.BURP));
        // Never burped: the grade won on day one, then one lost each day and none won back.
        HempConfig.INSTANCE.curingSpeed = 1;
        class_2338 b = pos(4, 64, 0);
        place(ModBlocks.CURING_JAR, b);
        put(ModItems.DRIED.get(Strain.GELATO), 4, Grade.B);
        click(b);
        ticks(CuringJarBlockEntity.DAY / 2);
        // Checks start half a day after loading, so each falls midway between day boundaries. The
        // grade is A at 1.5 days, then B, then C, and still C at 4.5 days.
        for (int g : new int[]{Grade.A, Grade.B, Grade.C, Grade.C}) {
            ticks(CuringJarBlockEntity.DAY);
            assertEquals(g, ((CuringJarBlockEntity) world.method_8321(b)).grade());
        }
    }

    private String roll(class_1792 paper, int n, class_1792 extra) {
        world = new class_3218(7L);
        player = new class_3222(world, "r");
        place(ModBlocks.ROLLING_TRAY, at);
        // Paper, then the extra, each go in as one grade-B item with one click, skipping whichever
        // is null.
        for (class_1792 i : new class_1792[]{paper, extra}) if (i != null) { put(i, 1, Grade.B); click(at); }
        put(ModItems.GROUND.get(Strain.HEMP), n, Grade.B);
        // The loop clicks n + 1 times: n clicks load the ground one at a time, and the last click
        // rolls.
        for (int i = 0; i <= n; i++) click(at);
        // Takes the rolled item's name key, or the newest message key when the hand is empty, and
        // returns only the text after the last dot; message.freaks_hemp.tray_needs gives
        // tray_needs.
        String k = hand().method_7960() ? msg() : hand().method_7964().key();
        return k.substring(k.lastIndexOf('.') + 1);
    }

    @Test
    void trayTable() {
        class_1792 p = ModItems.ROLLING_PAPER, w = ModItems.BLUNT_WRAP, kief = ModItems.KIEF, hash = ModItems.HASH, wax = ModItems.HEMP_WAX;
        // With paper, one ground rolls alone or with wax, but kief or hash gets a paper hint. With
        // a wrap, 3 ground, or 2 plus wax, rolls; 1 ground, or any load with hash or kief, gets a
        // wrap hint. No paper at all gives tray_needs.
        assertEquals("strain_joint", roll(p, 1, null));
        // The rolled joint's method_7936 is 2 above a plain joint's; hand() reads the player that
        // the previous roll call built.
        assertEquals(new class_1799(ModItems.JOINT).method_7936() + 2, hand().method_7936());
        assertEquals("strain_twax_joint", roll(p, 1, wax));
        assertEquals("tray_hint_paper", roll(p, 2, kief));
        assertEquals("tray_hint_paper", roll(p, 1, hash));
        assertEquals("tray_hint_wrap", roll(w, 1, null));
        assertEquals("strain_packed_blunt", roll(w, 3, null));
        assertEquals("strain_caviar_blunt", roll(w, 2, wax));
        assertEquals("tray_hint_wrap", roll(w, 3, hash));
        assertEquals("tray_hint_wrap", roll(w, 2, kief));
        assertEquals("tray_needs", roll(null, 2, kief));
    }

    @Test
    void trayRefusalsAndDump() {
        place(ModBlocks.ROLLING_TRAY, at);
        put(ModItems.BLUNT_WRAP, 1, Grade.B);
        click(at);
        put(ModItems.GROUND.get(Strain.HEMP), 5, Grade.AA);
        // A wrap takes 4 ground, so the fifth click is refused with tray_full.
        for (int i = 0; i < 5; i++) click(at);
        assertEquals("message.freaks_hemp.tray_full", msg());
        put(ModItems.GROUND.get(Strain.OG_KUSH), 1, Grade.B);
        click(at);
        assertEquals("message.freaks_hemp.tray_one_strain", msg());
        empty();
        player.setSneaking(true);
        // Sneaking with an empty hand drops the wrap first, then the 4 AA ground, and returns the
        // block to its default state.
        click(at);
        assertSame(ModItems.BLUNT_WRAP, drops().get(0).method_7909());
        same(ModItems.GROUND.get(Strain.HEMP), 4, Grade.AA, drops().get(1));
        assertSame(ModBlocks.ROLLING_TRAY.method_9564(), world.method_8320(at));
    }
}
