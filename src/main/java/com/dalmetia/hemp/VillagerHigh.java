/*
 * Tracks each villager's high expiry, stacked doses, addiction and last-dose time in persistent
 * attachments, and drives them from two callbacks. The entity-use callback turns a held product
 * into a dose: a free sample, a paid sale or a refusal. It also lets a zooted villager hand over
 * one trade result per high. The world tick callback runs every 40 ticks, adds particles and an
 * effect for high or craving villagers, and lets adult budtenders dose a villager nearby. Only
 * dose writes the expiry, dose, addiction and last-dose attachments, and addiction decays on read
 * from the last-dose time instead of being written down. init registers both callbacks.
 */
package com.dalmetia.hemp;

import com.dalmetia.hemp.item.BagItem;
import com.dalmetia.hemp.item.SmokableItem;
import com.mojang.serialization.Codec;

import java.util.List;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3966;
import net.minecraft.class_5575;
import net.minecraft.class_5819;

/**
 * Addiction loop: villagers take a dose and get hooked. Hand them trash and
 * they may refuse it. A budtender hands out doses to villagers nearby.
 */
public final class VillagerHigh {
    /** How long one dose keeps a villager high. */
    public static final int HIGH_TICKS = 3000;
    /** Doses on board before a high villager starts giving trades away. */
    public static final int ZOOTED = 3;
    /** Addiction from which villagers pay for product instead of taking a free sample. */
    public static final int ADDICTED = 40;
    /** Addiction from which villagers accept trash product without complaint. */
    public static final int STRUNG_OUT = 70;
    /** Going this long without smoking sets a villager on the hunt. */
    public static final int CRAVE_AFTER = 6000;
    /** Clean time that bleeds one point of addiction. */
    private static final int ADDICTION_DECAY = 2400;

    /** Expiry (persisted, so a reload keeps a villager high). */
    public static final AttachmentType<Long> HIGH_UNTIL =
            AttachmentRegistry.create(HempMod.id("villager_high_until"),
                    b -> b.persistent(Codec.LONG).initializer(() -> 0L));
    /**
     * Doses stacked during the current high; dose restarts the count at 1 whenever the villager
     * was not high.
     */
    public static final AttachmentType<Integer> DOSES =
            AttachmentRegistry.create(HempMod.id("villager_doses"),
                    b -> b.persistent(Codec.INT).initializer(() -> 0));
    /**
     * Addiction as stored at the last dose, capped at 100; read it through addiction(), which
     * subtracts the decay since LAST_DOSE.
     */
    public static final AttachmentType<Integer> ADDICTION =
            AttachmentRegistry.create(HempMod.id("villager_addiction"),
                    b -> b.persistent(Codec.INT).initializer(() -> 0));
    /**
     * Clock value of the most recent dose, the base for both the addiction decay and the
     * CRAVE_AFTER delay.
     */
    public static final AttachmentType<Long> LAST_DOSE =
            AttachmentRegistry.create(HempMod.id("villager_last_dose"),
                    b -> b.persistent(Codec.LONG).initializer(() -> 0L));
    /** Whether the villager already gave away a trade during the current high. */
    public static final AttachmentType<Boolean> GIFTED =
            AttachmentRegistry.create(HempMod.id("villager_gifted"),
                    b -> b.persistent(Codec.BOOL).initializer(() -> false));

    private VillagerHigh() {}

    /**
     * High while the level clock is strictly before the stored expiry, so a villager stops being
     * high on the expiry tick itself.
     */
    public static boolean isHigh(class_1646 v) {
        return v.method_73183().method_75260() < v.getAttachedOrElse(HIGH_UNTIL, 0L);
    }

    /**
     * Needs both a live high and at least ZOOTED stacked doses, so the third dose within one high
     * is the first that zoots.
     */
    public static boolean zooted(class_1646 v) {
        return isHigh(v) && v.getAttachedOrElse(DOSES, 0) >= ZOOTED;
    }

