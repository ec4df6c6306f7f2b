// Stand-in for the game's Properties (net.minecraft.state.property.Properties): shared block-state properties.
package net.minecraft;

import java.util.List;

public final class class_2741 {
    public static final class_2754<class_2350> field_12481 = new class_2754<>("facing",
            List.of(class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034));
    public static final class_2754<class_2350.class_2351> field_12529 = new class_2754<>("axis",
            List.of(class_2350.class_2351.field_11048, class_2350.class_2351.field_11051));
    public static final class_2746 field_12548 = class_2746.method_11825("lit");

    private class_2741() {
    }
}
