// Stand-in for the game's RaycastContext (net.minecraft.world.RaycastContext): a ray and which fluids stop it.
package net.minecraft;

public class class_3959 {
    final class_243 start, end;
    final class_242 fluids;

    /**
     * The entity is ignored; the game takes its shape context from it.
     */
    public class_3959(class_243 start, class_243 end, class_242 fluids, class_1297 entity) {
        this.start = start;
        this.end = end;
        this.fluids = fluids;
    }

    public enum class_242 {
        field_1348, field_1345
    }
}
