// Stand-in for the game's MathHelper (net.minecraft.util.math.MathHelper).
package net.minecraft;

public final class class_3532 {
    /**
     * Exact Math.sin here; the game's MathHelper.sin reads a precomputed table, so results can
     * differ slightly.
     */
    public static float method_15374(float f) { return (float) Math.sin(f); }

    /** HSV (each 0..1) to a packed 0xRRGGBB colour. */
    public static int method_15369(float hue, float sat, float val) {
        float h = (hue - (float) Math.floor(hue)) * 6f;
        int sector = (int) h % 6;
        float f = h - (int) h, p = val * (1 - sat), q = val * (1 - f * sat), t = val * (1 - (1 - f) * sat);
        float r, g, b;
        switch (sector) {
            case 0 -> { r = val; g = t; b = p; }
            case 1 -> { r = q; g = val; b = p; }
            case 2 -> { r = p; g = val; b = t; }
            case 3 -> { r = p; g = q; b = val; }
            case 4 -> { r = t; g = p; b = val; }
            default -> { r = val; g = p; b = q; }
        }
        return clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

    private static int clamp(float c) { return Math.max(0, Math.min(255, (int) (c * 255f))); }

    private class_3532() {
    }
}
