// Stand-in for the game's LootFunction (net.minecraft.loot.function.LootFunction) and its Builder.
package net.minecraft;

import java.util.function.BiFunction;

public interface class_120 extends BiFunction<class_1799, class_47, class_1799> {
    @FunctionalInterface
    interface class_121 {
        class_120 build();
    }
}
