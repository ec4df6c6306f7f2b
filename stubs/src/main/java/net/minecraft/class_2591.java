// Stand-in for the game's BlockEntityType (net.minecraft.block.entity.BlockEntityType): the blocks it serves.
package net.minecraft;

import java.util.Set;

public final class class_2591<T extends class_2586> {
    private final Set<class_2248> blocks;

    /** The block entities themselves come from their blocks' createBlockEntity; the type checks they sit in its blocks. */
    public class_2591(Set<class_2248> blocks) {
        this.blocks = Set.copyOf(blocks);
    }

    /** Whether a block entity of this type may sit in this state's block. */
    public boolean method_20526(class_2680 state) { return blocks.contains(state.method_26204()); }
}
