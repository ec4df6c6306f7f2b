// Stand-in for the game's BlockEntityRendererFactories (net.minecraft.client.render.block.entity.BlockEntityRendererFactories).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5616 {
    private static final Map<class_2591<?>, class_5614<?>> FACTORIES = new HashMap<>();

    private class_5616() {}

    public static <T extends class_2586> void method_32144(class_2591<? extends T> type, class_5614<T> factory) {
        FACTORIES.put(type, factory);
    }

    /** Host: a new renderer for the type, or null when none is registered. */
    @SuppressWarnings("unchecked")
    public static <T extends class_2586> class_827<T> create(class_2591<T> type) {
        class_5614<T> f = (class_5614<T>) FACTORIES.get(type);
        return f == null ? null : f.create(new class_5614.class_5615());
    }
}
