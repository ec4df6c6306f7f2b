/*
 * Fabric's common entry point: it loads the JSON config, then touches each registry and feature
 * class in a fixed order, and supplies the shared logger and the namespaced identifier helper.
 */
package com.dalmetia.hemp;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HempMod implements ModInitializer {
	public static final String MOD_ID = "freaks_hemp";
	public static final Logger LOGGER = LoggerFactory.getLogger("Higher Harvest");

	/**
	 * Builds an identifier in the freaks_hemp namespace; the registrations in ModArmor and
	 * ModBlockEntities both go through it.
	 */
	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}

	@Override
	public void onInitialize() {
		// Config first, then registries before the features that hang off them.
		HempConfig.load();
		ModComponents.init();
		ModEffects.init();
		ModBlocks.init();
		ModItems.init();
		ModBlockEntities.init();
		ModVillagers.init();
		Tolerance.init();
		VillagerHigh.init();
		ModTab.init();
		ModWorldgen.init();
		ModLoot.init();
	}
}
