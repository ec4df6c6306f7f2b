// Stand-in for the game's CropBlock (net.minecraft.block.CropBlock): ages 0..7 on farmland, grown by random ticks and bone meal.
package net.minecraft;

public class class_2302 extends class_2248 implements class_2256 {
    public static final class_2758 field_10835 = class_2758.method_11867("age", 0, 7);

    public class_2302(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(method_9824(), 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10835);
    }

    public class_2758 method_9824() { return field_10835; }

    public int method_9827() { return 7; }

    public int method_9829(class_2680 state) { return state.method_11654(method_9824()); }

    public boolean method_9825(class_2680 state) { return method_9829(state) >= method_9827(); }

    /** The seed item; a plain crop has none here. */
    protected class_1935 method_9832() { return null; }

    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        return floor.method_27852(class_2246.field_10362);
    }

    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return method_9695(world.method_8320(pos.method_10074()), world, pos.method_10074());
    }

    @Override
    protected boolean method_9542(class_2680 state) { return !method_9825(state); }

    /** One random tick: one stage of growth; the new state is the default state at that age. */
    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        int age = method_9829(state);
        // This stub grows a stage on every random tick; the game first needs light 9 or more and
        // passes a moisture-based chance.
        if (age < method_9827()) world.method_8652(pos, method_9564().method_11657(method_9824(), age + 1), 2);
    }

    /** Bone meal: 2 to 5 stages, up to the maximum age, as the default state at that age. */
    public void method_9826(class_1937 world, class_2338 pos, class_2680 state) {
        int age = Math.min(method_9827(), method_9829(state) + 2 + world.method_8409().method_43048(4));
        world.method_8652(pos, method_9564().method_11657(method_9824(), age), 2);
    }

    @Override
    public boolean method_9651(class_4538 world, class_2338 pos, class_2680 state) { return !method_9825(state); }

    @Override
    public boolean method_9650(class_1937 world, class_5819 random, class_2338 pos, class_2680 state) { return true; }

    @Override
    public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) { method_9826(world, pos, state); }
}
