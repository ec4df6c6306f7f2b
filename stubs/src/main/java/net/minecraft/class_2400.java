// Stand-in for the game's SimpleParticleType (net.minecraft.particle.SimpleParticleType): a particle without parameters.
package net.minecraft;

public record class_2400(String id) implements class_2394 {
}
