/*
 * Tests smoking through the main and off hands. Helpers set a hand, start a use of the main-hand
 * item and run some ticks. Others read the STONED effect, check whether a message key was ever
 * sent, and read block state properties. Each test builds lit or unlit items in hand or places
 * ashtray and bong blocks. It then checks item damage, block properties, effect lengths in ticks
 * and messages.
 */
package com.dalmetia.hemp;

import static org.junit.jupiter.api.Assertions.*;

import com.dalmetia.hemp.block.AshtrayBlock;
import com.dalmetia.hemp.block.BongBlock;
import com.dalmetia.hemp.item.BongItem;
import com.dalmetia.hemp.item.SmokableItem;

import java.util.List;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class SmokingTest extends Play {
    static final class_1268 MAIN = class_1268.field_5808, OFF = class_1268.field_5810;

    class_1799 put(class_1268 hand, class_1799 s) {
        player.method_6122(hand, s);
        return s;
    }

    class_1799 put(class_1268 hand, class_1792 item, int n) {
        return put(hand, new class_1799(item, n));
    }

    /**
     * Starts a use of the main-hand item, then ticks n times; the result returned is the one from
     * starting the use.
     */
    class_1269 use(int n) {
        class_1269 r = player.useItem(MAIN);
        ticks(n);
        return r;
    }

    class_1799 lit(class_1792 item) {
        class_1799 s = new class_1799(item);
        s.method_57379(ModComponents.LIT, true);
        return s;
    }

    /**
     * Returns 0 when the player has no STONED effect, otherwise that effect's method_5584 value.
     */
    int stoned(class_1657 p) {
        class_1293 e = p.method_6112(ModEffects.STONED);
        return e == null ? 0 : e.method_5584();
    }

    boolean said(class_1657 p, String key) {
        return p.getMessages().stream().anyMatch(m -> m.key().equals("message.freaks_hemp." + key));
    }

    <T extends Comparable<T>> T at(class_2338 p, class_2769<T> prop) {
        return world.method_8320(p).method_11654(prop);
    }

    @Test
    void smokables() {
        class_1799 first = null, j = null;
        for (class_1792 ig : List.of(ModItems.LIGHTER, ModItems.HEMP_WICK)) {
            // first keeps the joint from the previous pass, so after the loop first is the
            // lighter-lit joint and j is the wick-lit one.
            first = j;
            j = put(MAIN, SmokableItem.applyStrain(new class_1799(ModItems.JOINT), Strain.OG_KUSH, "joint"));
            Grade.set(j, Grade.A);
            class_1799 f = put(OFF, ig, 1);
            use(25);
            assertTrue(SmokableItem.isLit(j), ig.toString());
            // Each igniter takes 1 damage for lighting a joint.
            assertEquals(1, f.method_7919());
        }
        use(32);
        // 10 × 1.5 × 1.15 = 17.25, which rounds to 17; times 20 gives 340 ticks.
        assertEquals(Math.round(10 * 1.5f * 1.15f) * 20, stoned(player));
        assertEquals(1, j.method_7919());
        assertTrue(player.method_7357().isCoolingDown(j));
        class_3222 friend = new class_3222(world, "friend");
        world.spawnEntity(friend);
        // Interacting with the friend hands over the lit joint, which empties the main hand and
        // puts the joint in the friend's slot 0.
        assertTrue(player.interactEntity(friend, MAIN).isAccepted());
        assertTrue(hand().method_7960());
        class_1799 got = friend.method_31548().method_5438(0);
        assertTrue(got.method_31574(ModItems.JOINT) && SmokableItem.isLit(got));
        // Ticks by 890 minus the world's method_75260 value. By then the friend's unused joint has
        // gone out, while first, used again, stays lit.
        ticks(890 - (int) world.method_75260());
        put(MAIN, first);
        use(10);
        assertTrue(SmokableItem.isLit(first));
        assertFalse(SmokableItem.isLit(got));
        assertTrue(said(friend, "went_out"));
    }

    @Test
    void ashtray() {
        class_2338 p = pos(1, 0, 1);
        place(ModBlocks.ASHTRAY, p);
        class_1799 j = put(MAIN, lit(ModItems.JOINT));
        // Three 47-tick uses raise ASH to 3, while the joint takes under 3 damage.
        for (int i = 0; i < 3; i++) use(47);
        assertEquals(3, at(p, AshtrayBlock.ASH));
        assertTrue(j.method_7919() < 3);
        // Clicking with the lit joint puts it out and adds a fourth ash.
        click(p);
        assertFalse(SmokableItem.isLit(j));
        assertEquals(4, at(p, AshtrayBlock.ASH));
        class_1799 r = put(MAIN, ModItems.ROACH, 4);
        // Four clicks use up the 4 roaches. A rolling paper then turns them into a joint in the
        // inventory and leaves ROACHES at 1.
        for (int i = 0; i < 4; i++) click(p);
        assertTrue(r.method_7960());
        put(MAIN, ModItems.ROLLING_PAPER, 1);
        click(p);
        assertEquals(1, at(p, AshtrayBlock.ROACHES));
        assertEquals(1, count(ModItems.JOINT));
        put(MAIN, class_1799.field_8037);
        // Two empty-hand clicks bring both counts to 0 and drop 4 ash followed by 1 roach.
        click(p);
        click(p);
        assertEquals(0, at(p, AshtrayBlock.ASH) + at(p, AshtrayBlock.ROACHES));
        List<String> drops = world.entities().stream().filter(e -> e instanceof class_1542)
                .map(e -> ((class_1542) e).getStack()).map(s -> s.method_7909() + "x" + s.method_7947()).toList();
        assertEquals(List.of(ModItems.ASH + "x4", ModItems.ROACH + "x1"), drops);
    }

    @Test
    void bongBlock() {
        class_2338 p = pos(1, 0, 1);
        place(ModBlocks.BONG, p);
        class_1799 l = put(MAIN, ModItems.LIGHTER, 1);
        click(p);
        // A lighter on the empty bong gives bong_empty; after dried hemp is loaded, it gives
        // bong_no_water.
        assertTrue(said(player, "bong_empty"));
        put(MAIN, ModItems.DRIED_HEMP, 1);
        click(p);
        put(MAIN, l);
        click(p);
        assertTrue(said(player, "bong_no_water"));
        put(MAIN, class_1802.field_8705, 1);
        // A field_8705 click sets WATER and leaves field_8550 in hand.
        click(p);
        assertTrue(at(p, BongBlock.WATER));
        assertTrue(hand().method_31574(class_1802.field_8550));
        class_1799 h = put(MAIN, ModItems.HASH, 2);
        // One of the 2 hash goes in: LOAD keeps the hemp strain's index and LOAD2 takes the HASH
        // value.
        click(p);
        assertEquals(1, h.method_7947());
        assertEquals(Strain.HEMP.stateIndex(), at(p, BongBlock.LOAD));
        assertEquals(BongBlock.HASH, at(p, BongBlock.LOAD2));
        put(MAIN, l);
        assertTrue(click(p).isAccepted());
        // The two loads' factors are averaged: (1 + 2.2) / 2 × 1.15 = 1.84, times 40 = 73.6, which
        // rounds to 74; times 20 gives 1480 ticks.
        assertEquals(Math.round(40 * ((1f + 2.2f) / 2f * 1.15f)) * 20, stoned(player));
        assertEquals(0, at(p, BongBlock.LOAD) + at(p, BongBlock.LOAD2));
        assertEquals(1, l.method_7919());
        assertTrue(said(player, "blend"));
    }

    @Test
    void bongItem() {
        class_1799 b = put(MAIN, ModItems.BONG, 1);
        use(0);
        place(class_2246.field_10382, pos(0, 1, 2));
        // With no water, the first use says bong_no_water_item. Once a field_10382 block is
        // placed, the next use fills the bong to MAX_WATER. After that, uses report need_hemp,
        // then need_fire_bong once sour diesel is in the off hand.
        use(0);
        assertEquals(BongItem.MAX_WATER, b.method_58694(ModComponents.BONG_WATER));
        use(0);
        class_1799 h = put(OFF, ModItems.DRIED.get(Strain.SOUR_DIESEL), 2);
        use(0);
        for (String k : List.of("bong_no_water_item", "bong_filled", "need_hemp", "need_fire_bong")) assertTrue(said(player, k), k);
        class_1799 l = new class_1799(ModItems.LIGHTER);
        // A lighter in slot 5, in neither hand, still lights the hit. One dried item, one lighter
        // damage and one water are used. 40 × 1.3 = 52, times 20 gives 1040 ticks.
        player.method_31548().setStack(5, l);
        use(40);
        assertEquals(Math.round(40 * 1.3f) * 20, stoned(player));
        assertEquals(1, h.method_7947());
        assertEquals(1, l.method_7919());
        assertEquals(BongItem.MAX_WATER - 1, b.method_58694(ModComponents.BONG_WATER));
        ticks(20);
        player.setSneaking(true);
        // After 20 ticks, a sneaking click places the held bong as a block with WATER set, and the
        // stack is used up.
        click(pos(3, 0, 3));
        assertTrue(b.method_7960());
        assertTrue(world.method_8320(pos(3, 0, 3)).method_11654(BongBlock.WATER));
    }

    @Test
    void vapePen() {
        put(MAIN, ModItems.VAPE_PEN, 1);
        assertFalse(use(0).isAccepted());
        assertTrue(said(player, "vape_no_cart"));
        class_1799 c = put(OFF, ModItems.ROSIN_CART, 1);
        c.method_7974(8);
        // A cart at 8 damage gives 14 × 20 = 280 ticks of STONED for one 24-tick hit and goes to
        // 9. After 20 ticks, the next hit leaves the off hand empty with vape_cart_empty.
        use(24);
        assertEquals(14 * 20, stoned(player));
        assertEquals(9, c.method_7919());
        ticks(20);
        use(24);
        assertTrue(player.method_6079().method_7960());
        assertTrue(said(player, "vape_cart_empty"));
    }

    @Test
    void lighter() {
        class_1799 l = put(MAIN, ModItems.LIGHTER, 1);
        for (class_1792 o : List.of(ModItems.JOINT, ModItems.BONG)) {
            put(OFF, o, 1);
            // With a joint or a bong in the off hand, the lighter's use returns field_5811 rather
            // than an accepted result.
            assertEquals(class_1269.field_5811, use(0));
        }
        put(OFF, class_1799.field_8037);
        assertTrue(use(0).isAccepted());
        // A bare use is accepted and starts the cooldown, and the 20 ticks that follow come before
        // the block clicks.
        assertTrue(player.method_7357().isCoolingDown(l));
        ticks(20);
        for (class_2248 b : List.of(class_2246.field_17350, class_2246.field_27099, class_2246.field_27140)) {
            class_2338 p = pos(2, 0, 2);
            // Each block is set with field_12548 false, so the click has to turn it on.
            world.method_8652(p, b.method_9564().method_11657(class_2741.field_12548, false), 3);
            assertTrue(click(p).isAccepted());
            assertTrue(at(p, class_2741.field_12548), b.toString());
        }
        // The bare use plus three lit blocks leave the lighter at 3 damage in all.
        assertEquals(3, l.method_7919());
    }

    void smokeLast() {
        // A lit joint at 5 damage burns out during this 32-tick use in these tests.
        put(MAIN, lit(ModItems.JOINT)).method_7974(5);
        use(32);
    }

    @Test
    void burnedOutJoint() {
        HempConfig.INSTANCE.ashtrayBonus = false;
        place(ModBlocks.ASHTRAY, pos(4, 0, 0));
        // With ashtrayBonus off and only the ashtray at (4,0,0), the burnt joint leaves a roach in
        // hand and sends cashed.
        smokeLast();
        assertTrue(hand().method_31574(ModItems.ROACH));
        assertTrue(said(player, "cashed"));
        class_2338 p = pos(3, -2, -3);
        place(ModBlocks.ASHTRAY, p);
        // With a second ashtray at (3,-2,-3), the roach goes into that one instead: the hand is
        // empty, ROACHES is 1 and cashed_ashtray is sent.
        smokeLast();
        assertTrue(hand().method_7960());
        assertEquals(1, at(p, AshtrayBlock.ROACHES));
        assertTrue(said(player, "cashed_ashtray"));
    }
}
