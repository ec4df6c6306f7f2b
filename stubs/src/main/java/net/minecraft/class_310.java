// Stand-in for the game's MinecraftClient (net.minecraft.client.MinecraftClient): the client's player and world.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724; // player
    public class_1937 field_1687; // world (a client world: method_8608() is true)

    public static class_310 method_1551() { return INSTANCE; }

    /** Host: joins a client world with a new client player in it, and returns the player. */
    public class_746 joinWorld(class_1937 world, String playerName) {
        if (!world.method_8608()) throw new IllegalArgumentException("not a client world");
        field_1687 = world;
        field_1724 = new class_746(world, playerName);
        return field_1724;
    }
}
