// Stand-in for the game's ItemPlacementContext (net.minecraft.item.ItemPlacementContext): where a used block item goes.
package net.minecraft;

public class class_1750 extends class_1838 {
    private final class_2338 placePos;

    public class_1750(class_1838 context) {
        super(context.method_8045(), context.method_8036(), context.method_20287(), context.method_8041(), context.getHit());
        class_2338 clicked = context.method_8037();
        // Only air is free here; Minecraft also replaces replaceable blocks.
        this.placePos = context.method_8045().method_8320(clicked).isAir() ? clicked : clicked.method_10093(context.getSide());
    }

    /** The position the block goes to: the clicked one when it is free, else the one in front of the clicked face. */
    @Override
    public class_2338 method_8037() { return placePos; }

    /** Host: whether the block can go there (the spot is air). */
    public boolean canPlace() { return method_8045().method_8320(placePos).isAir(); }
}
