// Stand-in for the game's BlockRenderLayer (cutout, translucent).
package net.minecraft;

public enum class_11515 {
    field_60925, // cutout
    field_60926  // translucent
}
