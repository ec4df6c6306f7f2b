// Stand-in for the game's ItemConvertible (net.minecraft.item.ItemConvertible).
package net.minecraft;

public interface class_1935 {
    /** Host: the item this stands for. */
    class_1792 asItem();
}
