package com.dalmetia.hemp.item;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

/**
 * Reusable grinder with durability. Its crafting remainder is a copy with one more point of
 * damage, or nothing once it is worn out.
 */
public class GrinderItem extends class_1792 {
    public GrinderItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1799 getRecipeRemainder(class_1799 stack) {
        // The copy leaves the input stack untouched, and it is cut to one since only one grinder
        // remains.
        class_1799 copy = stack.method_7972();
        copy.method_7939(1);
        copy.method_7974(copy.method_7919() + 1);
        // A grinder reaching max damage yields nothing. For example, max 64 and damage 63 gives
        // damage 64, so it is gone.
        return copy.method_7919() >= copy.method_7936() ? class_1799.field_8037 : copy;
    }
}
