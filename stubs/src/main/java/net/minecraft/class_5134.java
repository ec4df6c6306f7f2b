// Stand-in for the game's EntityAttributes (net.minecraft.entity.attribute.EntityAttributes).
package net.minecraft;

public final class class_5134 {
    /** MOVEMENT_SPEED */
    public static final class_6880<class_1320> field_23719 =
            class_2378.method_47985(class_7923.ATTRIBUTE, class_2960.method_60656("movement_speed"), new class_1320("attribute.name.movement_speed", 0.1));

    private class_5134() {
    }
}
