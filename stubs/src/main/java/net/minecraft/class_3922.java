// Stand-in for the game's CampfireBlock (net.minecraft.block.CampfireBlock): lit or unlit.
package net.minecraft;

public class class_3922 extends class_2248 {
    public class_3922(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(class_2741.field_12548, true));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Only lit; the game's campfire also has facing, signal_fire and waterlogged.
        builder.method_11667(class_2741.field_12548);
    }

    public static boolean method_30035(class_2680 state) {
        return state.method_26204() instanceof class_3922 && !state.method_11654(class_2741.field_12548);
    }
}
