// Stand-in for the game's BlockSetType (net.minecraft.block.BlockSetType): door/trapdoor material.
package net.minecraft;

public record class_8177(String name, boolean canOpenByHand) {
    public static final class_8177 field_47100 = new class_8177("copper", true);
}
