// Stand-in for the game's EntityHitResult (net.minecraft.util.hit.EntityHitResult): an entity that was hit (nothing reads it).
package net.minecraft;

public class class_3966 extends class_239 {
    public class_3966(class_1297 entity) {
    }
}
