// Stand-in for the game's Items (net.minecraft.item.Items): the vanilla items the mod and the host name, each registered.
package net.minecraft;

import java.util.function.Function;

public final class class_1802 {
    public static final class_1792 AIR = register("air", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8687 = register("emerald", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8733 = register("emerald_block", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8550 = register("bucket", class_1792::new, new class_1792.class_1793().method_7889(16));
    /**
     * This is a plain item here, unlike the game's bucket item, so using it places no water.
     */
    public static final class_1792 field_8705 = register("water_bucket", class_1792::new,
            new class_1792.class_1793().method_7889(1).recipeRemainder(field_8550));
    public static final class_1792 field_8324 = register("bone_meal", class_1752::new, new class_1792.class_1793());
    public static final class_1792 field_8469 = register("glass_bottle", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8183 = register("blaze_powder", class_1792::new, new class_1792.class_1793());
    /**
     * This is a plain item here, so using it lights nothing, unlike the game's flint and steel.
     */
    public static final class_1792 FLINT_AND_STEEL = register("flint_and_steel", class_1792::new,
            new class_1792.class_1793().method_7895(64));

    private static class_1792 register(String path, Function<class_1792.class_1793, class_1792> factory, class_1792.class_1793 settings) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60656(path));
        return class_2378.method_39197(class_7923.field_41178, key, factory.apply(settings.method_63686(key)));
    }

    private class_1802() {
    }
}
