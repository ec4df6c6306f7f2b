// Stand-in for the game's CakeBlock (net.minecraft.block.CakeBlock): seven bites, each feeding a player who can eat.
package net.minecraft;

public class class_2272 extends class_2248 {
    public static final class_2758 BITES = class_2758.method_11867("bites", 0, 6);

    public class_2272(class_4970.class_2251 settings) { super(settings); }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(BITES);
    }

    /** A bite: 2 food; the last bite removes the cake. */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!player.method_7332(false)) return class_1269.field_5811;
        // This stub gives food only; the game also gives 0.1 saturation per bite.
        player.method_7344().method_7585(2);
        int bites = state.method_11654(BITES);
        world.method_8652(pos, bites < 6 ? state.method_11657(BITES, bites + 1) : class_2246.field_10124.method_9564(), 3);
        return class_1269.field_5812;
    }
}
