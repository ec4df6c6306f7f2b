// Stand-in for GeckoLib's AnimationController: runs its handler each frame and plays what it sets or what is triggered.
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    @FunctionalInterface
    public interface AnimationStateHandler<T extends GeoAnimatable> {
        PlayState handle(AnimationTest<T> test);
    }

    private final String name;
    private final AnimationStateHandler<T> handler;
    private final Map<String, RawAnimation> triggerables = new HashMap<>();
    private RawAnimation current, triggered;
    private double now, startedAt = Double.NaN; // seconds; NaN: a triggered animation starts at the next frame

    /**
     * transitionTicks is ignored in this stub, unlike GeckoLib, which blends into each new
     * animation over that many ticks.
     */
    public AnimationController(String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public AnimationController<T> triggerableAnim(String animName, RawAnimation animation) {
        triggerables.put(animName, animation);
        return this;
    }

    public String getName() { return name; }

    public RawAnimation getCurrentRawAnimation() { return current; }

    /** Plays the triggerable animation over the handler's until it ends; false when none has that name. */
    public boolean tryTriggerAnimation(String animName) {
        RawAnimation a = triggerables.get(animName);
        if (a == null) return false;
        current = triggered = a;
        startedAt = Double.NaN;
        return true;
    }

    void setAnimation(RawAnimation animation) {
        if (current == null || !current.getAnimationStages().equals(animation.getAnimationStages())) {
            current = animation;
            startedAt = now;
        }
    }

    /** Host: one frame at the given time; lengths are the model's animations (name to seconds). */
    @SuppressWarnings("unchecked")
    public void process(GeoAnimatable animatable, double seconds, Map<String, Double> lengths) {
        now = seconds;
        if (triggered != null) {
            if (Double.isNaN(startedAt)) startedAt = seconds;
            if (seconds - startedAt < length(triggered, lengths)) return;
            triggered = null;
        }
        if (handler.handle(new AnimationTest<>((T) animatable, this)) == PlayState.STOP) current = null;
        if (current != null) length(current, lengths);
    }

    /** Seconds until the animation ends (infinite with a looped stage); fails on a name the model lacks. */
    private static double length(RawAnimation animation, Map<String, Double> lengths) {
        double total = 0;
        for (RawAnimation.Stage s : animation.getAnimationStages()) {
            Double l = lengths.get(s.animationName());
            if (l == null) throw new IllegalStateException("No animation " + s.animationName() + " in the model");
            total += s.loop() ? Double.POSITIVE_INFINITY : l;
        }
        return total;
    }
}
