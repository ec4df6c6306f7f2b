// Stand-in for GeckoLib's DefaultedBlockGeoModel: a block model in GeckoLib's default layout.
package software.bernie.geckolib.model;

import net.minecraft.class_2960;
import software.bernie.geckolib.animatable.GeoAnimatable;

public class DefaultedBlockGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    public DefaultedBlockGeoModel(class_2960 path) { super("block", path); }
}
