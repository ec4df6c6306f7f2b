// Stand-in for GeckoLib's AutoGlowingGeoLayer: a pass for the texture's _glowmask sibling.
package software.bernie.geckolib.renderer.layer.builtin;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class AutoGlowingGeoLayer implements GeoRenderLayer {
    public AutoGlowingGeoLayer(GeoItemRenderer<?> renderer) {}

    /** Nothing to draw when the model ships no glowmask. */
    @Override
    public class_1921 renderType(class_2960 texture) {
        class_2960 mask = class_2960.method_60655(texture.namespace(), texture.path().replace(".png", "_glowmask.png"));
        return GeoModel.exists(mask) ? new class_1921() : null;
    }
}
