/*
 * Checks the client side against a simulated client: block render layers, the stoned haze drawn on
 * the HUD, the extra tooltip lines, the first-person smoking poses and the GeckoLib renderers and
 * animations. Each test starts from join(), which gives a fresh client player in `me`, clears any
 * leftover cue and renders 400 HUD frames. The helpers render one thing and reduce it to something
 * easy to compare: the last frame's fills, the list of drawn hand objects, the appended tooltip
 * text, a block entity's current animation name or a bone's scale. `sub` keeps the collector from
 * the last hands() call so a test can read the exact poses submitted.
 */
package com.dalmetia.hemp;

import static org.junit.jupiter.api.Assertions.*;

import com.dalmetia.hemp.block.CuringJarBlock;
import com.dalmetia.hemp.block.GeneSplicerBlock;
import com.dalmetia.hemp.block.lab.IndustrialGrinderBlock;
import com.dalmetia.hemp.block.lab.RosinPressBlock;
import com.dalmetia.hemp.client.FpSmoking;
import com.dalmetia.hemp.client.SmokeFxRenderer;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.*;
import net.minecraft.class_332.Fill;

import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.renderer.GeoItemRenderer;

/** Jobs 44 to 48: the client's render layers, stoned vision, tooltips, first-person smoking and GeckoLib. */
class ClientTest extends Play {
    static final class_1268 MAIN = class_1268.field_5808, OFF = class_1268.field_5810;
    class_746 me;
    class_11659 sub;

    @BeforeEach
    void join() {
        // FpCue.name is static and FpSmoking.state reads it, so a cue left by an earlier test
        // would otherwise still play here.
        me = class_310.method_1551().joinWorld(new class_1937(true, 1L), "me");
        FpCue.name = null;
        frames(400);
    }

    /**
     * Each frame draws onto a fresh 320x240 canvas, so only the last frame's fills come back, and
     * n must be at least one.
     */
    List<Fill> frames(int n) {
        class_332 g = null;
        for (int i = 0; i < n; i++) HudElementRegistry.render(g = new class_332(320, 240), new class_9779(0f));
        return g.fills;
    }

    void stoned(int ticks, int amp) {
        me.method_6092(new class_1293(ModEffects.STONED, ticks, amp));
    }

    /**
     * Stacks are reduced to their items and anything else, such as the arm, is kept as is, giving
     * lists like [right arm, JOINT].
     */
    List<Object> hands() {
        sub = new class_11659();
        new class_759().renderHands(me, 0f, new class_4587(), sub, 0);
        return sub.submitted.stream().map(s -> s.what() instanceof class_1799 st ? st.method_7909() : s.what()).toList();
    }

    /**
     * Drops the first line plus one line per entry in that component's list, leaving only the
     * lines appended after them.
     */
    List<String> extra(class_1799 s) {
        List<class_2561> l = s.tooltip(class_1792.class_9635.DEFAULT, class_1836.BASIC);
        return l.subList(1 + s.method_58694(class_9334.field_49632).comp_2400().size(), l.size()).stream().map(class_2561::getString).toList();
    }

    String anim(class_2338 at) {
        class_2586 be = world.method_8321(at);
        // One render is needed first, since the animation controller is read from the instance
        // cache afterwards.
        class_5616.create((class_2591) be.method_11017()).render(be, 0f, new class_4587(), new class_11659(), 0);
        return ((GeoAnimatable) be).getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers().values()
                .iterator().next().getCurrentRawAnimation().getAnimationStages().get(0).animationName();
    }

    static class_1799 litJoint() {
        class_1799 s = new class_1799(ModItems.JOINT);
        s.method_57379(ModComponents.LIT, true);
        return s;
    }

    /**
     * The renderer comes from the item's own createGeoRenderer callback, so this goes through the
     * provider set up in HempGeoClient.init.
     */
    float ash(class_1799 s) {
        GeoItemRenderer<?>[] r = {null};
        ((GeoItem) s.method_7909()).createGeoRenderer(p -> r[0] = p.getGeoItemRenderer());
        assertInstanceOf(SmokeFxRenderer.class, r[0]);
        return r[0].render(s, new class_4587(), new class_11659(), 0).get("ash").getScaleX();
    }

