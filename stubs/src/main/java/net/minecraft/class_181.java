// Stand-in for the game's LootContextParameters (net.minecraft.loot.context.LootContextParameters).
package net.minecraft;

public final class class_181 {
    /**
     * Only three of the game's parameters are here.
     */
    public static final class_169<class_2680> field_1224 = new class_169<>("block_state");
    public static final class_169<class_243> field_24424 = new class_169<>("origin");
    public static final class_169<class_1799> field_1229 = new class_169<>("tool");

    private class_181() {
    }
}
