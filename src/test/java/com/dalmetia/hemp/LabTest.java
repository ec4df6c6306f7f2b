/*
 * Tests lab blocks and container items through Play's world and player: each block is placed at
 * the field at, items are put into inventory slots or held, and results are read from slots, from
 * the one dropped item entity or from the newest message key. Each splice() waits 200 ticks, the
 * tick at which the gene splicer is shown to hand out its seeds.
 */
package com.dalmetia.hemp;

import static com.dalmetia.hemp.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.dalmetia.hemp.block.GeneSplicerBlock;
import com.dalmetia.hemp.item.BagItem;
import com.dalmetia.hemp.item.PrerollPackItem;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

/** Jobs 23 to 27: digital scale, bags, preroll pack, gene splicer, strain analyzer. */
class LabTest extends Play {
    final class_2338 at = pos(1, 0, 0);

    static class_1799 st(class_1792 item, int n) {
        return new class_1799(item, n);
    }

    void put(int slot, class_1799 s) {
        player.method_31548().setStack(slot, s);
    }

    class_1799 slot(int i) {
        return player.method_31548().method_5438(i);
    }

    class_1799 find(class_1792 item) {
        for (int i = 0; i < 36; i++) if (slot(i).method_31574(item)) return slot(i);
        return null;
    }

    static String last(class_1657 p) {
        var m = p.getMessages();
        return m.isEmpty() ? null : m.get(m.size() - 1).key();
    }

    class_1269 use() {
        return player.useItem(class_1268.field_5808);
    }

    /**
     * Fails unless exactly one item entity exists, then removes it so the next drop() starts
     * clean.
     */
    class_1799 drop() {
        var l = world.entities().stream().filter(e -> e instanceof class_1542).toList();
        assertEquals(1, l.size());
        world.removeEntity(l.get(0));
        return ((class_1542) l.get(0)).getStack();
    }

    void seeds(class_1799 s, Strain strain, int n) {
        assertEquals(strain, strainOf(s, SEEDS));
        assertEquals(n, s.method_7947());
    }

    void splice(class_1792 a, class_1792 b) {
        hold(a, 1);
        click(at);
        hold(b, 1);
        click(at);
        ticks(200);
    }

    @Test
    void digitalScale() {
        place(ModBlocks.DIGITAL_SCALE, at);
        put(0, Grade.set(st(GROUND_HEMP, 30), Grade.AA));
        put(1, st(BAGGIE, 2));
        // From 30 AA ground hemp and 2 baggies the scale bags 28 as one AA hemp ounce, leaving 2
        // ground and 1 baggie; 5 ground is too little, and nothing is taken.
        assertTrue(click(at).isAccepted());
        assertEquals(2, slot(0).method_7947());
        assertEquals(1, slot(1).method_7947());
        class_1799 bag = find(OUNCE_BAG);
        assertEquals(1, bag.method_7947());
        assertEquals(Strain.HEMP, BagItem.strainOf(bag));
        assertEquals(Grade.AA, Grade.of(bag));
        assertEquals(28, player.getMessages().get(0).args().get(0));
        put(0, st(GROUND_HEMP, 5));
        assertFalse(click(at).isAccepted());
        assertEquals("message.freaks_hemp.scale_too_little", last(player));
        assertEquals(5, slot(0).method_7947());
        assertEquals(1, slot(1).method_7947());
        put(0, BagItem.make(BagItem.Size.OUNCE, Strain.HEMP, 16));
        // Sixteen ounce bags in slot 0 become one hemp pound bag with no baggie used; the ounce
        // bag from before remains in another slot.
        click(at);
        assertEquals(1, count(OUNCE_BAG));
        assertEquals(Strain.HEMP, BagItem.strainOf(find(POUND_BAG)));
        assertEquals(1, count(POUND_BAG));
        assertEquals(1, count(BAGGIE));
    }

