// Stand-in for the game's EntityAttribute (net.minecraft.entity.attribute.EntityAttribute): a named value with a default.
package net.minecraft;

public record class_1320(String translationKey, double defaultValue) {
}
