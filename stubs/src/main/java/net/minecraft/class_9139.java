// Stand-in for the game's PacketCodec (net.minecraft.network.codec.PacketCodec): no networking here, only its name.
package net.minecraft;

public record class_9139<B, V>(String name) {
}
