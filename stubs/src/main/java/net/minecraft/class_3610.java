// Stand-in for the game's FluidState (net.minecraft.fluid.FluidState): the fluid at a position (water or none).
package net.minecraft;

public final class class_3610 {
    static final class_3610 EMPTY = new class_3610(class_2960.method_60656("empty"));
    static final class_3610 WATER = new class_3610(class_2960.method_60656("water"));
    private final class_2960 fluid;

    private class_3610(class_2960 fluid) { this.fluid = fluid; }

    public boolean method_15767(class_6862<class_3610> tag) { return host.Data.isIn(tag, fluid); }
}
