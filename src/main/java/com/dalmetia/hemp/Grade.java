package com.dalmetia.hemp;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

/**
 * Flower grade from C to AAA, stored on items as an int component and scaling potency.
 */
public final class Grade {
	public static final int C = 0;
	public static final int B = 1;
	public static final int A = 2;
	public static final int AA = 3;
	public static final int AAA = 4;

	/**
	 * NAMES, COLORS and POTENCY are indexed by grade, so each needs exactly five entries in C..AAA
	 * order.
	 */
	private static final String[] NAMES = {"C", "B", "A", "AA", "AAA"};
	private static final class_124[] COLORS = {class_124.field_1080, class_124.field_1068,
			class_124.field_1060, class_124.field_1075, class_124.field_1065};
	/** Multiplier applied to a strain's base potency per grade. */
	private static final float[] POTENCY = {0.8f, 1.0f, 1.15f, 1.3f, 1.5f};

	public static int clamp(int g) {
		// Out-of-range stored values never index past the tables: 7 becomes AAA, -2 becomes C.
		return Math.max(C, Math.min(AAA, g));
	}

	/** Grade carried by a stack; unset reads as B. */
	public static int of(class_1799 stack) {
		Integer g = stack.method_58694(ModComponents.GRADE);
		// A missing component reads as B, so an ungraded stack gets potency 1.0.
		return g == null ? B : clamp(g);
	}

	public static boolean has(class_1799 stack) {
		return stack.method_57826(ModComponents.GRADE);
	}

	/** Stamps a grade on a stack (clamped) and returns it. */
	public static class_1799 set(class_1799 stack, int grade) {
		stack.method_57379(ModComponents.GRADE, clamp(grade));
		return stack;
	}

	/** Carries a source stack's grade onto a derived item. */
	public static class_1799 copy(class_1799 from, class_1799 to) {
		// Only an explicit grade is copied, so an ungraded source leaves the target ungraded
		// rather than stamping B.
		if (has(from)) set(to, of(from));
		return to;
	}

	public static float potency(int grade) {
		return POTENCY[clamp(grade)];
	}

	public static String name(int grade) {
		return NAMES[clamp(grade)];
	}

	public static class_2561 label(int grade) {
		// The grade text takes its own color; the rest of the line is styled field_1080.
		return class_2561.method_43469("tooltip.freaks_hemp.grade",
				class_2561.method_43470(name(grade)).method_27692(COLORS[clamp(grade)]))
				.method_27692(class_124.field_1080);
	}

	private Grade() {
	}
}