    /**
     * Decays one point per full ADDICTION_DECAY ticks since the last dose without writing back,
     * e.g. stored 48 with 5000 ticks elapsed reads as 48 - 2 = 46.
     */
    public static int addiction(class_1646 v) {
        int a = v.getAttachedOrElse(ADDICTION, 0);
        // Zero or negative stored values both read as 0 without reading the clock.
        if (a <= 0) return 0;
        long now = v.method_73183().method_75260();
        long since = now - v.getAttachedOrElse(LAST_DOSE, 0L);
        // A clock behind the stored dose gives negative elapsed time, which is clamped to 0 so it
        // cannot add addiction, and the result never drops below 0.
        return Math.max(0, a - (int) (Math.max(0, since) / ADDICTION_DECAY));
    }

    /**
     * Craving needs decayed addiction of at least ADDICTED, no live high, and more than
     * CRAVE_AFTER ticks since the last dose.
     */
    public static boolean craving(class_1646 v) {
        return addiction(v) >= ADDICTED && !isHigh(v)
                && v.method_73183().method_75260() - v.getAttachedOrElse(LAST_DOSE, 0L) > CRAVE_AFTER;
    }

    /**
     * True when the profession entry read through method_7231 and comp_3521 matches
     * ModVillagers.BUDTENDER.
     */
    public static boolean isBudtender(class_1646 v) {
        return v.method_7231().comp_3521().method_40225(ModVillagers.BUDTENDER);
    }

    /** One dose in: extends the high, stacks doses and raises addiction. */
    public static void dose(class_3218 level, class_1646 v) {
        long now = level.method_75260();
        // Must run before HIGH_UNTIL is rewritten below, since isHigh reads it; the count stacks
        // only inside a live high and restarts at 1 after expiry.
        int doses = isHigh(v) ? v.getAttachedOrElse(DOSES, 0) + 1 : 1;
        // Addiction rises from the decayed value, not the stored one, so this must run before
        // LAST_DOSE is reset, or the decay would be lost; stored 48 decayed to 46 becomes 54.
        v.setAttached(ADDICTION, Math.min(100, addiction(v) + 8));
        v.setAttached(DOSES, doses);
        // The expiry extends from the later of now and the current expiry, so doses stack time:
        // two doses at clock 1000 give expiry 4000, then 7000.
        v.setAttached(HIGH_UNTIL, Math.max(now, v.getAttachedOrElse(HIGH_UNTIL, 0L)) + HIGH_TICKS);
        v.setAttached(LAST_DOSE, now);
        // A new high clears the gift flag, so a zooted villager can give once again.
        if (doses == 1) v.setAttached(GIFTED, false);

        level.method_65096(class_2398.field_17430, v.method_23317(),
                v.method_23320() + 0.1, v.method_23321(), 3, 0.15, 0.1, 0.15, 0.01);
        level.method_43128(null, v.method_23317(), v.method_23318(), v.method_23321(),
                class_3417.field_15102, class_3419.field_15254,
                0.3F, 0.7F);
    }

    /**
     * Prices follow mood: zooted = nearly free, high = discounted,
     * craving = marked up, otherwise unchanged.
     */
    public static void adjustPrices(class_1646 v) {
        if (v.method_73183().method_8608()) return;
        boolean zooted = zooted(v);
        boolean high = isHigh(v);
        boolean craving = craving(v);
        for (class_1914 o : v.method_8264()) {
            // Adjustments are sized from the count of the offer's method_8246 stack: base 10 gives
            // -3 when high (floor of 3.5) and +3 when craving (ceil of 3.0), at least 1 either
            // way.
            int base = o.method_8246().method_7947();
            // Zooted wins over high, which wins over craving; a villager in none of these moods
            // gets no call at all.
            if (zooted) o.method_8245(-999);
            else if (high) o.method_8245(-Math.max(1, (int) Math.floor(base * 0.35)));
            else if (craving) o.method_8245(Math.max(1, (int) Math.ceil(base * 0.3)));
        }
    }

    // === the street ===

