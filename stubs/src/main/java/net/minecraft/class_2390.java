// Stand-in for the game's DustParticleEffect (net.minecraft.particle.DustParticleEffect): coloured dust of a size.
package net.minecraft;

/**
 * Scale is kept as given here; the game clamps it to 0.01..4.
 */
public record class_2390(int color, float scale) implements class_2394 {
}
