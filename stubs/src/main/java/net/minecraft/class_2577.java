// Stand-in for the game's CarpetBlock (net.minecraft.block.CarpetBlock): a floor cover.
package net.minecraft;

public class class_2577 extends class_2248 {
    /**
     * Unlike the game's carpet, this places with no block beneath it.
     */
    public class_2577(class_4970.class_2251 settings) { super(settings); }
}
