// Stand-in for DataFixerUpper's Codec: here only the check of which values a codec accepts.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<String> STRING = v -> v != null;
    Codec<Boolean> BOOL = v -> v != null;
    Codec<Integer> INT = v -> v != null;
    Codec<Long> LONG = v -> v != null;

    boolean accepts(A value);

    static Codec<Integer> intRange(int min, int max) {
        return v -> v != null && v >= min && v <= max;
    }
}
