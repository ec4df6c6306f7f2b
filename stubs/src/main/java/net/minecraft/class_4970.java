// Stand-in for the game's AbstractBlock (net.minecraft.block.AbstractBlock) with its Settings and OffsetType.
package net.minecraft;

import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_52423;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    protected boolean method_9542(class_2680 state) {
        return settings.randomTicks;
    }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1077();
    }

    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean moved) {
    }

    /** canPlaceAt: whether the state may stand at pos (block items check it before placing). */
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return true;
    }

    /** Host: the state at pos was replaced by a state of another block (server side). */
    protected void onReplaced(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState) {
    }

    public enum class_2250 {
        field_10657
    }

    /** Only random ticks, luminance and the key play a part here; the other settings are not kept. */
    public static class class_2251 {
        boolean randomTicks;
        ToIntFunction<class_2680> luminance = s -> 0;
        class_5321<class_2248> key;

        public static class_2251 method_9637() { return new class_2251(); }

        /** A copy of another block's settings, without its registry key. */
        public static class_2251 method_9630(class_4970 block) {
            class_2251 o = block.settings, s = new class_2251();
            s.randomTicks = o.randomTicks;
            s.luminance = o.luminance;
            return s;
        }

        public class_2251 method_9632(float strength) { return this; }

        public class_2251 method_9629(float hardness, float resistance) { return this; }

        public class_2251 method_9626(class_2498 sounds) { return this; }

        public class_2251 method_22488() { return this; }

        public class_2251 method_29292() { return this; }

        public class_2251 method_50013() { return this; }

        /** ticksRandomly */
        public class_2251 method_9640() { randomTicks = true; return this; }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) { this.luminance = luminance; return this; }

        public class_2251 method_49229(class_2250 offset) { return this; }

        public class_2251 method_63500(class_5321<class_2248> key) { this.key = key; return this; }
    }
}
