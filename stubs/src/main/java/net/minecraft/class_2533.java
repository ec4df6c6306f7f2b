// Stand-in for the game's TrapdoorBlock (net.minecraft.block.TrapdoorBlock): faces the player, opened by hand.
package net.minecraft;

public class class_2533 extends class_2248 {
    public static final class_2754<class_2350> FACING = class_2741.field_12481;
    public static final class_2746 OPEN = class_2746.method_11825("open");
    private final class_8177 type;

    public class_2533(class_8177 type, class_4970.class_2251 settings) {
        super(settings);
        this.type = type;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Only facing and open here; the game's trapdoor also has half, powered and waterlogged.
        builder.method_11667(FACING, OPEN);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!type.canOpenByHand()) return class_1269.field_5811;
        world.method_8652(pos, state.method_11657(OPEN, !state.method_11654(OPEN)), 3);
        return class_1269.field_5812;
    }
}
