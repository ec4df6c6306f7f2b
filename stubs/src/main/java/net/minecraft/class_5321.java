// Stand-in for the game's RegistryKey (net.minecraft.registry.RegistryKey): a registry's id plus a value's id, interned.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class class_5321<T> {
    /**
     * Held strongly and never cleared, while the game interns keys with weak references.
     */
    private static final Map<String, class_5321<?>> KEYS = new ConcurrentHashMap<>();
    private final class_2960 registry;
    private final class_2960 value;

    private class_5321(class_2960 registry, class_2960 value) {
        this.registry = registry;
        this.value = value;
    }

    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {
        return of(registry.value, value);
    }

    /** Host: the key of a registry itself (under minecraft:root). */
    public static <T> class_5321<class_2378<T>> ofRegistry(class_2960 id) {
        return of(class_2960.method_60656("root"), id);
    }

    @SuppressWarnings("unchecked")
    private static <T> class_5321<T> of(class_2960 registry, class_2960 value) {
        return (class_5321<T>) KEYS.computeIfAbsent(registry + " / " + value, k -> new class_5321<>(registry, value));
    }

    public class_2960 getValue() { return value; }

    public class_2960 getRegistry() { return registry; }

    @Override
    public String toString() {
        return "ResourceKey[" + registry + " / " + value + "]";
    }
}
