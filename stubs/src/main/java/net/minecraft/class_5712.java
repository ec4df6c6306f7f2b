// Stand-in for the game's GameEvent (net.minecraft.world.event.GameEvent): a world event vibrations pick up.
package net.minecraft;

public record class_5712(String id) {
    public static final class_5712 field_28733 = new class_5712("block_change");
}
