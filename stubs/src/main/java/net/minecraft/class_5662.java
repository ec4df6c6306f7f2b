// Stand-in for the game's UniformLootNumberProvider (net.minecraft.loot.provider.number.UniformLootNumberProvider).
package net.minecraft;

public record class_5662(float min, float max) implements class_5658 {
    public static class_5662 method_32462(float min, float max) { return new class_5662(min, max); }

    @Override
    public float roll(class_47 ctx) { return min + ctx.method_294().method_43057() * (max - min); }

    /** A whole number from round(min) to round(max), each as likely. */
    @Override
    public int rollInt(class_47 ctx) {
        int lo = Math.round(min), hi = Math.round(max);
        return hi <= lo ? lo : lo + ctx.method_294().method_43048(hi - lo + 1);
    }
}
