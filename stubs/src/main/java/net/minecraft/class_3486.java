// Stand-in for the game's FluidTags (net.minecraft.registry.tag.FluidTags).
package net.minecraft;

public final class class_3486 {
    public static final class_6862<class_3610> field_15517 = class_6862.method_40092(class_5321.ofRegistry(class_2960.method_60656("fluid")), class_2960.method_60656("water"));

    private class_3486() {
    }
}
