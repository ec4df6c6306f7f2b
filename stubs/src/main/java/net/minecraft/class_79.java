// Stand-in for the game's LootPoolEntry (net.minecraft.loot.entry.LootPoolEntry): an entry in a pool.
package net.minecraft;

import java.util.function.Consumer;

public abstract class class_79 {
    /** The stacks this entry gives once chosen. */
    public abstract void generate(class_47 ctx, Consumer<class_1799> out);

    public abstract static class class_80 {
        public abstract class_79 build();
    }
}
