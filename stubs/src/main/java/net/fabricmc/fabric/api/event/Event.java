// Stand-in for Fabric API's Event: listeners kept in registration order, one invoker calling them.
package net.fabricmc.fabric.api.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public final class Event<T> {
    private final List<T> listeners = new CopyOnWriteArrayList<>();
    private final T invoker;

    /** {@code combine} turns the live listener list into one invoker that calls them in order. */
    public Event(Function<List<T>, T> combine) {
        invoker = combine.apply(listeners);
    }

    /**
     * No phases here, unlike Fabric's Event.
     */
    public void register(T listener) {
        listeners.add(listener);
    }

    public T invoker() {
        return invoker;
    }
}
