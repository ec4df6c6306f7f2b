// Stand-in for the game's TooltipType (net.minecraft.item.tooltip.TooltipType): plain tooltips.
package net.minecraft;

/**
 * Minecraft also has ADVANCED; this stub has only BASIC.
 */
public enum class_1836 { BASIC }
