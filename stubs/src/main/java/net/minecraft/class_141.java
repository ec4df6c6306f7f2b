// Stand-in for the game's SetCountLootFunction (net.minecraft.loot.function.SetCountLootFunction).
package net.minecraft;

public record class_141(class_5658 count) implements class_120 {
    public static class_120.class_121 method_621(class_5658 count) { return () -> new class_141(count); }

    @Override
    public class_1799 apply(class_1799 stack, class_47 ctx) {
        // There is no add flag and there are no loot conditions here, so the roll always replaces
        // the count.
        stack.method_7939(count.rollInt(ctx));
        return stack;
    }
}
