// Stand-in for the game's Hand (net.minecraft.util.Hand).
package net.minecraft;

public enum class_1268 {
    field_5808, field_5810;

    public class_1304 method_73186() {
        return this == field_5808 ? class_1304.field_6173 : class_1304.field_6171;
    }

    @Override
    public String toString() { return this == field_5808 ? "main_hand" : "off_hand"; }
}
