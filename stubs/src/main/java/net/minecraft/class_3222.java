// Stand-in for the game's ServerPlayerEntity (net.minecraft.server.network.ServerPlayerEntity): a player in a server world.
package net.minecraft;

public class class_3222 extends class_1657 {
    /** Host: a player with this name in a server world. */
    public class_3222(class_3218 world, String name) {
        super(world, name);
    }

    @Override
    public class_3218 method_73183() { return (class_3218) world; }
}
