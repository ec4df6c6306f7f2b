// Stand-in for DataFixerUpper's Codec: only named here, as nothing is saved.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<String> STRING = new Codec<>() { };
    Codec<Boolean> BOOL = new Codec<>() { };
    Codec<Integer> INT = new Codec<>() { };
    Codec<Long> LONG = new Codec<>() { };

    /**
     * Ignores min and max, unlike DataFixerUpper's intRange, which rejects values outside the
     * range.
     */
    static Codec<Integer> intRange(int min, int max) {
        return new Codec<>() { };
    }
}
