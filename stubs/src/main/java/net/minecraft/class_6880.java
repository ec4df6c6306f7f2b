// Stand-in for the game's RegistryEntry (net.minecraft.registry.entry.RegistryEntry): a value held by a registry.
package net.minecraft;

public interface class_6880<T> {
    /** Host: the value. */
    T value();

    boolean method_40225(class_5321<T> key);

    /** Stand-in for RegistryEntry.Reference: an entry registered under a key. */
    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public T value() { return value; }

        public class_5321<T> key() { return key; }

        @Override
        public boolean method_40225(class_5321<T> key) {
            return this.key == key;
        }

        @Override
        public String toString() { return "Reference{" + key.getValue() + "}"; }
    }
}
