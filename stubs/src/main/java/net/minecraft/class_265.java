// Stand-in for the game's VoxelShape (net.minecraft.util.shape.VoxelShape): here one box in block units.
package net.minecraft;

public final class class_265 {
    private final class_238 box;

    class_265(class_238 box) { this.box = box; }

    public class_238 box() { return box; }
}
