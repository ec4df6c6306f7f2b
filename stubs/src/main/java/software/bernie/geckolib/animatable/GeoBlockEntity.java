// Stand-in for GeckoLib's GeoBlockEntity: an animated block entity.
package software.bernie.geckolib.animatable;

public interface GeoBlockEntity extends GeoAnimatable {
    /** Plays a triggerable animation of the named controller; a block entity has one manager, id 0. */
    default void triggerAnim(String controllerName, String animName) {
        // This stub always triggers locally; GeckoLib, called on a server, sends the trigger to
        // clients instead.
        getAnimatableInstanceCache().getManagerForId(0).tryTriggerAnimation(controllerName, animName);
    }
}
