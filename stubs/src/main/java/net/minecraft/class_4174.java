// Stand-in for the game's FoodComponent (net.minecraft.component.type.FoodComponent) and its builder.
package net.minecraft;

public record class_4174(int nutrition, boolean canAlwaysEat) {

    /** Stand-in for FoodComponent.Builder. */
    public static final class class_4175 {
        private int nutrition;
        private boolean alwaysEdible;

        public class_4175 method_19238(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        /** Saturation is not kept here. */
        public class_4175 method_19237(float saturationModifier) {
            return this;
        }

        public class_4175 method_19240() {
            this.alwaysEdible = true;
            return this;
        }

        public class_4174 method_19242() {
            return new class_4174(nutrition, alwaysEdible);
        }
    }
}
