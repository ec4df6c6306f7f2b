// Stand-in for the game's LootTable (net.minecraft.loot.LootTable): pools that generate stacks for a context.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_52 {
    private final List<class_55> pools;

    private class_52(List<class_55> pools) { this.pools = List.copyOf(pools); }

    /** Host: the stacks this table gives for the context, pool by pool. */
    public List<class_1799> generate(class_47 ctx) {
        List<class_1799> out = new ArrayList<>();
        for (class_55 p : pools) p.generate(ctx, out::add);
        return out;
    }

    public static final class class_53 {
        private final List<class_55> pools = new ArrayList<>();

        public class_53 method_336(class_55.class_56 pool) { pools.add(pool.build()); return this; }

        public class_52 build() { return new class_52(pools); }
    }
}
