// Stand-in for the game's ItemUsageContext (net.minecraft.item.ItemUsageContext): an item used on a block.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1838 {
    private final class_1937 world;
    private final class_1657 player;
    private final class_1268 hand;
    private final class_1799 stack;
    private final class_3965 hit;

    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
        this(player.method_73183(), player, hand, player.method_5998(hand), hit);
    }

    public class_1838(class_1937 world, @Nullable class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this.world = world;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.hit = hit;
    }

    public class_1937 method_8045() { return world; }

    public @Nullable class_1657 method_8036() { return player; }

    public class_1268 method_20287() { return hand; }

    public class_1799 method_8041() { return stack; }

    public class_2338 method_8037() { return hit.method_17777(); }

    /** Host: the face of the block that was clicked. */
    public class_2350 getSide() { return hit.method_17780(); }

    public class_3965 getHit() { return hit; }

    /** The horizontal direction the player looks in (north without a player). */
    public class_2350 method_8042() {
        if (player == null) return class_2350.field_11043;
        class_243 look = player.method_5828(1.0f);
        if (Math.abs(look.field_1352) > Math.abs(look.field_1350)) return look.field_1352 > 0 ? class_2350.field_11034 : class_2350.field_11039;
        return look.field_1350 > 0 ? class_2350.field_11035 : class_2350.field_11043;
    }
}
