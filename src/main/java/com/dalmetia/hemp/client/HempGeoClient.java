package com.dalmetia.hemp.client;

import com.dalmetia.hemp.ModBlockEntities;
import com.dalmetia.hemp.item.BongItem;
import com.dalmetia.hemp.item.SmokableItem;

import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_5616;
import net.minecraft.class_7923;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.model.DefaultedBlockGeoModel;
import software.bernie.geckolib.renderer.GeoBlockRenderer;
import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * The client side of the GeckoLib parts: the item renderers of the smokables and bongs, and the
 * block entity renderers of the curing jar and the lab machines.
 */
@Environment(EnvType.CLIENT)
public final class HempGeoClient {

    private HempGeoClient() {}

    /**
     * Hooks and block renderers are set up once here; nothing else in this class is called from
     * outside.
     */
    public static void init() {
        // The items only hold these hooks; the renderers live here so that the items stay free of
        // client classes. Each item's model files are named after its registry id.
        SmokableItem.renderHook = item -> provider(() -> new SmokeFxRenderer<SmokableItem>(class_7923.field_41178.method_10221(item)));
        BongItem.renderHook = item -> provider(() -> new SmokeFxRenderer<BongItem>(class_7923.field_41178.method_10221(item)));

        // Only these four block entity types get a GeckoLib block renderer here.
        geoBlock(ModBlockEntities.CURING_JAR);
        geoBlock(ModBlockEntities.GRINDER);
        geoBlock(ModBlockEntities.PRESS);
        geoBlock(ModBlockEntities.SPLICER);
    }

    // The renderer is built on first use and then kept, so one item has one renderer.
    private static GeoRenderProvider provider(Supplier<GeoItemRenderer<?>> factory) {
        return new GeoRenderProvider() {
            private GeoItemRenderer<?> renderer;

            @Override
            public GeoItemRenderer<?> getGeoItemRenderer() {
                // Each provider builds its own renderer, so a second provider for the same item
                // builds a second one.
                if (renderer == null) renderer = factory.get();
                return renderer;
            }
        };
    }

    // The model files are named after the block entity type's id, which is also its block's.
    private static <T extends class_2586 & GeoAnimatable> void geoBlock(class_2591<T> type) {
        class_2960 id = class_7923.field_41181.method_10221(type);
        // The id is captured once at registration, and each renderer built from this context
        // reuses it.
        class_5616.method_32144(type, ctx -> new GeoBlockRenderer<>(new DefaultedBlockGeoModel<>(id)));
    }
}
