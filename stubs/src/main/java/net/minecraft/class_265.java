// Stand-in for the game's VoxelShape (net.minecraft.util.shape.VoxelShape): nothing here reads a shape.
package net.minecraft;

public final class class_265 {
    class_265() {
    }
}
