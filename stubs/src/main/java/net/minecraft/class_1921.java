// Stand-in for the game's RenderLayer (net.minecraft.client.render.RenderLayer): the texture it draws and whether it glows.
package net.minecraft;

public record class_1921(class_2960 texture, boolean emissive) {}
