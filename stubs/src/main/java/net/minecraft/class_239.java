// Stand-in for the game's HitResult (net.minecraft.util.hit.HitResult) and its Type: what a ray stopped on.
package net.minecraft;

public abstract class class_239 {
    public enum class_240 {
        field_1333, field_1332
    }
}
