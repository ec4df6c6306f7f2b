// Stand-in for the game's Registry (net.minecraft.registry.Registry): ids and keys to values, refusing duplicates.
package net.minecraft;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2378<T> implements Iterable<T> {
    private final class_5321<class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();

    public class_2378(class_5321<class_2378<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        return method_39197(registry, class_5321.method_29179(registry.key, id), entry);
    }

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        registry.add(key, entry);
        return entry;
    }

    public static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T entry) {
        return registry.add(class_5321.method_29179(registry.key, id), entry);
    }

    /**
     * There is no freezing, so entries are accepted at any time, unlike the game's registries,
     * which refuse additions once frozen.
     */
    private synchronized class_6880.class_6883<T> add(class_5321<T> key, T entry) {
        if (!key.getRegistry().equals(this.key.getValue()))
            throw new IllegalArgumentException(key + " does not belong to " + this.key.getValue());
        if (byId.containsKey(key.getValue())) throw new IllegalStateException("Duplicate id " + key.getValue() + " in " + this);
        if (byValue.containsKey(entry)) throw new IllegalStateException("Value registered twice in " + this + ": " + key.getValue());
        class_6880.class_6883<T> ref = new class_6880.class_6883<>(key, entry);
        byId.put(key.getValue(), ref);
        byValue.put(entry, ref);
        return ref;
    }

    // ---- host lookups ----
    public synchronized T get(class_2960 id) {
        class_6880.class_6883<T> ref = byId.get(id);
        return ref == null ? null : ref.value();
    }

    public synchronized class_2960 getId(T value) {
        class_6880.class_6883<T> ref = byValue.get(value);
        return ref == null ? null : ref.key().getValue();
    }

    /** getId: the id of a registered value, or null (called by HempGeoClient). */
    public class_2960 method_10221(T value) { return getId(value); }

    /** The entry of a registered value, or null. */
    public synchronized class_6880.class_6883<T> getEntry(T value) {
        return byValue.get(value);
    }

    public synchronized List<class_2960> ids() { return new ArrayList<>(byId.keySet()); }

    @Override
    public synchronized Iterator<T> iterator() {
        List<T> values = new ArrayList<>();
        for (class_6880.class_6883<T> ref : byId.values()) values.add(ref.value());
        return values.iterator();
    }

    @Override
    public String toString() { return "Registry[" + key.getValue() + "]"; }
}