    private static void tick(class_3218 level) {
        // Runs only on clock values divisible by 40, so every villager effect below fires at most
        // once per 40 ticks per level.
        if (level.method_75260() % 40 != 0) return;
        class_5819 r = level.method_8409();
        List<? extends class_1646> all = level.method_18198(
                class_5575.method_31795(class_1646.class), e -> e.method_5805());
        for (class_1646 v : all) {
            if (isHigh(v)) {
                // Each roll is independent per villager: about one high villager in three puffs
                // per pass.
                if (r.method_43048(3) == 0) {
                    level.method_65096(class_2398.field_17430, v.method_23317(),
                            v.method_23320() + 0.2, v.method_23321(), 1, 0.05, 0.05, 0.05, 0.005);
                }
                if (zooted(v)) {
                    // The effect lasts 60 ticks, longer than the 40-tick spacing between passes,
                    // so it stays on without a gap while the villager remains zooted.
                    v.method_6092(new class_1293(class_1294.field_5909, 60, 1, false, false));
                    if (r.method_43048(4) == 0) {
                        level.method_65096(class_2398.field_11224, v.method_23317(),
                                v.method_23320() + 0.6, v.method_23321(), 1, 0.2, 0.1, 0.2, 0.5);
                    }
                }
            } else if (craving(v) && r.method_43048(5) == 0) {
                level.method_65096(class_2398.field_11231, v.method_23317(),
                        v.method_23320() + 0.4, v.method_23321(), 1, 0.1, 0.1, 0.1, 0.0);
            }
            // Adult budtenders now and then hand a dose to someone nearby.
            if (isBudtender(v) && !v.method_6109() && !v.method_6113() && r.method_43048(15) == 0) {
                // One chance in 15 per pass for each adult budtender not flagged by method_6113;
                // this check sits outside the mood branches, so a high budtender still deals.
                deal(level, v, r);
            }
        }
    }

    /** Give one nearby villager a free dose — a craving one first if there is any. */
    private static void deal(class_3218 level, class_1646 budtender, class_5819 r) {
        // Candidates lie in the budtender's box grown by 10 in every direction, excluding itself,
        // young villagers, other budtenders and zooted ones, so a deal never stacks a dose past
        // zooted.
        List<class_1646> near = level.method_8390(class_1646.class,
                budtender.method_5829().method_1014(10.0),
                o -> o != budtender && o.method_5805() && !o.method_6109() && !isBudtender(o) && !zooted(o));
        if (near.isEmpty()) return;
        // A craving candidate is preferred; orElse evaluates its argument eagerly, so a random
        // index is drawn from the level's random even when a craving one is found.
        class_1646 customer = near.stream().filter(VillagerHigh::craving).findAny()
                .orElse(near.get(r.method_43048(near.size())));
        budtender.method_5988().method_35111(customer);
        customer.method_5988().method_35111(budtender);
        dose(level, customer);
        level.method_65096(class_2398.field_11211, budtender.method_23317(),
                budtender.method_23320() + 0.3, budtender.method_23321(), 4, 0.2, 0.2, 0.2, 0.0);
        level.method_43128(null, budtender.method_23317(), budtender.method_23318(), budtender.method_23321(),
                class_3417.field_14933, class_3419.field_15254, 0.6F, 1.0F);
    }

    // === the deal ===

    private static boolean isProduct(class_1799 s) {
        // Empty stacks are rejected first; then any smokable, bag, bud, dried or ground variant,
        // or one of four listed items, counts.
        if (s.method_7960()) return false;
        return s.method_7909() instanceof SmokableItem || s.method_7909() instanceof BagItem
                || ModItems.BUDS.containsValue(s.method_7909())
                || ModItems.DRIED.containsValue(s.method_7909())
                || ModItems.GROUND.containsValue(s.method_7909())
                || s.method_31574(ModItems.SUGAR_LEAF_TRIM)
                || s.method_31574(ModItems.HEMP_BROWNIE)
                || s.method_31574(ModItems.GUMMIES)
                || s.method_31574(ModItems.INFUSED_COOKIE);
    }

    /**
     * Trash is sugar-leaf trim or a stack carrying a GRADE component of Grade.C; a stack without
     * that component is never trash.
     */
    private static boolean isTrash(class_1799 s) {
        return s.method_31574(ModItems.SUGAR_LEAF_TRIM)
                || (s.method_57826(ModComponents.GRADE) && Grade.of(s) == Grade.C);
    }

