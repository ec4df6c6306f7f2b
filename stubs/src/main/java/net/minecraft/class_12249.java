// Stand-in for the game's RenderLayers (the factory of RenderLayer instances).
package net.minecraft;

public final class class_12249 {
    private class_12249() {}

    public static class_1921 method_76000(class_2960 texture) { return new class_1921(); }
}
