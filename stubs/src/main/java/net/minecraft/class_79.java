// Stand-in for the game's LootPoolEntry (net.minecraft.loot.entry.LootPoolEntry): a weighted choice in a pool.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public abstract class class_79 {
    final List<class_5341> conditions;
    final int weight;

    protected class_79(List<class_5341> conditions, int weight) {
        this.conditions = List.copyOf(conditions);
        this.weight = weight;
    }

    public boolean applies(class_47 ctx) {
        for (class_5341 c : conditions) if (!c.test(ctx)) return false;
        return true;
    }

    /** The stacks this entry gives once chosen. */
    public abstract void generate(class_47 ctx, Consumer<class_1799> out);

    public abstract static class class_80 {
        final List<class_5341> conditions = new ArrayList<>();
        int weight = 1;

        /** Host: an entry condition. */
        public class_80 when(class_5341 condition) { conditions.add(condition); return this; }

        /** Host: the entry's weight among its pool's entries. */
        public class_80 weight(int weight) { this.weight = weight; return this; }

        public abstract class_79 build();
    }
}
