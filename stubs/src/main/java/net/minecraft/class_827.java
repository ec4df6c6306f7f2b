// Stand-in for the game's BlockEntityRenderer (net.minecraft.client.render.block.entity.BlockEntityRenderer).
package net.minecraft;

public interface class_827<T extends class_2586> {
    /** Host: draws the block entity for one frame. */
    void render(T blockEntity, float partialTick, class_4587 pose, class_11659 collector, int light);
}
