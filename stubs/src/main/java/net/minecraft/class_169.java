// Stand-in for the game's loot context parameter (net.minecraft.util.context.ContextParameter): a typed key.
package net.minecraft;

public record class_169<T>(String name) {
}
