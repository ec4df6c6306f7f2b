/*
 * Runs joints and blunts as a two-stage use. An unlit stack plays a 25-tick lighting use that, on
 * its last tick, spends an igniter from the other hand and sets the LIT component. A lit stack
 * plays a 32-tick drag whose last tick runs takeHit, which scales base seconds by strain and
 * grade, hands them to HighHandler, exhales, and wears the stack down or swaps it for a roach. LIT
 * is the state that starting use, use length, per-tick effects, passing to a friend and the
 * periodic going-out check all branch on. applyStrain stamps strain data onto stacks, and GeckoLib
 * gives every item a looping effect animation.
 */
package com.dalmetia.hemp.item;

import com.dalmetia.hemp.Grade;
import com.dalmetia.hemp.HighHandler;
import com.dalmetia.hemp.ModComponents;
import com.dalmetia.hemp.ModItems;
import com.dalmetia.hemp.ModTags;
import com.dalmetia.hemp.Strain;
import com.dalmetia.hemp.block.AshtrayBlock;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9280;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Smokable items: joints, blunts and their special variants. An unlit item is first lit with an
 * igniter held in the other hand; each use of a lit item takes one hit.
 */
public class SmokableItem extends class_1792 implements GeoItem {

    /**
     * Picks the per-kind extras in takeHit: TULIP and CROSS get bigger exhales, GOLDEN ignores
     * strain potency and adds effects, TULIP adds eye-level particles.
     */
    public enum Special { NONE, CROSS, GOLDEN, TULIP }

    /**
     * Fixed per-kind tuning; the constructor takes purple and blunt before tint, so the argument
     * order differs from the field order.
     */
    public enum Kind {
        JOINT(6, 10, false, false, 0xB9D9A6, Special.NONE),
        PURPLE_JOINT(6, 10, true, false, 0xC7A6E0, Special.NONE),
        BLUNT(10, 13, false, true, 0xA9C796, Special.NONE),
        PURPLE_BLUNT(10, 13, true, true, 0xB596D4, Special.NONE),
        CROSS_JOINT(8, 20, false, false, 0xB9D9A6, Special.CROSS),
        GOLDEN_JOINT(8, 16, false, false, 0xF2D67A, Special.GOLDEN),
        KING_SIZE(10, 12, false, false, 0xB9D9A6, Special.NONE),
        TWAX_JOINT(8, 17, false, false, 0xE8C878, Special.NONE),
        FAT_BLUNT(16, 16, false, true, 0xA9C796, Special.NONE),
        CAVIAR_BLUNT(12, 24, false, true, 0xC8B070, Special.NONE),
        TULIP(12, 18, false, false, 0xB9D9A6, Special.TULIP);

        public final int hits;
        /**
         * Base high length, before strain and grade scaling in takeHit.
         */
        public final int seconds;
        public final int tint;
        /**
         * Chooses the PURPLE_HAZE fallback in strainOf when no usable strain is stored.
         */
        public final boolean purple;
        /**
         * Blunts exhale 55 rather than 40 and can blow a smoke ring while sneaking.
         */
        public final boolean blunt;
        public final Special special;

        Kind(int hits, int seconds, boolean purple, boolean blunt, int tint, Special special) {
            this.hits = hits;
            this.seconds = seconds;
            this.tint = tint;
            this.purple = purple;
            this.blunt = blunt;
            this.special = special;
        }
    }

    /**
     * Use length of one drag on a lit item; the hit lands on the tick where one tick of use
     * remains.
     */
    private static final int HIT_TICKS = 32;
    /**
     * Use length of the lighting stage; lightingTick times its sound and particles as offsets
     * counted up from this value.
     */
    private static final int LIGHT_TICKS = 25;

    private final Kind kind;

    /**
     * Builds the client renderer for a given item; while it is null createGeoRenderer hands no
     * renderer to GeckoLib.
     */
    public static Function<SmokableItem, GeoRenderProvider> renderHook;

    public SmokableItem(class_1792.class_1793 pProperties, Kind kind) {
        super(pProperties);
        this.kind = kind;
    }

    public Kind kind() {
        return kind;
    }

