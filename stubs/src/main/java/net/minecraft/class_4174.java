// Stand-in for the game's FoodComponent (net.minecraft.component.type.FoodComponent) and its builder.
package net.minecraft;

public record class_4174(int nutrition, float saturation, boolean canAlwaysEat) {

    /** Stand-in for FoodComponent.Builder. */
    public static final class class_4175 {
        private int nutrition;
        private float saturationModifier;
        private boolean alwaysEdible;

        public class_4175 method_19238(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public class_4175 method_19237(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        public class_4175 method_19240() {
            this.alwaysEdible = true;
            return this;
        }

        /** Saturation given is nutrition x modifier x 2. */
        public class_4174 method_19242() {
            return new class_4174(nutrition, nutrition * saturationModifier * 2.0f, alwaysEdible);
        }
    }
}
