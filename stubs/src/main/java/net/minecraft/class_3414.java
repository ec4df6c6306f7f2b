// Stand-in for the game's SoundEvent (net.minecraft.sound.SoundEvent).
package net.minecraft;

public record class_3414(String id) {
}