    /**
     * An id that is stored but matches no strain is treated like a missing one and falls through
     * to the kind-based defaults below.
     */
    public Strain strainOf(class_1799 stack) {
        String id = stack.method_58694(ModComponents.STRAIN);
        Strain s = id == null ? null : Strain.byId(id);
        if (s != null) {
            return s;
        }
        // Golden items with no stored strain report DALMETIA_OG, though takeHit still applies HEMP
        // to golden hits.
        if (kind.special == Special.GOLDEN) {
            return Strain.DALMETIA_OG;
        }
        // fallback for stacks that never stored a strain
        return kind.purple ? Strain.PURPLE_HAZE : Strain.HEMP;
    }

    public static boolean isLit(class_1799 stack) {
        // Boolean.TRUE.equals makes a missing LIT component read as unlit instead of failing on
        // unboxing.
        return Boolean.TRUE.equals(stack.method_58694(ModComponents.LIT));
    }

    /**
     * Stamps a strain onto an item stack: strain component, name, lore, rarity and band colour.
     */
    public static class_1799 applyStrain(class_1799 stack, Strain strain, String variantKey) {
        // Returns the same stack it was given, so callers can chain it onto freshly made stacks.
        stack.method_57379(ModComponents.STRAIN, strain.id);
        stack.method_57379(class_9334.field_50239, class_2561.method_43469(
                "item.freaks_hemp.strain_" + variantKey, class_2561.method_43471("strain.freaks_hemp." + strain.id)));
        stack.method_57379(class_9334.field_49632, new class_9290(List.of(
                class_2561.method_43471("lore.freaks_hemp.strain." + strain.id).method_27692(class_124.field_1077),
                class_2561.method_43471("lore.freaks_hemp.smokable").method_27692(class_124.field_1080))));
        stack.method_57379(class_9334.field_50073, strain.rarity);
        stack.method_57379(class_9334.field_49637, new class_9280(List.of(), List.of(), List.of(), List.of(strain.bandColor)));
        return stack;
    }

    @Override
    public class_1269 method_7836(class_1937 pLevel, class_1657 pPlayer, class_1268 pHand) {
        class_1799 stack = pPlayer.method_5998(pHand);
        // Use may begin on an unlit item with an igniter present, but lightingTick checks the
        // other hand again at the end, so swapping the igniter away mid-use leaves the item unlit.
        if (isLit(stack) || pPlayer.method_5998(otherHand(pHand)).method_31573(ModTags.IGNITERS)) {
            pPlayer.method_6019(pHand);
            return class_1269.field_21466;
        }
        HighHandler.message(pPlayer, "message.freaks_hemp.need_fire");
        return class_1269.field_5814;
    }

    private static class_1268 otherHand(class_1268 hand) {
        // Any hand other than field_5808 maps to field_5808, and field_5808 maps to field_5810.
        return hand == class_1268.field_5808 ? class_1268.field_5810 : class_1268.field_5808;
    }

    @Override
    public class_1839 method_7853(class_1799 pStack) {
        return class_1839.field_39058;
    }

    @Override
    public int method_7881(class_1799 pStack, class_1309 pEntity) {
        // The lit state picks both the use length and, in the tick handler, whether this use is a
        // drag or a lighting attempt.
        return isLit(pStack) ? HIT_TICKS : LIGHT_TICKS;
    }

    @Override
    public void method_7852(class_1937 pLevel, class_1309 pEntity, class_1799 pStack, int pRemainingUseDuration) {
        // Particles, sounds, lighting and hits only happen on the server-side level, so a hit is
        // applied once rather than on both sides.
        if (!(pLevel instanceof class_3218 sl)) {
            return;
        }
        if (!isLit(pStack)) {
            lightingTick(sl, pEntity, pStack, pRemainingUseDuration);
            return;
        }
        // With a 32-tick use, tip effects fire every fourth tick and the drag sound every eighth,
        // pitched randomly between 1.4 and 1.7.
        if (pRemainingUseDuration % 4 == 0) {
            class_243 tip = tipPos(pEntity);
            sl.method_65096(class_2398.field_27783, tip.field_1352, tip.field_1351, tip.field_1350, 1, 0.01, 0.01, 0.01, 0);
            sl.method_65096(class_2398.field_11251, tip.field_1352, tip.field_1351 + 0.05, tip.field_1350, 1, 0.01, 0.02, 0.01, 0.005);
        }
        if (pRemainingUseDuration % 8 == 0) {
            sl.method_43128(null, pEntity.method_23317(), pEntity.method_23318(), pEntity.method_23321(), class_3417.field_17483, class_3419.field_15248, 0.35f, 1.4f + pEntity.method_59922().method_43057() * 0.3f);
        }
        if (pRemainingUseDuration == 1) {
            takeHit(sl, pEntity, pStack);
        }
    }

