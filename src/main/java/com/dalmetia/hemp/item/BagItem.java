/*
 * Bag items in four sizes that carry a strain id component. make builds a fully decorated stack
 * for a size and strain. Using a bag on the server reads its strain through strainOf and refuses
 * bags without one. It then splits a pound into sixteen ounce bags, or turns a smaller bag into
 * ground flower plus a baggie, copying grade data from the source bag with Grade.copy. give pushes
 * each result into the inventory in max-stack slices and drops whatever does not fit.
 */
package com.dalmetia.hemp.item;

import com.dalmetia.hemp.Grade;
import com.dalmetia.hemp.ModComponents;
import com.dalmetia.hemp.ModItems;
import com.dalmetia.hemp.Strain;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9280;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

/**
 * Bulk dried flower, tagged with a strain. Using it unpacks it: a pound bag into sixteen ounce
 * bags of the same strain, smaller bags into ground flower (one per gram) plus an empty baggie.
 */
public class BagItem extends class_1792 {
    /** Bag sizes with their weight in grams and translation key suffix. */
    public enum Size {
        /**
         * The gram weight sets how much ground flower a bag yields, so a quarter bag gives 7; 448
         * is sixteen times 28, matching the sixteen ounce bags a pound opens into.
         */
        QUARTER(7, "quarter_bag"), HALF(14, "half_bag"), OUNCE(28, "ounce_bag"), POUND(448, "pound_bag");

        public final int grams;
        public final String key;

        Size(int grams, String key) {
            this.grams = grams;
            this.key = key;
        }
    }

    private final Size size;

    public BagItem(class_1792.class_1793 properties, Size size) {
        super(properties);
        this.size = size;
    }

    public Size size() {
        return size;
    }

    /** The strain stored on a bag stack, or null. */
    public static Strain strainOf(class_1799 stack) {
        // A stack without the STRAIN component gives null, which method_7836 treats as unusable.
        String id = stack.method_58694(ModComponents.STRAIN);
        return id == null ? null : Strain.byId(id);
    }

    /** Build one bag stack of {@code size} for {@code strain}, with name, lore, rarity and
     *  custom model data colour set. */
    public static class_1799 make(Size size, Strain strain, int count) {
        // The item comes from ModItems.bag(size), so the stack's item matches the size passed
        // here; the name key embeds the translated strain name as its argument.
        class_1799 stack = new class_1799(ModItems.bag(size), count);
        stack.method_57379(ModComponents.STRAIN, strain.id);
        stack.method_57379(class_9334.field_50239, class_2561.method_43469(
                "item.freaks_hemp.strain_" + size.key, class_2561.method_43471("strain.freaks_hemp." + strain.id)));
        List<class_2561> lore = new ArrayList<>();
        lore.add(class_2561.method_43471("lore.freaks_hemp.strain." + strain.id).method_27692(class_124.field_1077));
        lore.add(class_2561.method_43469("lore.freaks_hemp.weight", size.grams).method_27692(class_124.field_1065));
        lore.add(class_2561.method_43471("lore.freaks_hemp.bag_open").method_27692(class_124.field_1080));
        stack.method_57379(class_9334.field_49632, new class_9290(lore));
        stack.method_57379(class_9334.field_50073, strain.rarity);
        stack.method_57379(class_9334.field_49637, new class_9280(List.of(), List.of(), List.of(), List.of(strain.bandColor)));
        return stack;
    }

    @Override
    public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 bag = player.method_5998(hand);
        Strain strain = strainOf(bag);
        // A bag without a strain returns field_5811 and neither consumes nor gives anything.
        if (strain == null) return class_1269.field_5811;
        // Items change hands only on the server-level branch; the client skips it and returns the
        // same field_5812 result.
        if (level instanceof class_3218) {
            if (size == Size.POUND) {
                give(player, Grade.copy(bag, make(Size.OUNCE, strain, 16)));
            } else {
                // The stack count equals the bag's grams, e.g. 28 for an ounce, and give splits it
                // into slices when that exceeds the max stack size.
                give(player, Grade.copy(bag, new class_1799(ModItems.GROUND.get(strain), size.grams)));
                give(player, new class_1799(ModItems.BAGGIE));
            }
            // The bag shrinks by one only when method_68878 is false.
            if (!player.method_68878()) bag.method_7934(1);
            level.method_8396(null, player.method_24515(), class_3417.field_34375,
                    class_3419.field_15248, 0.8f, 1.1f);
        }
        return class_1269.field_5812;
    }

    public static void give(class_1657 player, class_1799 stack) {
        while (!stack.method_7960()) {
            // method_7971 splits off at most one max-stack count, so the source shrinks every pass
            // and the loop ends once it is empty; anything method_7394 could not insert stays in
            // one and is dropped at the player.
            class_1799 one = stack.method_7971(stack.method_7914());
            player.method_31548().method_7394(one);
            if (!one.method_7960()) player.method_7328(one, false);
        }
    }
}
