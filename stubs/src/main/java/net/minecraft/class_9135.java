// Stand-in for the game's PacketCodecs (net.minecraft.network.codec.PacketCodecs).
package net.minecraft;

public final class class_9135 {
    public static final class_9139<Object, Boolean> field_48547 = new class_9139<>("bool");
    public static final class_9139<Object, Integer> field_48550 = new class_9139<>("var_int");
    public static final class_9139<Object, String> field_48554 = new class_9139<>("string");

    private class_9135() {
    }
}
