/*
 * The pack banks up to CAPACITY copies of one smokable and hands them back one at a time, keeping
 * a one-item template in PACK_ITEM and the amount in PACK_COUNT. Sneak use scans the inventory in
 * slot order and takes only stacks matching the template; when the pack is empty, the first
 * packable stack found becomes the template. Plain use gives out one copy, and both components are
 * removed together when the count reaches zero.
 */
package com.dalmetia.hemp.item;

import com.dalmetia.hemp.HighHandler;
import com.dalmetia.hemp.ModComponents;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Shift+right-click banks identical unlit, undamaged smokables from the inventory
 * (up to CAPACITY); each plain right-click hands one of them back out.
 * The banked item and its count are stored as components on the pack.
 */
public class PrerollPackItem extends class_1792 {
    /**
     * Caps both the scan loop and the inner take loop, and selects the pack_full message.
     */
    public static final int CAPACITY = 5;

    public PrerollPackItem(class_1792.class_1793 properties) {
        super(properties);
    }

    /**
     * A pack without the count component counts as 0.
     */
    public static int count(class_1799 pack) {
        Integer c = pack.method_58694(ModComponents.PACK_COUNT);
        return c == null ? 0 : c;
    }

    /**
     * Only unlit smokables with zero damage can be banked.
     */
    private static boolean packable(class_1799 stack) {
        return stack.method_7909() instanceof SmokableItem
                && !SmokableItem.isLit(stack) && stack.method_7919() == 0;
    }

    @Override
    public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 pack = player.method_5998(hand);
        // When method_8608 is true, success is returned at once and nothing changes; the rest runs
        // only on other levels.
        if (level.method_8608()) return class_1269.field_5812;
        int count = count(pack);
        // Null for an empty pack, in which case the scan below picks the template.
        class_1799 template = pack.method_58694(ModComponents.PACK_ITEM);
        if (player.method_5715()) {
            class_1661 inv = player.method_31548();
            // Stops as soon as count reaches CAPACITY; with 3 banked and a matching stack of 4,
            // two are taken and two stay in the slot.
            for (int i = 0; i < inv.method_5439() && count < CAPACITY; i++) {
                class_1799 s = inv.method_5438(i);
                // The pack itself is skipped by identity.
                if (s == pack || !packable(s)) continue;
                if (template == null) template = s.method_46651(1);
                // Stacks that fail class_1799.method_31577 against the template are left alone, so
                // one pack never mixes kinds.
                if (!class_1799.method_31577(template, s)) continue;
                while (!s.method_7960() && count < CAPACITY) {
                    count++;
                    s.method_7934(1);
                }
            }
            // If nothing was taken, the reply is pack_full at capacity and pack_none otherwise,
            // and the components stay as they were.
            if (count == count(pack)) {
                HighHandler.message(player, count >= CAPACITY
                        ? "message.freaks_hemp.pack_full" : "message.freaks_hemp.pack_none");
                return class_1269.field_5814;
            }
            // The template is written even when it was already present, and is stored together
            // with the new count.
            pack.method_57379(ModComponents.PACK_ITEM, template);
            pack.method_57379(ModComponents.PACK_COUNT, count);
            level.method_8396(null, player.method_24515(),
                    class_3417.field_34376, class_3419.field_15248, 0.8F, 1.1F);
            player.method_7353(class_2561.method_43469(
                    "message.freaks_hemp.pack_count", count, CAPACITY), true);
            return class_1269.field_5812;
        }
        // Either component missing counts as empty.
        if (count <= 0 || template == null) {
            HighHandler.message(player, "message.freaks_hemp.pack_empty");
            return class_1269.field_5814;
        }
        class_1799 out = template.method_46651(1);
        // The copy goes to the inventory, and is dropped at the player when it does not fit.
        if (!player.method_31548().method_7394(out)) player.method_7328(out, false);
        // The count is lowered before the check, so a pack holding 1 hands it out and loses both
        // components.
        if (--count <= 0) {
            pack.method_57381(ModComponents.PACK_ITEM);
            pack.method_57381(ModComponents.PACK_COUNT);
        } else {
            pack.method_57379(ModComponents.PACK_COUNT, count);
        }
        level.method_8396(null, player.method_24515(),
                class_3417.field_34377, class_3419.field_15248, 0.8F, 1.1F);
        return class_1269.field_5812;
    }
}
