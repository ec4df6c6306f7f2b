// Stand-in for the game's TallBlockItem (net.minecraft.item.TallBlockItem): a block item for two-high blocks (doors).
package net.minecraft;

public class class_1765 extends class_1747 {
    public class_1765(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }

    /** Needs the space above free as well. */
    @Override
    public class_1269 place(class_1750 context) {
        if (!context.method_8045().method_8320(context.method_8037().method_10084()).isAir()) return class_1269.field_5814;
        return super.place(context);
    }
}
