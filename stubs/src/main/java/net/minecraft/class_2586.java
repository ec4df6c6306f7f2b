// Stand-in for the game's BlockEntity (net.minecraft.block.entity.BlockEntity): data kept at a block's position.
package net.minecraft;

public class class_2586 {
    private final class_2591<?> type;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    class_2680 cachedState;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
        this.cachedState = state;
    }

    public class_2591<?> method_11017() { return type; }

    public class_2680 method_11010() { return cachedState; }

    /** getWorld (read by GeoBlockRenderer for the world's time). */
    public class_1937 method_10997() { return field_11863; }

    /** markDirty: nothing is saved by the stand-in, so there is nothing to flag. */
    public void method_5431() {
    }

    protected void method_11007(class_11372 view) {
    }

    protected void method_11014(class_11368 view) {
    }

    /** The block at this position was removed or replaced. */
    public void method_66473(class_2338 pos, class_2680 oldState) {
    }
}
