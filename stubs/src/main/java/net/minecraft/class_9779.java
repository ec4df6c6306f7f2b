// Stand-in for the game's RenderTickCounter (net.minecraft.client.render.RenderTickCounter).
package net.minecraft;

public class class_9779 {
    private final float tickDelta;

    public class_9779(float tickDelta) { this.tickDelta = tickDelta; }

    /**
     * ignoreFreeze has no effect in this stub, unlike the game's counter, whose delta depends on
     * it while ticking is frozen.
     */
    public float method_60637(boolean ignoreFreeze) { return tickDelta; }
}
