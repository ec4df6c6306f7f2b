package com.dalmetia.hemp;

import net.minecraft.class_1268;
import net.minecraft.class_1937;

/**
 * Client-side first-person animation cue: records which animation to play, with which hand
 * and when it started, for the renderer to pick up.
 */
public final class FpCue {
	public static final String WATER_POUR = "water_pour";
	public static final String SPRAY = "spray";
	public static final String SNIP = "snip";
	public static final String INSPECT = "inspect";
	public static final String LIGHTER_FLICK = "lighter_flick";

	/** Written on use, read by the render thread; volatile so the latest cue is visible there. */
	public static volatile String name;
	public static volatile class_1268 hand = class_1268.field_5808;
	public static volatile long startedAt;

	/**
	 * Only the client records a cue; on the server this returns without touching any field.
	 */
	public static void play(class_1937 level, class_1268 usedHand, String animation) {
		if (!level.method_8608()) return;
		// A null hand falls back to the same default the field starts with.
		hand = usedHand == null ? class_1268.field_5808 : usedHand;
		startedAt = System.nanoTime();
		// Name is written last, after hand and start time, so a render-thread read that sees the
		// new name also sees its matching hand and start.
		name = animation;
	}

	private FpCue() {
	}
}
