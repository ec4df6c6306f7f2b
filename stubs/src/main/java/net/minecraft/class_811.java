// Stand-in for the game's ItemDisplayContext (net.minecraft.item.ModelTransformationMode).
package net.minecraft;

public enum class_811 {
    field_4315, // no display transform (the flame)
    field_4321, // first person left hand
    field_4322  // first person right hand
}
