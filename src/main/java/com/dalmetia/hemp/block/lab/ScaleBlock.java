package com.dalmetia.hemp.block.lab;

import com.dalmetia.hemp.Grade;
import com.dalmetia.hemp.HighHandler;
import com.dalmetia.hemp.ModItems;
import com.dalmetia.hemp.Strain;
import com.dalmetia.hemp.item.BagItem;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * Digital scale: packs what a bag unpacks. Ground flower goes into the largest bag the held stack
 * covers, using up a baggie; sixteen ounce bags go into one pound bag.
 */
public class ScaleBlock extends FacingBlock {
    /**
     * Largest first, so the first size the stack covers is the one made.
     */
    private static final BagItem.Size[] GROUND_SIZES = {BagItem.Size.OUNCE, BagItem.Size.HALF, BagItem.Size.QUARTER};
    /**
     * Ounce bags only ever become a pound bag; there is no smaller size to fall back to.
     */
    private static final BagItem.Size[] OUNCE_SIZES = {BagItem.Size.POUND};

    public ScaleBlock(class_4970.class_2251 properties, class_265 shape) {
        super(properties, shape);
    }

    @Override
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos,
                                      class_1657 player, class_1268 hand, class_3965 hit) {
        Strain s = ModItems.strainOf(stack, ModItems.GROUND);
        // The stack counts as ounce bags only when it is not ground flower, so one stack never
        // matches both.
        boolean ounces = s == null && stack.method_31574(ModItems.OUNCE_BAG);
        if (ounces) s = BagItem.strainOf(stack);
        // Anything but ground flower or a tagged ounce bag passes the click on.
        if (s == null) return class_1269.field_52423;
        // All weighing is done on the server; the client only reports success so the swing plays.
        if (level.method_8608()) return class_1269.field_5812;
        // One ground item is one gram; an ounce bag counts its full weight.
        int unit = ounces ? BagItem.Size.OUNCE.grams : 1;
        // The stack's weight in grams. For example, 20 ground items weigh 20, and 3 ounce bags
        // weigh 3 times OUNCE.grams.
        int have = stack.method_7947() * unit;
        BagItem.Size[] sizes = ounces ? OUNCE_SIZES : GROUND_SIZES;
        BagItem.Size size = null;
        for (BagItem.Size sz : sizes) {
            // The null check keeps the first match, so a smaller size later in the list never
            // replaces a larger one.
            if (size == null && have >= sz.grams) size = sz;
        }
        if (size == null) {
            // The shortfall is measured against the smallest bag, the last entry.
            player.method_7353(class_2561.method_43469("message.freaks_hemp.scale_too_little",
                    have, sizes[sizes.length - 1].grams), true);
            return class_1269.field_5814;
        }
        // Only ground flower needs a baggie; a pound bag is the ounce bags themselves, just as
        // unpacking a pound hands back no baggie.
        class_1799 baggie = ounces ? null : findBaggie(player);
        // The baggie is null only for ounce bags, which the first test filters out. findBaggie
        // returns an empty stack, never null.
        if (!ounces && baggie.method_7960()) {
            HighHandler.message(player, "message.freaks_hemp.scale_no_baggie");
            return class_1269.field_5814;
        }
        // The grade is copied before the stack shrinks, since an emptied stack no longer carries
        // it.
        class_1799 bag = Grade.copy(stack, BagItem.make(size, s, 1));
        // Creative players keep both the flower and the baggie.
        if (!player.method_68878()) {
            // This converts grams back to items. Ground flower loses size.grams items, and ounce
            // bags lose POUND.grams / OUNCE.grams bags, sixteen by the class comment.
            stack.method_7934(size.grams / unit);
            if (baggie != null) baggie.method_7934(1);
        }
        player.method_7353(class_2561.method_43469("message.freaks_hemp.scale_weighed",
                size.grams, bag.method_7964()), true);
        // When the inventory has no room, the bag is dropped at the player instead of being lost.
        if (!player.method_31548().method_7394(bag)) player.method_7328(bag, false);
        level.method_8396(null, pos, class_3417.field_34376, class_3419.field_15245, 0.8f, 1.2f);
        return class_1269.field_5812;
    }

    /**
     * Returns the first baggie stack in slot order, or the shared empty stack when there is none.
     * Only this stack shrinks.
     */
    private static class_1799 findBaggie(class_1657 player) {
        class_1661 inv = player.method_31548();
        for (int i = 0; i < inv.method_5439(); i++) {
            if (inv.method_5438(i).method_31574(ModItems.BAGGIE)) return inv.method_5438(i);
        }
        return class_1799.field_8037;
    }
}