    private void lightingTick(class_3218 sl, class_1309 pEntity, class_1799 pStack, int pRemainingUseDuration) {
        // Turns remaining time into elapsed time: with 25 use ticks, 15 remaining gives t = 10 and
        // plays the strike sound, and 1 remaining gives t = 24.
        int t = LIGHT_TICKS - pRemainingUseDuration;
        class_243 tip = tipPos(pEntity);
        if (t == 10) {
            sl.method_43128(null, pEntity.method_23317(), pEntity.method_23318(), pEntity.method_23321(), class_3417.field_15145, class_3419.field_15248, 0.7f, 1.2f);
        }
        // Within t 11 to 19, only t = 12, 15 and 18 pass the modulo test, giving three sparks.
        if (t > 10 && t < 20 && t % 3 == 0) {
            sl.method_65096(class_2398.field_27783, tip.field_1352, tip.field_1351, tip.field_1350, 1, 0.01, 0.01, 0.01, 0);
        }
        if (t == 14 || t == 17) {
            sl.method_65096(class_2398.field_11251, tip.field_1352, tip.field_1351 + 0.03, tip.field_1350, 2, 0.02, 0.02, 0.02, 0.005);
        }
        // Only players can finish lighting; other living users run the effects but never get LIT
        // set.
        if (pRemainingUseDuration == 1 && pEntity instanceof class_1657 player) {
            // Reads the hand this item is being used from, so the igniter is always looked for in
            // the opposite one.
            class_1268 other = otherHand(player.method_6058());
            class_1799 igniter = player.method_5998(other);
            if (!igniter.method_31573(ModTags.IGNITERS)) {
                HighHandler.message(player, "message.freaks_hemp.need_fire");
                return;
            }
            useIgniter(igniter, player, other);
            pStack.method_57379(ModComponents.LIT, true);
            sl.method_65096(class_2398.field_11240, tip.field_1352, tip.field_1351, tip.field_1350, 3, 0.02, 0.02, 0.02, 0.005);
            sl.method_65096(class_2398.field_11251, tip.field_1352, tip.field_1351, tip.field_1350, 4, 0.04, 0.04, 0.04, 0.01);
            sl.method_43128(null, pEntity.method_23317(), pEntity.method_23318(), pEntity.method_23321(), class_3417.field_14993, class_3419.field_15248, 0.4f, 1.6f);
        }
    }

