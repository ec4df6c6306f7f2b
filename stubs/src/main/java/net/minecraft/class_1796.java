// Stand-in for the game's ItemCooldownManager (net.minecraft.entity.player.ItemCooldownManager): ticks left per item.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> cooldowns = new HashMap<>();

    /** set: the stack's item cannot be used for this many ticks. */
    public void method_62835(class_1799 stack, int ticks) {
        // Keyed by item here; Minecraft keys by the stack's cooldown group.
        if (ticks > 0) cooldowns.put(stack.method_7909(), ticks);
        else cooldowns.remove(stack.method_7909());
    }

    /** Host: isCoolingDown */
    public boolean isCoolingDown(class_1799 stack) { return remaining(stack) > 0; }

    /** Host: the ticks left for the stack's item. */
    public int remaining(class_1799 stack) { return stack.method_7960() ? 0 : cooldowns.getOrDefault(stack.method_7909(), 0); }

    /** Host: one tick less for every cooldown. */
    public void tick() {
        cooldowns.replaceAll((item, t) -> t - 1);
        cooldowns.values().removeIf(t -> t <= 0);
    }
}
