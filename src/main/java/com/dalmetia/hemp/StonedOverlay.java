package com.dalmetia.hemp;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_9779;

/**
 * Client-side "stoned vision": a breathing haze at the screen edges, green or
 * purple, plus a faint shifting color wash over the whole screen at high
 * levels. Driven by the amplifier of the stoned effect.
 */
@Environment(EnvType.CLIENT)
public final class StonedOverlay {

	/**
	 * Persists across frames and eases toward the target, so the haze lags behind effect changes
	 * rather than jumping.
	 */
	private static float strength = 0f; // eased so it fades in and out smoothly

	public static void register() {
		HudElementRegistry.attachElementBefore(VanillaHudElements.CHAT,
				HempMod.id("stoned_haze"), StonedOverlay::render);
	}

	private static void render(class_332 g, class_9779 delta) {
		class_310 mc = class_310.method_1551();
		// Nothing is drawn without a player, such as on menus.
		if (mc.field_1724 == null) return;
		// No overlay when stoned vision is turned off.
		if (!HempConfig.INSTANCE.stonedVision) return;
		class_1293 instance = mc.field_1724.method_6112(ModEffects.STONED);
		// Target strength from the amplifier: none below level III, full at
		// level V, fading out over the last five seconds of the effect.
		int amplifier = instance == null ? -1 : instance.method_5578();
		// Amplifier 2 (level III) gives 1/3, 3 gives 2/3 and 4 (level V) gives 1. Values above 4
		// exceed 1.
		float target = amplifier < 2 ? 0f : (amplifier - 1) / 3.0f;
		target *= HempConfig.INSTANCE.stonedVisionStrength; // configured strength
		// Below 100 ticks remaining, the target scales linearly down to zero. An infinite effect
		// reports -1 and never fades.
		if (instance != null && instance.method_5584() >= 0 && instance.method_5584() < 100) target *= instance.method_5584() / 100f;
		// Gentle ease toward the target.
		strength += (target - strength) * 0.02f;
		if (strength < 0.01f) return;

		// A slow breath, so the edge never sits still.
		float t = (mc.field_1724.field_6012 + delta.method_60637(false)) / 20f;
		float breathe = 0.7f + 0.3f * class_3532.method_15374(t * 1.2f);

		// Purple tint while this effect is active, green otherwise.
		boolean purple = mc.field_1724.method_6059(class_1294.field_5925);
		int rgb = purple ? 0x8A4FD0 : 0x4FB83A;

		int w = g.method_51421();
		int h = g.method_51443();
		// Edge ring: the outer band fades to transparent inward.
		int band = (int) (Math.min(w, h) * (0.18f + 0.14f * strength * breathe));
		int rings = 16;
		for (int i = 0; i < rings; i++) {
			int outer = i * band / rings;
			int inner = (i + 1) * band / rings;
			// Alpha falls off quadratically from 150 at the outer ring to near 0 at the inner, for
			// a soft edge.
			int alpha = (int) (150 * strength * breathe * (1f - (float) i / rings) * (1f - (float) i / rings));
			if (alpha <= 0) continue;
			// The alpha byte goes in the top 8 bits; this only stays a valid ARGB value while
			// alpha is 255 or less.
			int color = (alpha << 24) | rgb;
			// top/bottom/left/right strips between this ring and the next-inner
			g.method_25294(outer, outer, w - outer, inner, color); // top
			g.method_25294(outer, h - inner, w - outer, h - outer, color); // bottom
			g.method_25294(outer, inner, inner, h - inner, color); // left
			g.method_25294(w - inner, inner, w - outer, h - inner, color); // right
		}

		// From level IV up, a faint shifting hue wash covers the whole screen.
		if (amplifier >= 3) {
			// The hue cycles once every 25 seconds. The mask removes the alpha byte so that the
			// computed alpha can be ORed in.
			int hue = class_3532.method_15369((t * 0.04f) % 1f, 0.7f, 1f) & 0xFFFFFF;
			int alpha = (int) (38 * strength * (0.6f + 0.4f * class_3532.method_15374(t * 0.7f)));
			g.method_25294(0, 0, w, h, (alpha << 24) | hue);
		}
	}
}
