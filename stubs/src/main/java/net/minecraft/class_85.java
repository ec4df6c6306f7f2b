// Stand-in for the game's LeafEntry (net.minecraft.loot.entry.LeafEntry): an entry whose stacks pass through functions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public abstract class class_85 extends class_79 {
    final List<class_120> functions;

    protected class_85(List<class_120> functions) {
        this.functions = List.copyOf(functions);
    }

    abstract class_1799 create(class_47 ctx);

    @Override
    public void generate(class_47 ctx, Consumer<class_1799> out) {
        class_1799 stack = create(ctx);
        for (class_120 f : functions) stack = f.apply(stack, ctx);
        if (!stack.method_7960()) out.accept(stack);
    }

    /**
     * Unlike the game's, this builder takes no weight, quality or entry conditions.
     */
    public abstract static class class_86 extends class_79.class_80 {
        final List<class_120> functions = new ArrayList<>();

        public class_86 method_438(class_120.class_121 function) {
            functions.add(function.build());
            return this;
        }
    }
}