    /** Uses up an igniter once: damageable ones take one point of damage, others shrink by one. Creative players keep it. */
    public static void useIgniter(class_1799 igniter, class_1657 player, class_1268 hand) {
        // Players passing method_68878 light for free; everyone else pays durability or one item.
        if (player.method_68878()) {
            return;
        }
        if (igniter.method_7963()) {
            // Damage is charged to the equipment slot matching the hand holding the igniter: main
            // hand to field_6173, the other to field_6171.
            igniter.method_7970(1, player, hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
        } else {
            igniter.method_7934(1);
        }
    }

    private void takeHit(class_3218 sl, class_1309 pEntity, class_1799 pStack) {
        Strain strain = strainOf(pStack);
        boolean golden = kind.special == Special.GOLDEN;
        // E.g. a JOINT (10 s) with strain potency 1.5 and grade factor 1.0 gives round(15.0) = 15
        // s; golden items skip the strain factor and always pass HEMP.
        int seconds = Math.round(kind.seconds
                * (golden ? 1.0f : strain.potency)
                * Grade.potency(Grade.of(pStack)));
        HighHandler.hit(pEntity, seconds, golden ? Strain.HEMP : strain);

        if (kind == Kind.TWAX_JOINT || kind == Kind.CAVIAR_BLUNT) {
            class_243 tip = tipPos(pEntity);
            sl.method_65096(class_2398.field_29642, tip.field_1352, tip.field_1351, tip.field_1350, 6, 0.1, 0.1, 0.1, 0.02);
        }

        // Exhale: sneaking with a blunt blows a smoke ring instead.
        boolean ring = kind.blunt && pEntity.method_5715();
        if (ring) {
            smokeRing(sl, pEntity);
        } else {
            // TULIP and CROSS kinds are not blunts, so their amounts of 90 and 70 take precedence
            // over the blunt 55; plain joints get 40.
            int amount = kind.special == Special.TULIP ? 90 : kind.special == Special.CROSS ? 70 : kind.blunt ? 55 : 40;
            HighHandler.exhale(pEntity, amount, strain);
        }
        if (kind.special == Special.TULIP) {
            class_243 eye = pEntity.method_33571();
            sl.method_65096(class_2398.field_17430, eye.field_1352, eye.field_1351, eye.field_1350, 4, 0.3, 0.2, 0.3, 0.01);
        }
        HighHandler.secondhand(sl, pEntity);
        // Some strains always make the smoker cough.
        if (strain.alwaysCoughs() && pEntity instanceof class_1657 sp) {
            HighHandler.cough(sl, sp);
        }
        if (kind.special == Special.GOLDEN) {
            // Both effects run 2400 and 3600 ticks at amplifier 1, with the boolean flags set to
            // false, false, true.
            pEntity.method_6092(new class_1293(class_1294.field_5898, 20 * 120, 1, false, false, true));
            pEntity.method_6092(new class_1293(class_1294.field_5926, 20 * 180, 1, false, false, true));
            sl.method_65096(class_2398.field_29642, pEntity.method_23317(), pEntity.method_23320(), pEntity.method_23321(), 10, 0.3, 0.3, 0.3, 0.05);
        }
        sl.method_43128(null, pEntity.method_23317(), pEntity.method_23318(), pEntity.method_23321(), class_3417.field_15102, class_3419.field_15248, 0.15f, 0.7f + pEntity.method_59922().method_43057() * 0.2f);

        // Ash: tapping into a nearby ash tray spares this hit's wear 35% of the time.
        boolean ashed = AshtrayBlock.tapAsh(sl, pEntity);
        // The cooldown is still applied on a lucky tap, so the drag rate stays the same whether or
        // not wear is skipped.
        if (ashed && pEntity.method_59922().method_43057() < 0.35f) {
            if (pEntity instanceof class_1657 player) {
                player.method_7357().method_62835(pStack, 15);
            }
            return; // the joint keeps burning
        }

        // Wear is one damage point per hit; e.g. at 5 damage with a maximum of 6 the new value 6
        // reaches the limit and this hit finishes the item.
        int damage = pStack.method_7919() + 1;
        if (damage >= pStack.method_7936()) {
            // The hand is captured before use is stopped, since it is read from the entity's
            // active-use state.
            class_1268 hand = pEntity.method_6058();
            // Use is stopped before the hand is replaced so the entity is no longer using the
            // stack being removed.
            pEntity.method_6021();
            // If an ash tray takes the remains, nothing is left in hand.
            if (AshtrayBlock.tryDeposit(sl, pEntity.method_24515())) {
                pEntity.method_6122(hand, class_1799.field_8037);
                if (pEntity instanceof class_1657 player) {
                    HighHandler.message(player, "message.freaks_hemp.cashed_ashtray");
                }
            } else {
                pEntity.method_6122(hand, new class_1799(ModItems.ROACH));
                if (pEntity instanceof class_1657 player) {
                    HighHandler.message(player, "message.freaks_hemp.cashed");
                }
            }
        } else {
            // Below the limit the stack stays in hand with one more damage and a 15-tick cooldown
            // for players.
            pStack.method_7974(damage);
            if (pEntity instanceof class_1657 player) {
                player.method_7357().method_62835(pStack, 15);
            }
        }
    }

    @Override
    public void method_7888(class_1799 pStack, class_3218 pLevel, class_1297 pEntity, @Nullable class_1304 pSlot) {
        if (!isLit(pStack)) {
            return;
        }
        // Held smoke wisps now and then...
        if ((pSlot == class_1304.field_6173 || pSlot == class_1304.field_6171)
                && pLevel.method_75260() % 5L == 0L && pEntity instanceof class_1309 living) {
            class_243 look = living.method_5828(1.0f);
            // (-z, 0, x) is the horizontal vector perpendicular to the look direction; its sign
            // flips between hands so the wisp sits on the holding side.
            class_243 side = new class_243(-look.field_1350, 0.0, look.field_1352).method_1029().method_1021(pSlot == class_1304.field_6173 ? 0.38 : -0.38);
            // Places the wisp at 72% of eye height, 0.38 to the side and 0.35 forward.
            class_243 pos = living.method_73189().method_1031(0.0, living.method_5751() * 0.72, 0.0).method_1019(side).method_1019(look.method_1021(0.35));
            pLevel.method_65096(class_2398.field_11251, pos.field_1352, pos.field_1351, pos.field_1350, 1, 0.01, 0.02, 0.01, 0.004);
        }
        // ...and go out every 900 ticks unless being smoked.
        if (pLevel.method_75260() % 900L != 0L) {
            return;
        }
        // Compares by reference, so only the exact stack being drawn on is spared.
        if (pEntity instanceof class_1309 living && living.method_6115() && living.method_6030() == pStack) {
            return;
        }
        pStack.method_57381(ModComponents.LIT);
        if (pEntity instanceof class_1657 player) {
            HighHandler.message(player, "message.freaks_hemp.went_out");
        }
    }

    @Override
    public class_1269 method_7847(class_1799 pStack, class_1657 pPlayer, class_1309 pInteractionTarget, class_1268 pUsedHand) {
        // Returning field_5811 lets other interactions run when the target isn't a player or the
        // item isn't lit.
        if (!(pInteractionTarget instanceof class_1657 friend) || !isLit(pStack)) {
            return class_1269.field_5811;
        }
        if (pPlayer.method_73183() instanceof class_3218) {
            // A copy is offered so the insert can't alter the held stack; the hand is cleared only
            // after the friend accepts it.
            if (friend.method_31548().method_7394(pStack.method_7972())) {
                pPlayer.method_6122(pUsedHand, class_1799.field_8037);
                pPlayer.method_7353(class_2561.method_43469("message.freaks_hemp.passed", friend.method_5476()), true);
                friend.method_7353(class_2561.method_43469("message.freaks_hemp.received", pPlayer.method_5476()), true);
            } else {
                HighHandler.message(pPlayer, "message.freaks_hemp.hands_full");
            }
        }
        // Success is reported on both sides even when the friend's inventory was full.
        return class_1269.field_5812;
    }

    private void smokeRing(class_3218 sl, class_1309 pEntity) {
        class_243 look = pEntity.method_5828(1.0f);
        class_243 mouth = pEntity.method_33571().method_1031(0.0, -0.15, 0.0);
        // Looking nearly straight up or down would make the cross product with (0,1,0) degenerate,
        // so the X axis is used as the reference instead.
        class_243 up = Math.abs(look.field_1351) > 0.95 ? new class_243(1, 0, 0) : new class_243(0, 1, 0);
        class_243 right = look.method_1036(up).method_1029();
        // right and upPerp form a unit basis perpendicular to the look, in which the ring is
        // drawn.
        class_243 upPerp = right.method_1036(look).method_1029();
        class_243 center = mouth.method_1019(look.method_1021(0.5));
        // 24 points 15 degrees apart on a 0.25-radius circle, 0.5 in front of the mouth.
        for (int i = 0; i < 24; i++) {
            double a = Math.PI * 2 * i / 24.0;
            class_243 off = right.method_1021(Math.cos(a) * 0.25).method_1019(upPerp.method_1021(Math.sin(a) * 0.25));
            class_243 pos = center.method_1019(off);
            // Each particle drifts forward at 0.07 and outward at 0.012, so the ring travels away
            // and widens.
            class_243 vel = look.method_1021(0.07).method_1019(off.method_1029().method_1021(0.012));
            // A count of 0 makes the three spread arguments act as velocity, scaled by the last
            // argument of 1.0.
            sl.method_65096(class_2398.field_46911, pos.field_1352, pos.field_1351, pos.field_1350, 0, vel.field_1352, vel.field_1351, vel.field_1350, 1.0);
        }
    }

    private static class_243 tipPos(class_1309 pEntity) {
        class_243 look = pEntity.method_5828(1.0f);
        // The tip is 0.55 along the look from the eyes and 0.15 below them.
        return pEntity.method_33571().method_1019(look.method_1021(0.55)).method_1031(0.0, -0.15, 0.0);
    }

    private static final RawAnimation FX = RawAnimation.begin().thenLoop("animation.fx.loop");

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A single controller with no transition time loops FX for every instance.
        controllers.add(new AnimationController<>("fx", 0, t -> t.setAndContinue(FX)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        if (renderHook != null) {
            consumer.accept(renderHook.apply(this));
        }
    }
}
