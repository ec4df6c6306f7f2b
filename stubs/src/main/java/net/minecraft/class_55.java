// Stand-in for the game's LootPool (net.minecraft.loot.LootPool): rolls, conditions and entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class class_55 {
    private final class_5658 rolls;
    private final List<class_5341> conditions;
    private final List<class_79> entries;

    private class_55(class_5658 rolls, List<class_5341> conditions, List<class_79> entries) {
        this.rolls = rolls;
        this.conditions = List.copyOf(conditions);
        this.entries = List.copyOf(entries);
    }

    public static class_56 method_347() { return new class_56(); }

    /** When every condition holds, each roll picks one entry, each as likely. */
    void generate(class_47 ctx, Consumer<class_1799> out) {
        for (class_5341 c : conditions) if (!c.test(ctx)) return;
        // Entries carry no weight or quality and pools have no bonus rolls here, whereas the
        // game's pool weighs each entry and adds luck-scaled bonus rolls.
        for (int n = rolls.rollInt(ctx); n > 0; n--)
            entries.get(entries.size() == 1 ? 0 : ctx.method_294().method_43048(entries.size())).generate(ctx, out);
    }

    public static final class class_56 {
        private class_5658 rolls = class_44.method_32448(1);
        private final List<class_5341> conditions = new ArrayList<>();
        private final List<class_79> entries = new ArrayList<>();

        public class_56 method_352(class_5658 rolls) { this.rolls = rolls; return this; }

        public class_56 method_356(class_5341.class_210 condition) { conditions.add(condition.build()); return this; }

        public class_56 method_351(class_79.class_80 entry) { entries.add(entry.build()); return this; }

        public class_55 build() { return new class_55(rolls, conditions, entries); }
    }
}
