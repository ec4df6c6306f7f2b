package com.dalmetia.hemp;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/** One entry point for "this entity just got high". */
public final class HighHandler {
	/**
	 * 6 minutes in ticks, the longest a stoned ride can reach; TICKS_PER_LEVEL is one minute per
	 * amplifier step.
	 */
	private static final int MAX_TICKS = 20 * 60 * 6;
	private static final int TICKS_PER_LEVEL = 20 * 60;

	public static void hit(class_1309 entity, int seconds, Strain strain) {
		// The current effect is read before anything is removed, so its remaining time can be
		// carried into the new duration.
		class_1293 cur = entity.method_6112(ModEffects.STONED);
		// Usage-built tolerance weakens each successive dose before it adds to the ride.
		seconds = Math.max(1, Math.round(seconds * HempConfig.INSTANCE.highDurationMultiplier
				* Tolerance.multiplier(entity)));
		// Tolerance builds only after this dose is scaled, so it weakens the next dose, not this
		// one.
		Tolerance.build(entity, 3);
		// Every dose extends the current ride, capped at MAX_TICKS.
		int duration = Math.min(MAX_TICKS, (cur == null ? 0 : cur.method_5584()) + seconds * 20);
		// Amplifier follows the total accumulated ride, so chaining hits ladders up.
		int level = Math.min(4, duration / TICKS_PER_LEVEL);
		// The old effect is removed first so the new one replaces it even when it has a lower
		// amplifier or shorter time.
		entity.method_6016(ModEffects.STONED);
		entity.method_6092(new class_1293(ModEffects.STONED, duration, level,
				false, false, true));
		entity.method_6092(new class_1293(class_1294.field_5924, 60 + seconds * 4, 0, false, false, true));
		entity.method_6092(new class_1293(class_1294.field_5903, 20 * 15, 0, false, false, true));
		if (level >= 1) {
			entity.method_6092(new class_1293(class_1294.field_5926, duration, 0, false, false, true));
		}
		if (level >= 2) {
			entity.method_6092(new class_1293(class_1294.field_5907, 20 * 30, 0, false, false, true));
			entity.method_6092(new class_1293(class_1294.field_5909, 20 * 20, 0, false, false, true));
		}
		if (level >= 3) {
			// Heavy ride = couch-lock.
			entity.method_6092(new class_1293(class_1294.field_5909, 20 * 25, 1, false, false, true));
		}
		boolean hippie = ModArmor.wearingHippieSet(entity);
		if (hippie) { // the full hippie set also spares the wearer the green-out below
			entity.method_6092(new class_1293(class_1294.field_5924, 20 * 6, 0, false, false, true));
		}
		// Green-out needs level 4, the config flag on, and no full hippie set; otherwise level 3
		// players get only the couch-lock message.
		if (level >= 4 && HempConfig.INSTANCE.greenOut && !hippie) {
			entity.method_6092(new class_1293(class_1294.field_5916, 20 * 12, 0, false, false, true));
			entity.method_6092(new class_1293(class_1294.field_5911, 20 * 30, 0, false, false, true));
			if (entity instanceof class_1657 player) {
				message(player, "message.freaks_hemp.greened_out");
			}
		} else if (level == 3 && entity instanceof class_1657 player) {
			message(player, "message.freaks_hemp.couch_lock");
		}
		strain.applyEffects(entity, seconds);
	}

	/** A lungful just got exhaled; the strain rides along as the effect's amplifier. */
	public static void exhale(class_1309 entity, int ticks, Strain strain) {
		// The strain's ordinal is passed as the amplifier, so reordering Strain values changes
		// which strain a running effect stands for.
		entity.method_6092(new class_1293(ModEffects.EXHALING, ticks, strain.ordinal(),
				false, false, false));
	}

	/** Passive smoke inhalation for players within 4 blocks of a smoker; adds 3s of stoned. */
	public static void secondhand(class_3218 level, class_1309 smoker) {
		if (!HempConfig.INSTANCE.secondhandSmoke) return;
		for (class_1657 other : level.method_18467(class_1657.class,
				new class_238(smoker.method_24515()).method_1014(4))) {
			// Spectators and the smoker are skipped; only nearby players are checked, not other
			// mobs.
			if (other == smoker || other.method_7325()) continue;
			class_1293 cur = other.method_6112(ModEffects.STONED);
			int duration = Math.min(MAX_TICKS, (cur == null ? 0 : cur.method_5584()) + 60);
			// Secondhand smoke never lowers an existing amplifier and on its own never raises it
			// above 3, so it cannot cause a green-out.
			int stoned = Math.max(cur == null ? 0 : cur.method_5578(), Math.min(3, duration / TICKS_PER_LEVEL));
			other.method_6016(ModEffects.STONED);
			other.method_6092(new class_1293(ModEffects.STONED, duration, stoned,
					false, false, true));
		}
	}

	public static void cough(class_3218 level, class_1657 player) {
		message(player, "message.freaks_hemp.cough");
		level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
				class_3417.field_15115, class_3419.field_15248, 0.4f, 1.5f);
		// Server-spawned smoke at the mouth, so everyone nearby sees it.
		class_243 mouth = player.method_33571().method_1019(player.method_5828(1f).method_1021(0.4));
		level.method_65096(class_2398.field_11203, mouth.field_1352, mouth.field_1351, mouth.field_1350,
				6, 0.15, 0.1, 0.15, 0.03);
	}

	/** Shows a translatable action-bar message. */
	public static void message(class_1657 player, String key) {
		player.method_7353(class_2561.method_43471(key), true);
	}
}
