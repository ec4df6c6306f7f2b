// Stand-in for the game's ParticleEffect (net.minecraft.particle.ParticleEffect): what a particle shows.
package net.minecraft;

public interface class_2394 {
}
