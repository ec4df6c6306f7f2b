// Stand-in for the game's LootContext (net.minecraft.loot.context.LootContext): the world, a random and the parameters.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_47 {
    private final class_3218 world;
    private final Map<class_169<?>, Object> params = new HashMap<>();

    /** Host: a context in a world, drawing on the world's random. */
    public class_47(class_3218 world) { this.world = world; }

    /** Host: sets a parameter. */
    public <T> class_47 with(class_169<T> param, T value) {
        params.put(param, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_65013(class_169<T> param) { return (T) params.get(param); }

    public class_3218 method_299() { return world; }

    public class_5819 method_294() { return world.method_8409(); }
}
