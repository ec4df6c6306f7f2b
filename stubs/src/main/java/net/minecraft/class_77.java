// Stand-in for the game's ItemEntry (net.minecraft.loot.entry.ItemEntry): gives one stack of an item.
package net.minecraft;

import java.util.List;

public final class class_77 extends class_85 {
    private final class_1935 item;

    private class_77(class_1935 item, List<class_120> functions) {
        super(functions);
        this.item = item;
    }

    public static class_85.class_86 method_411(class_1935 item) {
        return new class_85.class_86() {
            @Override
            public class_79 build() { return new class_77(item, functions); }
        };
    }

    @Override
    class_1799 create(class_47 ctx) { return new class_1799(item); }
}
