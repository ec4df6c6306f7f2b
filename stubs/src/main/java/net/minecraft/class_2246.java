// Stand-in for the game's Blocks (net.minecraft.block.Blocks): the vanilla blocks the mod and its jobs use, registered.
package net.minecraft;

import java.util.function.Function;

public final class class_2246 {
    /**
     * Air and water are plain blocks here, not the game's air and fluid blocks.
     */
    public static final class_2248 field_10124 = reg("air", class_2248::new, set());
    public static final class_2248 field_10340 = reg("stone", class_2248::new, set());
    public static final class_2248 field_10566 = reg("dirt", class_2248::new, set());
    public static final class_2248 field_10362 = reg("farmland", class_2344::new, set().method_9640());
    public static final class_2248 field_10382 = reg("water", class_2248::new, set());
    public static final class_2248 field_10293 = reg("wheat", class_2302::new, set().method_9640());
    public static final class_2248 field_10359 = reg("hay_block", class_2465::new, set());
    public static final class_2248 field_10183 = reg("cake", class_2272::new, set());
    public static final class_2248 field_10466 = reg("white_carpet", class_2577::new, set());
    public static final class_2248 field_47040 = reg("copper_door", p -> new class_2323(class_8177.field_47100, p), set());
    public static final class_2248 field_47048 = reg("copper_trapdoor", p -> new class_2533(class_8177.field_47100, p), set());
    public static final class_2248 field_17350 = reg("campfire", class_3922::new,
            set().method_9631(s -> s.method_11654(class_2741.field_12548) ? 15 : 0));
    /**
     * Lit candles give light 3 whatever their count, unlike the game, which gives 3 per candle.
     */
    public static final class_2248 field_27099 = reg("candle", class_5544::new,
            set().method_9631(s -> s.method_11654(class_2741.field_12548) ? 3 : 0));
    public static final class_2248 field_27140 = reg("candle_cake", class_5545::new,
            set().method_9631(s -> s.method_11654(class_2741.field_12548) ? 3 : 0));

    private static class_4970.class_2251 set() { return class_4970.class_2251.method_9637(); }

    private static class_2248 reg(String name, Function<class_4970.class_2251, class_2248> factory, class_4970.class_2251 settings) {
        class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, class_2960.method_60656(name));
        return class_2378.method_39197(class_7923.field_41175, key, factory.apply(settings.method_63500(key)));
    }

    private class_2246() {
    }
}
