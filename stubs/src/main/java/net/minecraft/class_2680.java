// Stand-in for the game's BlockState (net.minecraft.block.BlockState): one shared instance per block and property values.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;
    private final class_2689<class_2248, class_2680> manager;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values, class_2689<class_2248, class_2680> manager) {
        this.block = block;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
        this.manager = manager;
    }

    public class_2248 method_26204() { return block; }

    public boolean method_27852(class_2248 b) { return block == b; }

    public boolean method_26164(class_6862<class_2248> tag) { return block.isIn(tag); }

    public boolean method_28498(class_2769<?> p) { return values.containsKey(p); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> p) {
        Object v = values.get(p);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + this);
        return (T) v;
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> p, V value) {
        Object cur = values.get(p);
        if (cur == null) throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + this);
        if (cur.equals(value)) return this;
        if (!p.values().contains(value)) throw new IllegalArgumentException("Cannot set property " + p + " to " + value + " on " + block);
        Map<class_2769<?>, Comparable<?>> next = new LinkedHashMap<>(values);
        next.put(p, value);
        return manager.state(next);
    }

    /** canPlaceAt: whether this state may stand at pos (its block decides). */
    public boolean method_26184(class_4538 world, class_2338 pos) { return block.method_9558(this, world, pos); }

    /** Host: this state's properties, in the order the block added them. */
    public java.util.Set<class_2769<?>> properties() { return values.keySet(); }

    /** The light this state gives (the block settings' luminance). */
    public int method_26213() { return block.settings.luminance.applyAsInt(this); }

    /** Host: whether this is air. */
    public boolean isAir() { return block == class_2246.field_10124; }

    @Override
    public String toString() { return block + (values.isEmpty() ? "" : values.toString()); }
}
