/*
 * Client-only setup: it assigns a render layer to each of the mod's blocks through Fabric's
 * BlockRenderLayerMap and starts the stoned overlay, the geo client and the tooltip hooks. Each
 * block goes into one of two layers, field_60925 or field_60926. Crops and bongs are covered by
 * looping over collections in ModBlocks instead of being named one by one.
 */
package com.dalmetia.hemp;

import com.dalmetia.hemp.client.HempGeoClient;
import com.dalmetia.hemp.client.HempTooltips;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.minecraft.class_11515;
import net.minecraft.class_2248;

@Environment(EnvType.CLIENT)
public class HempModClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Loops over every value in ModBlocks.CROPS, so a crop added to that map gets its layer
		// without a change here.
		for (class_2248 crop : ModBlocks.CROPS.values()) {
			BlockRenderLayerMap.putBlock(crop, class_11515.field_60925);
		}
		BlockRenderLayerMap.putBlock(ModBlocks.GENE_SPLICER, class_11515.field_60926);
		BlockRenderLayerMap.putBlock(ModBlocks.GROW_LAMP, class_11515.field_60925);
		BlockRenderLayerMap.putBlock(ModBlocks.DIGITAL_SCALE, class_11515.field_60926);
		BlockRenderLayerMap.putBlock(ModBlocks.WILD_HEMP, class_11515.field_60925);
		BlockRenderLayerMap.putBlock(ModBlocks.DRYING_RACK, class_11515.field_60925);
		BlockRenderLayerMap.putBlock(ModBlocks.ASHTRAY, class_11515.field_60925);
		// These five blocks share field_60925, so they are grouped in one array loop rather than
		// five separate calls.
		for (class_2248 b : new class_2248[]{
				ModBlocks.GROW_POT, ModBlocks.ROSIN_PRESS, ModBlocks.INDUSTRIAL_GRINDER,
				ModBlocks.STRAIN_ANALYZER, ModBlocks.LAB_COUNTER}) {
			BlockRenderLayerMap.putBlock(b, class_11515.field_60925);
		}
		BlockRenderLayerMap.putBlock(ModBlocks.ROLLING_TRAY, class_11515.field_60925);
		StonedOverlay.register();
		BlockRenderLayerMap.putBlock(ModBlocks.CURING_JAR, class_11515.field_60926);
		BlockRenderLayerMap.putBlock(ModBlocks.DISPENSARY_COUNTER, class_11515.field_60926);
		HempGeoClient.init();
		HempTooltips.init();
		BlockRenderLayerMap.putBlock(ModBlocks.LAB_DOOR, class_11515.field_60926);
		BlockRenderLayerMap.putBlock(ModBlocks.LAB_TRAPDOOR, class_11515.field_60926);
		// Every entry in ModBlocks.BONGS gets field_60926, unlike the crops, which use
		// field_60925.
		for (class_2248 bong : ModBlocks.BONGS) {
			BlockRenderLayerMap.putBlock(bong, class_11515.field_60926);
		}
	}
}
