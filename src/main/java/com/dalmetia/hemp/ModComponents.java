/*
 * Declares the mod's item component types, each registered at class load under HempMod.id(name) in
 * class_7923.field_49658. Each one is built through class_9331.method_57873, with a Codec passed
 * to method_57881 and a second codec from class_9135 or class_1799 passed to method_57882. The
 * fields cover bong state and a packed item with its count. init is empty and only forces the
 * class to load.
 */
package com.dalmetia.hemp;

import com.mojang.serialization.Codec;

import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

public final class ModComponents {
    // item: bong loading state (lit / has hash / which strain / what was packed)
    public static final class_9331<Boolean> LIT = class_2378.method_10230(class_7923.field_49658,
            HempMod.id("lit"), class_9331.<Boolean>method_57873().method_57881(Codec.BOOL).method_57882(class_9135.field_48547).method_57880());
    /**
     * Codec.intRange limits decoded values to 0 through 64 inclusive; a value outside that range
     * fails to decode.
     */
    public static final class_9331<Integer> BONG_WATER = class_2378.method_10230(class_7923.field_49658,
            HempMod.id("bong_water"), class_9331.<Integer>method_57873().method_57881(Codec.intRange(0, 64)).method_57882(class_9135.field_48550).method_57880());
    /**
     * STRAIN, BONG_LOAD and BONG_MIX accept any string; their codecs check nothing about the
     * content.
     */
    public static final class_9331<String> STRAIN = class_2378.method_10230(class_7923.field_49658,
            HempMod.id("strain"), class_9331.<String>method_57873().method_57881(Codec.STRING).method_57882(class_9135.field_48554).method_57880());
    public static final class_9331<String> BONG_LOAD = class_2378.method_10230(class_7923.field_49658,
            HempMod.id("bong_load"), class_9331.<String>method_57873().method_57881(Codec.STRING).method_57882(class_9135.field_48554).method_57880());
    public static final class_9331<String> BONG_MIX = class_2378.method_10230(class_7923.field_49658,
            HempMod.id("bong_mix"), class_9331.<String>method_57873().method_57881(Codec.STRING).method_57882(class_9135.field_48554).method_57880());
    public static final class_9331<Boolean> BONG_HASH = class_2378.method_10230(class_7923.field_49658,
            HempMod.id("bong_hash"), class_9331.<Boolean>method_57873().method_57881(Codec.BOOL).method_57882(class_9135.field_48547).method_57880());
    /**
     * The range runs from Grade.C to Grade.AAA inclusive, so those constants must be ints with C
     * not greater than AAA.
     */
    public static final class_9331<Integer> GRADE = class_2378.method_10230(class_7923.field_49658,
            HempMod.id("grade"), class_9331.<Integer>method_57873().method_57881(Codec.intRange(Grade.C, Grade.AAA)).method_57882(class_9135.field_48550).method_57880());
    // item: a processed pack (the input item) + its stack count
    public static final class_9331<class_1799> PACK_ITEM = class_2378.method_10230(class_7923.field_49658,
            HempMod.id("pack_item"), class_9331.<class_1799>method_57873()
                    .method_57881(class_1799.field_24671).method_57882(class_1799.field_48349).method_57880());
    /**
     * Bounded to 0 through 64 like BONG_WATER, and holds the count that goes with PACK_ITEM.
     */
    public static final class_9331<Integer> PACK_COUNT = class_2378.method_10230(class_7923.field_49658,
            HempMod.id("pack_count"), class_9331.<Integer>method_57873().method_57881(Codec.intRange(0, 64)).method_57882(class_9135.field_48550).method_57880());

    /**
     * Empty; calling it makes the JVM run the static field initializers above.
     */
    public static void init() {}
}
