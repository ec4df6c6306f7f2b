// Stand-in for GeckoLib's AnimationTest: what a controller's handler is given each frame.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public record AnimationTest<T extends GeoAnimatable>(T animatable, AnimationController<T> controller) {
    public PlayState setAndContinue(RawAnimation animation) {
        controller.setAnimation(animation);
        return PlayState.CONTINUE;
    }
}
