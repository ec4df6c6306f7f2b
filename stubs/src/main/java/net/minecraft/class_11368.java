// Stand-in for the game's ReadView: block entity data being loaded.
package net.minecraft;

public interface class_11368 {
    int method_71424(String key, int fallback);
}
