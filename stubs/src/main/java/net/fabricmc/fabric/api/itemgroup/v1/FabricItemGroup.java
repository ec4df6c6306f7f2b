// Stand-in for Fabric API's FabricItemGroup: a builder for a creative tab outside the game's fixed rows.
package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.class_1761;

public final class FabricItemGroup {
    public static class_1761.class_7913 builder() {
        return new class_1761.class_7913();
    }

    private FabricItemGroup() {
    }
}
