// Stand-in for the game's WriteView: block entity data being saved.
package net.minecraft;

public interface class_11372 {
    void method_71465(String key, int value);
}
