// Stand-in for the game's BlockView (net.minecraft.world.BlockView): read access to blocks.
package net.minecraft;

public interface class_1922 {
    class_2680 method_8320(class_2338 pos);
}
