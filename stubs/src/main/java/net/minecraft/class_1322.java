// Stand-in for the game's EntityAttributeModifier (net.minecraft.entity.attribute.EntityAttributeModifier).
package net.minecraft;

public record class_1322(class_2960 id, double value, class_1323 operation) {
    /** Stand-in for EntityAttributeModifier.Operation. */
    public enum class_1323 {
        /** ADD_MULTIPLIED_TOTAL: the total is multiplied by (1 + value). */
        field_6331;

        /** Host: the attribute value after this operation. */
        public double apply(double total, double value) {
            return total * (1 + value);
        }
    }
}
