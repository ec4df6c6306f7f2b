// Stand-in for the game's UseAction (net.minecraft.item.consume.UseAction); field_39058 holds the item to the mouth.
package net.minecraft;

public enum class_1839 { NONE, EAT, DRINK, field_39058 }
