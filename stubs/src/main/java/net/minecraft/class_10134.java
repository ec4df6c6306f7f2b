// Stand-in for the game's ConsumeEffect (net.minecraft.item.consume.ConsumeEffect): what finishing a use does.
package net.minecraft;

public interface class_10134 {
    /** Host: applies the effect to the user; true when something happened. */
    boolean onConsume(class_1937 world, class_1799 stack, class_1309 user);
}
