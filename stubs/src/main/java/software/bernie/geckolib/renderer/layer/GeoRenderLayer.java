// Stand-in for GeckoLib's GeoRenderLayer: an extra pass over a rendered model.
package software.bernie.geckolib.renderer.layer;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

public interface GeoRenderLayer {
    /** The layer this pass draws for the model's texture, or null for none. */
    class_1921 renderType(class_2960 texture);
}