    @Test
    void bags() {
        put(0, Grade.set(BagItem.make(BagItem.Size.POUND, Strain.GELATO, 1), Grade.A));
        // Opening a grade A Gelato pound gives 16 ounces that keep strain and grade; a grade C
        // half gives 14 ground Gelato at grade C and returns a baggie.
        assertTrue(use().isAccepted());
        assertEquals(0, count(POUND_BAG));
        assertEquals(16, count(OUNCE_BAG));
        assertEquals(Strain.GELATO, BagItem.strainOf(find(OUNCE_BAG)));
        assertEquals(Grade.A, Grade.of(find(OUNCE_BAG)));
        put(0, Grade.set(BagItem.make(BagItem.Size.HALF, Strain.GELATO, 1), Grade.C));
        use();
        assertEquals(0, count(HALF_BAG));
        class_1792 ground = GROUND.get(Strain.GELATO);
        assertEquals(14, count(ground));
        assertEquals(Grade.C, Grade.of(find(ground)));
        assertEquals(1, count(BAGGIE));
    }

    @Test
    void prerollPack() {
        put(0, st(PREROLL_PACK, 1));
        class_1799 lit = st(JOINT, 1);
        lit.method_57379(ModComponents.LIT, true);
        put(1, lit);
        put(2, st(JOINT, 1));
        slot(2).method_7974(1);
        // The pack starts empty, so a plain use says pack_empty; sneaking with only the lit joint
        // and the damaged one says pack_none.
        use();
        assertEquals("message.freaks_hemp.pack_empty", last(player));
        player.setSneaking(true);
        use();
        assertEquals("message.freaks_hemp.pack_none", last(player));
        for (int i = 3; i < 10; i++) put(i, st(JOINT, 1));
        // Of nine joints, five plain ones fill the pack, leaving the lit and damaged ones and two
        // plain ones; a further sneak use says pack_full, and a normal use takes one back out.
        assertTrue(use().isAccepted());
        assertEquals(5, PrerollPackItem.count(slot(0)));
        assertEquals(4, count(JOINT));
        assertFalse(slot(1).method_7960() || slot(2).method_7960());
        use();
        assertEquals("message.freaks_hemp.pack_full", last(player));
        player.setSneaking(false);
        use();
        assertEquals(4, PrerollPackItem.count(slot(0)));
        assertEquals(5, count(JOINT));
    }

    @Test
    void geneSplicer() {
        place(ModBlocks.GENE_SPLICER, at);
        // near is 8 blocks from the splicer along x and far is 10, to check who is told of a new
        // strain.
        class_3222 near = new class_3222(world, "near"), far = new class_3222(world, "far");
        near.setPos(9, 0, 0);
        far.setPos(11, 0, 0);
        world.spawnEntity(near);
        world.spawnEntity(far);
        hold(HEMP_SEEDS, 2);
        click(at);
        assertEquals(1, slot(0).method_7947());
        hold(PURPLE_HEMP_SEEDS, 1);
        click(at);
        assertTrue(slot(0).method_7960());
        click(at);
        assertEquals("message.freaks_hemp.splicer_busy", last(player));
        // WORKING is still on after 199 ticks, and the job ends at 200: Hemp with Purple Hemp
        // yields 2 Blue Dream seeds, while two Hemp seeds later give 3 Hemp seeds.
        ticks(199);
        assertTrue(world.method_8320(at).method_11654(GeneSplicerBlock.WORKING));
        ticks(1);
        seeds(drop(), Strain.BLUE_DREAM, 2);
        assertEquals("message.freaks_hemp.splice_new", last(near));
        assertNull(last(far));
        splice(HEMP_SEEDS, HEMP_SEEDS);
        seeds(drop(), Strain.HEMP, 3);
        // A bare-hand click with one seed loaded hands it back and clears SLOT_A to 0.
        hold(HEMP_SEEDS, 1);
        click(at);
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        click(at);
        seeds(drop(), Strain.HEMP, 1);
        assertEquals(0, world.method_8320(at).method_11654(GeneSplicerBlock.SLOT_A));
    }

