// Stand-in for the game's GenerationStep (net.minecraft.world.gen.GenerationStep) and its Feature steps.
package net.minecraft;

public final class class_2893 {
    public enum class_2895 {
        field_13178
    }

    private class_2893() {
    }
}
