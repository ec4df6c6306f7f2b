// Stand-in for the game's Formatting (net.minecraft.util.Formatting): the colours and styles the mod uses.
package net.minecraft;

public enum class_124 {
    field_1054("yellow", true), field_1060("green", true), field_1061("red", true), field_1065("gold", true),
    field_1067("bold", false), field_1068("white", true), field_1075("aqua", true), field_1077("dark_green", true),
    field_1080("gray", true);

    private final String readable;
    private final boolean color;

    class_124(String readable, boolean color) {
        this.readable = readable;
        this.color = color;
    }

    public boolean isColor() { return color; }

    @Override
    public String toString() { return readable; }
}
