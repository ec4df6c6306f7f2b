// Stand-in for the game's TypeFilter (net.minecraft.util.TypeFilter): picks out objects of one type.
package net.minecraft;

public interface class_5575<B, T extends B> {
    /** instanceOf */
    static <B, T extends B> class_5575<B, T> method_31795(Class<T> type) {
        return obj -> type.isInstance(obj) ? type.cast(obj) : null;
    }

    /** downcast: the object as T, or null when it is not one. */
    T method_31796(B obj);
}
