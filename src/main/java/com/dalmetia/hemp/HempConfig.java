package com.dalmetia.hemp;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/** Tiny JSON config; the file is always written back so players can see and tweak it. */
public final class HempConfig {
	public boolean wildHempGeneration = true;
	public boolean wildHempAnyMildBiome = true;
	public boolean seedsFromGrass = true;
	public boolean seedsInVillageChests = true;
	public boolean secondhandSmoke = true;
	public boolean greenOut = true;
	public boolean firstPersonArm = true;
	public boolean stonedVision = true;
	/** How intense the stoned vision is (0 off → 1 full). */
	public float stonedVisionStrength = 1.0f;
	public boolean ashtrayBonus = true;
	/** Global multiplier on plant growth speed. */
	public float growthSpeed = 0.5f;
	/** Per-pulse chance a grow lamp triggers a plant's tick. */
	public float growLampChancePerPulse = 0.12f;
	/** Global multiplier on high duration. */
	public float highDurationMultiplier = 1.0f;
	public boolean pests = true;
	public boolean hermies = true;
	/** Usage-built tolerance: repeated dosing weakens new doses. */
	public boolean tolerance = true;
	/** Speed multiplier on curing. */
	public float curingSpeed = 1.0f;

	public static HempConfig INSTANCE = new HempConfig();

	public static void load() {
		Path path = FabricLoader.getInstance().getConfigDir().resolve("freaks_hemp.json");
		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		try {
			if (Files.exists(path)) {
				// Fields absent from the file keep their Java defaults, since Gson leaves unset
				// fields alone.
				HempConfig read = gson.fromJson(Files.readString(path), HempConfig.class);
				// An empty file parses to null, which keeps the current instance.
				if (read != null) INSTANCE = read;
			}
			// Clamp the sliders to their ranges.
			INSTANCE.stonedVisionStrength = Math.max(0f, Math.min(1f, INSTANCE.stonedVisionStrength));
			INSTANCE.growLampChancePerPulse = Math.max(0f, Math.min(1f, INSTANCE.growLampChancePerPulse));
			// growthSpeed keeps a 0.05 floor so it never reaches zero; highDurationMultiplier
			// likewise keeps a 0.1 floor.
			INSTANCE.growthSpeed = Math.max(0.05f, Math.min(5f, INSTANCE.growthSpeed));
			INSTANCE.highDurationMultiplier = Math.max(0.1f, Math.min(5f, INSTANCE.highDurationMultiplier));
			// A failed write keeps the settings that were read.
			try {
				Files.createDirectories(path.getParent());
				Files.writeString(path, gson.toJson(INSTANCE));
			} catch (Exception e) {
				HempMod.LOGGER.warn("Couldn't write {}: {}", path, e.toString());
			}
		} catch (Exception e) {
			HempMod.LOGGER.warn("Couldn't read {}, using defaults: {}", path, e.toString());
			// A read or parse failure drops back to a fresh default config.
			INSTANCE = new HempConfig();
		}
	}
}
