// Stand-in for the game's RenderLayer (net.minecraft.client.render.RenderLayer): only handed on to the submission queue.
package net.minecraft;

public final class class_1921 {}
