// Stand-in for the game's VillagerData (net.minecraft.village.VillagerData): a villager's profession and level.
package net.minecraft;

public record class_3850(class_6880<class_3852> comp_3521, int level) {
    public class_3850 {
        if (level < 1 || level > 5) throw new IllegalArgumentException("Villager level out of 1..5: " + level);
    }
}
