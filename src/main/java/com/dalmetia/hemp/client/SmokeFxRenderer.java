/*
 * Renders a GeckoLib item model built from a resource path, with an auto-glowing layer added once
 * in the constructor and a render type taken from the texture. On each render pass,
 * adjustModelBonesForRender reads the maximum and remaining durability from the pass's GeckoLib
 * data. It then stretches the "ash" bone sideways in proportion to how much durability is spent.
 */
package com.dalmetia.hemp.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_12249;
import net.minecraft.class_1792;
import net.minecraft.class_1921;
import net.minecraft.class_2960;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.renderer.base.BoneSnapshots;
import software.bernie.geckolib.renderer.base.GeoRenderState;
import software.bernie.geckolib.renderer.base.RenderPassInfo;
import software.bernie.geckolib.renderer.layer.builtin.AutoGlowingGeoLayer;

/**
 * GeckoLib item renderer with an auto-glowing layer. The model's "ash" bone widens as the
 * item's durability is used up.
 */
@Environment(EnvType.CLIENT)
public class SmokeFxRenderer<T extends class_1792 & GeoAnimatable> extends GeoItemRenderer<T> {
    public SmokeFxRenderer(class_2960 path) {
        super(new DefaultedItemGeoModel(path));
        withRenderLayer(AutoGlowingGeoLayer::new);
    }

    @Override
    public class_1921 getRenderType(GeoRenderState state, class_2960 texture) {
        return class_12249.method_76000(texture);
    }

    @Override
    public void adjustModelBonesForRender(RenderPassInfo<GeoRenderState> renderPassInfo, BoneSnapshots snapshots) {
        Integer max = renderPassInfo.getGeckolibData(DataTickets.MAX_DURABILITY);
        Integer left = renderPassInfo.getGeckolibData(DataTickets.REMAINING_DURABILITY);
        // Missing data or a non-positive max leaves the bones untouched, which also keeps the
        // division below from dividing by zero.
        if (max == null || left == null || max <= 0) return;

        float spent = 1.0f - (left / (float) max); // Fraction of durability already used up
        // X scale runs from 0.4 on a fresh item to 2.6 when spent reaches 1; with 30 of 40 left,
        // spent is 0.25 and the scale is 0.4 + 0.55 = 0.95.
        snapshots.ifPresent("ash", b -> b.setScaleX(0.4f + 2.2f * spent));
    }
}
