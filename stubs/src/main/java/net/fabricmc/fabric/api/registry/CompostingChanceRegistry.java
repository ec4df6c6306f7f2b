// Stand-in for Fabric API's CompostingChanceRegistry: the chance each item raises a composter's level.
package net.fabricmc.fabric.api.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1935;

public final class CompostingChanceRegistry {
    public static final CompostingChanceRegistry INSTANCE = new CompostingChanceRegistry();
    private final Map<class_1792, Float> chances = new HashMap<>();

    public void add(class_1935 item, Float chance) {
        if (chance < 0 || chance > 1) throw new IllegalArgumentException("Composting chance out of 0..1: " + chance);
        chances.put(item.asItem(), chance);
    }

    /** The item's chance, or null when it cannot be composted. */
    public Float get(class_1935 item) {
        return chances.get(item.asItem());
    }

    private CompostingChanceRegistry() {
    }
}
