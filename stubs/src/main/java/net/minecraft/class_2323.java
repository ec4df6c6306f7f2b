// Stand-in for the game's DoorBlock (net.minecraft.block.DoorBlock): a lower and an upper half, opened by hand.
package net.minecraft;

import java.util.List;

public class class_2323 extends class_2248 {
    public enum Half { LOWER, UPPER }

    public static final class_2754<class_2350> FACING = class_2741.field_12481;
    public static final class_2746 OPEN = class_2746.method_11825("open");
    public static final class_2754<Half> HALF = new class_2754<>("half", List.of(Half.LOWER, Half.UPPER));
    private final class_8177 type;

    public class_2323(class_8177 type, class_4970.class_2251 settings) {
        super(settings);
        this.type = type;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // There is no hinge or powered property, unlike the game's door.
        builder.method_11667(FACING, OPEN, HALF);
    }

    /** Needs room for the upper half. */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 up = ctx.method_8037().method_10084();
        // Only air above counts here; the game also allows replaceable blocks and checks the build
        // height.
        if (!ctx.method_8045().method_8320(up).isAir()) return null;
        return method_9564().method_11657(FACING, ctx.method_8042());
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean moved) {
        if (state.method_11654(HALF) == Half.LOWER && !world.method_8320(pos.method_10084()).method_27852(this))
            world.method_8652(pos.method_10084(), state.method_11657(HALF, Half.UPPER), 3);
    }

    @Override
    protected void onReplaced(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState) {
        class_2338 other = state.method_11654(HALF) == Half.LOWER ? pos.method_10084() : pos.method_10074();
        if (world.method_8320(other).method_27852(this)) world.method_8652(other, class_2246.field_10124.method_9564(), 3);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!type.canOpenByHand()) return class_1269.field_5811;
        boolean open = !state.method_11654(OPEN);
        class_2338 other = state.method_11654(HALF) == Half.LOWER ? pos.method_10084() : pos.method_10074();
        // Toggling plays no sound and emits no game event, unlike the game's door.
        world.method_8652(pos, state.method_11657(OPEN, open), 3);
        class_2680 o = world.method_8320(other);
        if (o.method_27852(this)) world.method_8652(other, o.method_11657(OPEN, open), 3);
        return class_1269.field_5812;
    }
}
