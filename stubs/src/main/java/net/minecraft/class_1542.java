// Stand-in for the game's ItemEntity (net.minecraft.entity.ItemEntity): a stack lying in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(world, 0.25f, 0.25f, 0.2125f);
        this.stack = stack;
        setPos(x, y, z);
    }

    /** Host: getStack */
    public class_1799 getStack() { return stack; }

    @Override
    public String toString() { return "ItemEntity{" + stack + " at " + method_73189() + "}"; }
}
