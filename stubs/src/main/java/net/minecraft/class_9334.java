// Stand-in for the game's DataComponentTypes (net.minecraft.component.DataComponentTypes), registered under minecraft ids.
package net.minecraft;

public final class class_9334 {
    public static final class_9331<class_9290> field_49632 = register("lore");
    public static final class_9331<class_9280> field_49637 = register("custom_model_data");
    public static final class_9331<Integer> field_50072 = register("max_damage");
    public static final class_9331<class_1814> field_50073 = register("rarity");
    public static final class_9331<class_2561> field_50239 = register("item_name");
    // Host names for the components the host flows read (food, eating/drinking, what is left after use).
    public static final class_9331<class_4174> FOOD = register("food");
    public static final class_9331<class_10124> CONSUMABLE = register("consumable");
    public static final class_9331<class_1799> USE_REMAINDER = register("use_remainder");

    private static <T> class_9331<T> register(String id) {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60656(id), class_9331.<T>method_57873().method_57880());
    }

    private class_9334() {
    }
}
