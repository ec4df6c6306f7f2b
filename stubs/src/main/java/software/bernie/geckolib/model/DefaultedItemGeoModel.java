// Stand-in for GeckoLib's DefaultedItemGeoModel: an item model in GeckoLib's default layout.
package software.bernie.geckolib.model;

import net.minecraft.class_2960;
import software.bernie.geckolib.animatable.GeoAnimatable;

public class DefaultedItemGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    public DefaultedItemGeoModel(class_2960 path) { super("item", path); }
}
