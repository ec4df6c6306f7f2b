// Stand-in for the game's VoxelShapes (net.minecraft.util.shape.VoxelShapes).
package net.minecraft;

public final class class_259 {
    private static final class_265 FULL = new class_265();

    public static class_265 method_1077() { return FULL; }

    public static class_265 method_1081(double x1, double y1, double z1, double x2, double y2, double z2) {
        // Ignores the coordinates, unlike the game.
        return new class_265();
    }

    private class_259() {
    }
}