    @Test
    void renderLayers() {
        List<class_2248> cut = new ArrayList<>(ModBlocks.CROPS.values());
        cut.addAll(List.of(ModBlocks.WILD_HEMP, ModBlocks.GROW_LAMP, ModBlocks.DRYING_RACK, ModBlocks.ASHTRAY, ModBlocks.GROW_POT,
                ModBlocks.ROSIN_PRESS, ModBlocks.INDUSTRIAL_GRINDER, ModBlocks.STRAIN_ANALYZER, ModBlocks.LAB_COUNTER, ModBlocks.ROLLING_TRAY));
        List<class_2248> clear = new ArrayList<>(ModBlocks.BONGS);
        clear.addAll(List.of(ModBlocks.GENE_SPLICER, ModBlocks.DIGITAL_SCALE, ModBlocks.CURING_JAR, ModBlocks.DISPENSARY_COUNTER,
                ModBlocks.LAB_DOOR, ModBlocks.LAB_TRAPDOOR));
        // Guards the crop list: if crops were added or dropped, the cutout check above would
        // silently cover a different set.
        assertEquals(48, ModBlocks.CROPS.size());
        for (class_2248 b : cut) assertEquals(class_11515.field_60925, BlockRenderLayerMap.layerOf(b), b.toString());
        for (class_2248 b : clear) assertEquals(class_11515.field_60926, BlockRenderLayerMap.layerOf(b), b.toString());
    }

    @Test
    void stonedVision() {
        List<class_2960> ids = HudElementRegistry.ids();
        // The haze sits directly before chat in the HUD order.
        assertEquals(ids.indexOf(HempMod.id("stoned_haze")) + 1, ids.indexOf(VanillaHudElements.CHAT));
        stoned(6000, 3);
        List<Fill> first = frames(1), later = frames(60);
        // The last fill covers the whole 320x240 screen; every earlier fill shares one RGB and
        // starts at x 0.
        assertEquals(new Fill(0, 0, 320, 240, later.get(later.size() - 1).color()), later.get(later.size() - 1));
        assertTrue(later.get(later.size() - 1).color() >>> 24 > 0);
        for (List<Fill> f : List.of(first, later)) {
            assertEquals(0, f.get(0).x1());
            for (Fill r : f.subList(0, f.size() - 1)) assertEquals(0x4FB83A, r.color() & 0xFFFFFF);
        }
        // Over 60 more frames the haze gets more opaque, taller and made of more fills.
        assertTrue(later.get(0).color() >>> 24 > first.get(0).color() >>> 24);
        assertTrue(later.get(0).y2() > first.get(0).y2() && later.size() > first.size());
        HempConfig.INSTANCE.stonedVision = false;
        assertTrue(frames(30).isEmpty());
        HempConfig.INSTANCE.stonedVision = true;
        me.method_6016(ModEffects.STONED);
        frames(400);
        // Amplifier 1 draws nothing, even after 300 frames.
        stoned(6000, 1);
        assertTrue(frames(300).isEmpty());
        me.method_6016(ModEffects.STONED);
        frames(400);
        stoned(6000, 2);
        // With the second effect added at amplifier 2, the haze RGB changes to 0x8A4FD0.
        me.method_6092(new class_1293(class_1294.field_5925, 6000, 0));
        List<Fill> full = frames(300);
        assertEquals(0x8A4FD0, full.get(0).color() & 0xFFFFFF);
        me.method_6016(ModEffects.STONED);
        frames(400);
        // A 50-tick effect ends its run at about half the full alpha, within one step.
        stoned(50, 2);
        int faded = frames(300).get(0).color();
        assertEquals((full.get(0).color() >>> 24) / 2f, faded >>> 24, 1f);
        me.method_6016(ModEffects.STONED);
        frames(400);
        // Halving the configured strength at full duration gives exactly the faded colour above.
        HempConfig.INSTANCE.stonedVisionStrength = 0.5f;
        stoned(6000, 2);
        assertEquals(faded, frames(300).get(0).color());
    }

    @Test
    void tooltips() {
        class_1799 bong = new class_1799(ModItems.BONG);
        bong.method_57379(ModComponents.BONG_WATER, 4);
        hold(ModItems.PREROLL_PACK, 1);
        player.method_31548().method_7394(new class_1799(ModItems.JOINT, 2));
        player.setSneaking(true);
        player.useItem(MAIN);
        // Grade 3 reads as AA.
        assertEquals(List.of("tooltip.freaks_hemp.grade[AA]"), extra(Grade.set(new class_1799(ModItems.HEMP_BUD), 3)));
        assertEquals(List.of("tooltip.freaks_hemp.bong_water[4, 6]"), extra(bong));
        // The sneaking use banks the two joints from the inventory into the pack, so it reports 2
        // of 5 joints.
        assertEquals(List.of("tooltip.freaks_hemp.pack[2, 5, item.freaks_hemp.joint]"), extra(hand()));
        assertEquals(List.of(), extra(new class_1799(ModItems.HEMP_BUD)));
    }

