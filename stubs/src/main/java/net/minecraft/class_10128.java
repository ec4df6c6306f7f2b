// Stand-in for the game's ConsumableComponents (net.minecraft.component.type.ConsumableComponents): eat and drink presets.
package net.minecraft;

public final class class_10128 {
    /** The plain food consumable that Item.Settings.food(FoodComponent) gives. */
    static final class_10124 FOOD = method_62858().method_62851();

    public static class_10124.class_10125 method_62858() {
        return new class_10124.class_10125(class_1839.EAT);
    }

    public static class_10124.class_10125 method_62859() {
        return new class_10124.class_10125(class_1839.DRINK);
    }

    private class_10128() {
    }
}
