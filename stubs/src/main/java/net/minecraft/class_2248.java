// Stand-in for the game's Block (net.minecraft.block.Block): its state manager, default state and registry key.
package net.minecraft;

public class class_2248 extends class_4970 {
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        field_10647 = builder.build(class_2680::new);
        defaultState = field_10647.method_11664();
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public final class_2680 method_9564() { return defaultState; }

    protected final void method_9590(class_2680 state) { defaultState = state; }

    public class_2680 method_9605(class_1750 context) { return method_9564(); }

    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
    }

    /** Pixel coordinates (0..16) to a shape. */
    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
        return class_259.method_1081(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    /** Drops the stack as an item entity at the block's centre (server only). */
    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        if (world.method_8608() || stack.method_7960()) return;
        // This stub always drops at the exact centre with no game rule check; the game offsets the
        // spot at random and drops nothing when doTileDrops is off.
        world.spawnEntity(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack));
    }

    /** Host: the registry key the settings carried, or null. */
    public class_5321<class_2248> key() { return settings.key; }

    /** Host: whether this block is in a block tag (data/…/tags/block, plus the stand-in's vanilla tags). */
    public boolean isIn(class_6862<class_2248> tag) {
        return settings.key != null && host.Data.isIn(tag, settings.key.getValue());
    }

    /** Host: the key of this block's loot table, ns:blocks/path. */
    public class_5321<class_52> lootTableKey() {
        if (settings.key == null) return null;
        class_2960 id = settings.key.getValue();
        return class_5321.method_29179(class_7924.field_50079, class_2960.method_60655(id.getNamespace(), "blocks/" + id.getPath()));
    }

    @Override
    public String toString() { return "Block{" + (settings.key == null ? getClass().getSimpleName() : settings.key.getValue()) + "}"; }
}
