// Stand-in for the game's ComponentPredicate (net.minecraft.predicate.ComponentPredicate): component values a stack must carry.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_9329 {
    public static final class_9329 EMPTY = new class_9329(Map.of());
    private final Map<class_9331<?>, Object> values;

    private class_9329(Map<class_9331<?>, Object> values) {
        this.values = Map.copyOf(values);
    }

    /** Host: the required values. */
    public Map<class_9331<?>, Object> values() { return values; }

    /** Host: a builder (ComponentPredicate.builder). */
    public static class_9330 builder() { return new class_9330(); }

    /** Stand-in for ComponentPredicate.Builder. */
    public static final class class_9330 {
        private final Map<class_9331<?>, Object> values = new LinkedHashMap<>();

        private class_9330() {
        }

        /** add */
        public <T> class_9330 method_57872(class_9331<T> type, T value) {
            values.put(type, value);
            return this;
        }

        /** Host: build */
        public class_9329 build() { return new class_9329(values); }
    }
}
