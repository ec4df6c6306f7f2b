// Stand-in for the game's ActionResult (net.minecraft.util.ActionResult) and its kinds of result.
package net.minecraft;

public interface class_1269 {
    class_9860 field_5812 = new class_9860("SUCCESS");
    class_9860 field_21466 = new class_9860("CONSUME");
    class_9857 field_5814 = new class_9857();
    class_9859 field_5811 = new class_9859();
    class_9862 field_52423 = new class_9862();

    /** Host: whether the action happened (success or consume). */
    default boolean isAccepted() { return false; }

    /**
     * The game's Success also carries swing source and item context; here only a name separates
     * SUCCESS and CONSUME.
     */
    final class class_9860 implements class_1269 {
        private final String name;

        private class_9860(String name) { this.name = name; }

        @Override
        public boolean isAccepted() { return true; }

        @Override
        public String toString() { return name; }
    }

    final class class_9857 implements class_1269 {
        @Override
        public String toString() { return "FAIL"; }
    }

    final class class_9859 implements class_1269 {
        @Override
        public String toString() { return "PASS"; }
    }

    final class class_9862 implements class_1269 {
        @Override
        public String toString() { return "PASS_TO_DEFAULT_BLOCK_ACTION"; }
    }
}
