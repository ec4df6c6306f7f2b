// Stand-in for the game's PlacedFeature (net.minecraft.world.gen.feature.PlacedFeature): only named by its registry key here.
package net.minecraft;

public final class class_6796 {
    private class_6796() {
    }
}
