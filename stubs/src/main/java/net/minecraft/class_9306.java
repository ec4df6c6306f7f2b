// Stand-in for the game's TradedItem (net.minecraft.village.TradedItem): an item and count a trade asks for, and the
// component values the offered stack must carry.
package net.minecraft;

import java.util.Map;
import java.util.function.UnaryOperator;

public record class_9306(class_1792 item, int count, class_9329 components) {
    public class_9306(class_1935 item) {
        this(item, 1);
    }

    public class_9306(class_1935 item, int count) {
        this(item.asItem(), count, class_9329.EMPTY);
    }

    /** withComponents: the same item and count, asking for the component values the builder adds. */
    public class_9306 method_57554(UnaryOperator<class_9329.class_9330> builder) {
        return new class_9306(item, count, builder.apply(class_9329.builder()).build());
    }

    /** Host: the stack this stands for (the item, the count and the required component values). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public class_1799 itemStack() {
        class_1799 stack = new class_1799(item, count);
        for (Map.Entry<class_9331<?>, Object> e : components.values().entrySet()) stack.method_57379((class_9331) e.getKey(), e.getValue());
        return stack;
    }
}
