// Stand-in for the game's PillarBlock (net.minecraft.block.PillarBlock): a block along an axis.
package net.minecraft;

import java.util.List;

/**
 * Placed pillars keep the default axis; the game's follow the clicked face.
 */
public class class_2465 extends class_2248 {
    public static final class_2754<class_2350.class_2351> AXIS = new class_2754<>("axis",
            List.of(class_2350.class_2351.field_11052, class_2350.class_2351.field_11048, class_2350.class_2351.field_11051));

    public class_2465(class_4970.class_2251 settings) { super(settings); }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(AXIS);
    }
}