    @Test
    void strainAnalyzer() {
        place(ModBlocks.STRAIN_ANALYZER, at);
        hold(SEEDS.get(Strain.BLUE_DREAM), 3);
        assertTrue(click(at).isAccepted());
        assertEquals(3, slot(0).method_7947());
        var msgs = player.getMessages();
        assertEquals(List.of("analyzer.freaks_hemp.strain", "analyzer.freaks_hemp.potency", "analyzer.freaks_hemp.growth"),
                msgs.subList(0, 3).stream().map(m -> m.key()).toList());
        assertEquals(1.4f, msgs.get(1).args().get(0));
        // Each recipe line's args are strain keys; substring(19) cuts the 19-character
        // strain.freaks_hemp. prefix, and the names are joined with + with the last + turned into
        // >, so the line reads hemp+purple_hemp>blue_dream. The six lines and three headers make 9
        // messages.
        assertEquals(Set.of("hemp+purple_hemp>blue_dream", "hemp+blue_dream>sour_diesel",
                        "purple_hemp+blue_dream>northern_lights", "blue_dream+northern_lights>white_widow",
                        "blue_dream+sour_diesel>pineapple_express", "blue_dream+granddaddy_purple>blueberry"),
                msgs.stream().skip(3).map(m -> m.args().stream().map(a -> ((class_2561) a).key().substring(19))
                        .collect(Collectors.joining("+")).replaceFirst("\\+(?=[^+]*$)", ">")).collect(Collectors.toSet()));
        assertEquals(9, msgs.size());
    }

    @Test
    void scaleRules() {
        place(ModBlocks.DIGITAL_SCALE, at);
        hold(GROUND_HEMP, 20);
        // Without a baggie nothing is bagged; in creative, 20 ground make a half bag and nothing
        // is taken. An ounce takes 28 and a half opens into 14, so 20 falls between.
        assertFalse(click(at).isAccepted());
        assertEquals("message.freaks_hemp.scale_no_baggie", last(player));
        assertEquals(20, slot(0).method_7947());
        put(1, st(BAGGIE, 1));
        player.setCreative(true);
        click(at);
        assertEquals(Strain.HEMP, BagItem.strainOf(find(HALF_BAG)));
        assertEquals(20, slot(0).method_7947());
        assertEquals(1, count(BAGGIE));
    }

    @Test
    void spliceRules() {
        place(ModBlocks.GENE_SPLICER, at);
        hold(GENE_MUTAGEN, 1);
        click(at);
        assertEquals(1, slot(0).method_7947());
        // Hemp with Durban Poison gives 2 seeds of one parent and splice_unstable.
        splice(HEMP_SEEDS, SEEDS.get(Strain.DURBAN_POISON));
        class_1799 d = drop();
        assertTrue(Set.of(Strain.HEMP, Strain.DURBAN_POISON).contains(strainOf(d, SEEDS)));
        assertEquals(2, d.method_7947());
        assertEquals("message.freaks_hemp.splice_unstable", last(player));
        boolean mutated = false, failed = false;
        // Thirty Hemp-plus-mutagen runs each give one seed, never Dalmetia OG: Hemp means
        // mutation_failed, any other strain means mutation, and both outcomes must appear.
        for (int i = 0; i < 30; i++) {
            splice(HEMP_SEEDS, GENE_MUTAGEN);
            d = drop();
            Strain s = strainOf(d, SEEDS);
            assertEquals(1, d.method_7947());
            assertNotEquals(Strain.DALMETIA_OG, s);
            assertEquals(s == Strain.HEMP ? "message.freaks_hemp.mutation_failed" : "message.freaks_hemp.mutation", last(player));
            mutated |= s != Strain.HEMP;
            failed |= s == Strain.HEMP;
        }
        assertTrue(mutated && failed);
    }
}