    @Test
    void firstPersonSmoking() {
        me.method_6122(MAIN, new class_1799(ModItems.LIGHTER));
        me.useItem(MAIN);
        // Backdating the cue by 300 ms puts it 6 ticks into the 16-tick LIGHTER_FLICK, so the
        // flame is drawn.
        FpCue.startedAt = System.nanoTime() - 300_000_000L;
        assertEquals(List.of(class_1306.field_6183, ModItems.LIGHTER, FpSmoking.flame().method_7909()), hands());
        // Now 800 ms, exactly 16 ticks, has passed, so state() sees the cue as over and only the
        // lighter remains.
        FpCue.startedAt -= 500_000_000L;
        assertEquals(List.of(ModItems.LIGHTER), hands());
        me.method_6122(MAIN, new class_1799(ModItems.JOINT));
        // The joint is held but not in use, so there is no animation, only the arm and the item.
        assertEquals(List.of(class_1306.field_6183, ModItems.JOINT), hands());
        HempConfig.INSTANCE.firstPersonArm = false;
        assertEquals(List.of(ModItems.JOINT), hands());
        HempConfig.INSTANCE.firstPersonArm = true;
        me.method_6122(OFF, new class_1799(ModItems.LIGHTER));
        me.useItem(MAIN);
        // Lighting the unlit joint plays LIGHT; 12 of 25 ticks gives progress 0.48, where
        // flameScale has reached its full size, so lighter and flame appear in the left hand.
        for (int i = 0; i < 12; i++) me.method_5773();
        assertEquals(List.of(class_1306.field_6183, ModItems.JOINT, class_1306.LEFT, ModItems.LIGHTER,
                FpSmoking.flame().method_7909()), hands());
    }

    @Test
    void hitsOnTheGrip() {
        class_1799 bong = new class_1799(ModItems.BONG);
        bong.method_57379(ModComponents.BONG_WATER, 4);
        // Each case is {hand, side sign, prop}: the off hand mirrors x, and the bong checks the
        // same grip table path.
        for (Object[] c : new Object[][]{{MAIN, 1f, litJoint()}, {OFF, -1f, litJoint()}, {MAIN, 1f, bong}}) {
            // Reset between cases so each one starts with no use and no cue.
            join();
            class_1268 hand = (class_1268) c[0];
            class_1799 prop = (class_1799) c[2];
            me.method_6122(OFF, new class_1799(ModItems.DRIED.get(Strain.HEMP)));
            me.method_31548().setStack(5, new class_1799(ModItems.LIGHTER));
            me.method_6122(hand, prop);
            me.useItem(hand);
            float[][] g = FirstPersonArm.kindOf(prop).grip;
            float[] lift = {0f, 0.3f, 0.6f, 0.85f, 1f};
            // The checks run for frames 1 to 4, with a tick after each; frame f expects grip row
            // f, with x shifted by 0.04 and y lowered by 0.07, both scaled by lift[f], and x
            // flipped by side.
            for (int f = 1; f <= 4; f++, me.method_5773()) {
                hands();
                Matrix4f m = sub.submitted.stream().filter(x -> x.what() == prop).findFirst().orElseThrow().pose();
                assertEquals((float) c[1] * (g[f][0] + 0.04f * lift[f]), m.m30(), 1e-3f);
                assertEquals(g[f][1] - 0.07f * lift[f], m.m31(), 1e-3f);
                assertEquals(g[f][2], m.m32(), 1e-3f);
            }
        }
    }

    @Test
    void geckoLib() {
        class_1799 joint = new class_1799(ModItems.JOINT);
        joint.method_7974(3);
        // Damage 3 is expected to give an ash scale of 0.4 + 2.2 × 0.5 = 1.5.
        assertEquals(0.4f + 2.2f * 0.5f, ash(joint), 1e-6);
        class_2338 jar = pos(0, 64, 0);
        place(ModBlocks.CURING_JAR, jar);
        assertEquals("animation.curing_jar.idle", anim(jar));
        hold(ModItems.DRIED_HEMP, 4);
        click(jar);
        // A day of ticks sets BURP and switches the jar to its pressure animation; the empty-hand
        // click then plays the burp.
        ticks(24000);
        assertTrue(world.method_8320(jar).method_11654(CuringJarBlock.BURP));
        assertEquals("animation.curing_jar.pressure", anim(jar));
        player.method_6122(MAIN, class_1799.field_8037);
        click(jar);
        assertEquals("animation.curing_jar.burp", anim(jar));
        for (Object[] m : new Object[][]{{ModBlocks.INDUSTRIAL_GRINDER, IndustrialGrinderBlock.GRINDING, "industrial_grinder.grind"},
                {ModBlocks.ROSIN_PRESS, RosinPressBlock.PRESSING, "rosin_press.press"},
                {ModBlocks.GENE_SPLICER, GeneSplicerBlock.WORKING, "gene_splicer.splice"}}) {
            class_2338 at = pos(2, 64, 0);
            place((class_2248) m[0], at);
            // The idle name comes from the text before the dot, so "industrial_grinder.grind"
            // expects "animation.industrial_grinder.idle".
            assertEquals("animation." + ((String) m[2]).split("\\.")[0] + ".idle", anim(at));
            // Setting the machine's boolean property to true is enough to switch its animation.
            world.method_8652(at, world.method_8320(at).method_11657((class_2746) m[1], true), 3);
            assertEquals("animation." + m[2], anim(at));
        }
    }
}