    private static class_1269 interact(class_1657 player, class_1937 world, class_1268 hand, class_1297 entity, class_3966 hit) {
        if (!(entity instanceof class_1646 v) || v.method_6109() || player.method_7325()) {
            return class_1269.field_5811;
        }
        class_1799 held = player.method_5998(hand);
        boolean product = isProduct(held);
        // Outside a class_3218 world no state changes, and the result only reflects whether the
        // held stack is a product.
        if (!(world instanceof class_3218 level)) {
            return product ? class_1269.field_5812 : class_1269.field_5811;
        }

        if (product) {
            int add = addiction(v);
            boolean trash = isTrash(held);
            // A zooted villager gives, he doesn't buy.
            if (zooted(v) || (isHigh(v) && add >= ADDICTED)) {
                // A high villager who is already addicted refuses too, so an addicted villager
                // buys only while not high; nothing is consumed.
                say(player, "message.freaks_hemp.villager_already_high", v);
                return class_1269.field_5812;
            }
            if (add < ADDICTED) {
                // Free sample until the villager is hooked.
                if (!player.method_68878()) held.method_7934(1);
                dose(level, v);
                level.method_43128(null, v.method_23317(), v.method_23318(), v.method_23321(),
                        class_3417.field_14815, class_3419.field_15254, 1.0F, 1.0F);
                say(player, "message.freaks_hemp.villager_sample", v);
                return class_1269.field_5812;
            }
            // Below STRUNG_OUT an addicted villager spots trash and nothing is consumed; from
            // STRUNG_OUT on, trash sells like anything else, only with a different message.
            if (trash && add < STRUNG_OUT) {
                level.method_43128(null, v.method_23317(), v.method_23318(), v.method_23321(),
                        class_3417.field_15008, class_3419.field_15254, 1.0F, 1.0F);
                say(player, "message.freaks_hemp.villager_not_fooled", v);
                return class_1269.field_5812;
            }
            // Craving is read before dose below would end it; addiction 45 while craving pays 1 +
            // 2 + 2 = 5, and addiction 100 without craving pays 6.
            int pay = 1 + add / 20 + (craving(v) ? 2 : 0);
            if (!player.method_68878()) held.method_7934(1);
            class_1799 emeralds = new class_1799(class_1802.field_8687, pay);
            BagItem.give(player, emeralds);
            dose(level, v);
            level.method_43128(null, v.method_23317(), v.method_23318(), v.method_23321(),
                    class_3417.field_14815, class_3419.field_15254, 1.0F, 1.1F);
            player.method_7353(class_2561.method_43469(
                    trash ? "message.freaks_hemp.villager_tricked" : "message.freaks_hemp.villager_paid",
                    v.method_5476(), pay), true);
            return class_1269.field_5812;
        }

        // A zooted villager gives away the result of one unused trade, once per high.
        if (hand == class_1268.field_5808 && zooted(v)
                && !v.getAttachedOrElse(GIFTED, false) && !v.method_8264().isEmpty()) {
            // Only offers for which method_8255 is false are candidates; if there are none, GIFTED
            // stays false and the next use retries.
            List<class_1914> offers = v.method_8264().stream().filter(o -> !o.method_8255()).toList();
            if (!offers.isEmpty()) {
                class_1914 o = offers.get(level.method_8409().method_43048(offers.size()));
                class_1799 gift = o.method_8250().method_7972();
                o.method_8244();
                BagItem.give(player, gift);
                // Setting GIFTED caps gifts at one per high; dose clears it on the first dose of
                // the next high.
                v.setAttached(GIFTED, true);
                say(player, "message.freaks_hemp.villager_too_high", v);
            }
        }
        // Non-product uses end with field_5811 even after a gift has been made.
        return class_1269.field_5811;
    }

    private static void say(class_1657 p, String key, class_1646 v) {
        p.method_7353(class_2561.method_43469(key, v.method_5476()), true);
    }

    /**
     * Call once: each call adds another tick handler and another use callback.
     */
    public static void init() {
        ServerTickEvents.END_WORLD_TICK.register(VillagerHigh::tick);
        UseEntityCallback.EVENT.register(VillagerHigh::interact);
    }
}
