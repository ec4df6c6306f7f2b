// Stand-in for GeckoLib's AnimatableManager: the controllers of one animated instance.
package software.bernie.geckolib.animatable.manager;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationController;

public class AnimatableManager {
    private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

    /** Registers the animatable's controllers, once, when the manager is made. */
    public AnimatableManager(GeoAnimatable animatable) { animatable.registerControllers(new ControllerRegistrar(controllers)); }

    public Map<String, AnimationController<?>> getAnimationControllers() { return Collections.unmodifiableMap(controllers); }

    public void tryTriggerAnimation(String controllerName, String animName) {
        AnimationController<?> c = controllers.get(controllerName);
        if (c != null) c.tryTriggerAnimation(animName);
    }

    /** Host: one animation frame of every controller at the given time, against the model's animation lengths. */
    public void process(GeoAnimatable animatable, double seconds, Map<String, Double> lengths) {
        for (AnimationController<?> c : controllers.values()) c.process(animatable, seconds, lengths);
    }

    public static final class ControllerRegistrar {
        private final Map<String, AnimationController<?>> controllers;

        private ControllerRegistrar(Map<String, AnimationController<?>> controllers) { this.controllers = controllers; }

        public ControllerRegistrar add(AnimationController<?> controller) {
            if (controllers.putIfAbsent(controller.getName(), controller) != null)
                throw new IllegalArgumentException("Duplicate controller " + controller.getName());
            return this;
        }
    }
}
