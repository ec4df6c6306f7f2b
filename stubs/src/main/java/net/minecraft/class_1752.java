// Stand-in for the game's BoneMealItem (net.minecraft.item.BoneMealItem): grows a fertilizable block it is used on.
package net.minecraft;

public class class_1752 extends class_1792 {
    public class_1752(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 state = world.method_8320(pos);
        // Blocks that are not fertilizable give a pass here. The game's item would still try to
        // grow water plants beside a solid face.
        if (!(state.method_26204() instanceof class_2256 plant) || !plant.method_9651(world, pos, state)) return class_1269.field_5811;
        if (world instanceof class_3218 server) {
            if (plant.method_9650(world, world.method_8409(), pos, state)) plant.method_9652(server, world.method_8409(), pos, state);
            class_1657 player = context.method_8036();
            if (player == null || !player.method_68878()) context.method_8041().method_7934(1);
        }
        return class_1269.field_5812;
    }
}
