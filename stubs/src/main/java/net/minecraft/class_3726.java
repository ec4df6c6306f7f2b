// Stand-in for the game's ShapeContext (net.minecraft.block.ShapeContext): what a shape is asked for.
package net.minecraft;

public interface class_3726 {
}
