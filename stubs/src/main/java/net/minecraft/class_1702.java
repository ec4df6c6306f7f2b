// Stand-in for the game's HungerManager (net.minecraft.entity.player.HungerManager): food level (0-20).
package net.minecraft;

public class class_1702 {
    public static final int MAX_FOOD = 20;
    private int foodLevel = MAX_FOOD;

    /** add: more food (capped at 20); saturation is not kept here. */
    public void method_7585(int nutrition) {
        foodLevel = Math.min(MAX_FOOD, foodLevel + nutrition);
    }

    /** Host */
    public void setFoodLevel(int foodLevel) {
        this.foodLevel = Math.max(0, Math.min(MAX_FOOD, foodLevel));
    }

    /** Host: whether there is room to eat. */
    public boolean isNotFull() { return foodLevel < MAX_FOOD; }
}
