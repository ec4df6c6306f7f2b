/*
 * Eating this item gives the user a high whose length comes from the strain stored on the stack,
 * then leaves the usual eating result to the superclass.
 */
package com.dalmetia.hemp.item;

import com.dalmetia.hemp.HighHandler;
import com.dalmetia.hemp.ModComponents;
import com.dalmetia.hemp.Strain;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

/** Edible whose high scales with the potency of its strain. */
public class GummyItem extends class_1792 {

    public GummyItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 level, class_1309 user) {
        if (level instanceof class_3218) {
            String id = stack.method_58694(ModComponents.STRAIN);
            Strain strain = id == null ? null : Strain.byId(id);
            // A missing component and an unknown id both fall back to HEMP, so hit never gets a
            // null strain; a potency of 1.5 gives Math.round(25 * 1.5) = 38 seconds.
            if (strain == null) strain = Strain.HEMP;
            // base of 25 seconds, scaled by strain potency
            HighHandler.hit(user, Math.round(25.0F * strain.potency), strain);
        }
        // The superclass call runs on every level and supplies the returned stack.
        return super.method_7861(stack, level, user);
    }
}
