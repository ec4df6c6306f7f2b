// Stand-in for the game's StateManager (net.minecraft.state.StateManager): a block's properties and its interned states.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class class_2689<O, S> {
    private final O owner;
    private final Map<Map<class_2769<?>, Comparable<?>>, S> states = new HashMap<>();
    private final Factory<O, S> factory;
    private final S defaultState;

    /** Host: makes the state object for an owner and a full set of property values. */
    public interface Factory<O, S> {
        S create(O owner, Map<class_2769<?>, Comparable<?>> values, class_2689<O, S> manager);
    }

    private class_2689(O owner, List<class_2769<?>> properties, Factory<O, S> factory) {
        this.owner = owner;
        this.factory = factory;
        Map<class_2769<?>, Comparable<?>> first = new LinkedHashMap<>();
        for (class_2769<?> p : properties) first.put(p, p.values().get(0));
        defaultState = state(first);
    }

    public S method_11664() { return defaultState; }

    /** The one shared state for these values, made when first asked. */
    public synchronized S state(Map<class_2769<?>, Comparable<?>> values) {
        // States are made on first request here; the game builds every combination when the
        // manager is built.
        return states.computeIfAbsent(values, v -> factory.create(owner, v, this));
    }

    public static final class class_2690<O, S> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690(O owner) { this.owner = owner; }

        /**
         * Only duplicate names are refused; the game also checks each name's characters and needs
         * two or more values.
         */
        public class_2690<O, S> method_11667(class_2769<?>... props) {
            for (class_2769<?> p : props) {
                for (class_2769<?> q : properties)
                    if (q.name().equals(p.name())) throw new IllegalArgumentException("Duplicate property " + p.name() + " on " + owner);
                properties.add(p);
            }
            return this;
        }

        /** Host: builds the manager. */
        public class_2689<O, S> build(Factory<O, S> factory) { return new class_2689<>(owner, properties, factory); }
    }
}
