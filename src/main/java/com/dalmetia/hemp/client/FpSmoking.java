package com.dalmetia.hemp.client;

import com.dalmetia.hemp.FirstPersonArm;
import com.dalmetia.hemp.FpCue;
import com.dalmetia.hemp.ModItems;
import com.dalmetia.hemp.ModTags;
import com.dalmetia.hemp.item.BongItem;
import com.dalmetia.hemp.item.SmokableItem;
import com.dalmetia.hemp.item.VapePenItem;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_4587;
import net.minecraft.class_742;
import net.minecraft.class_7833;

/**
 * The first-person smoking animations that ItemInHandRendererMixin draws: which one is playing,
 * how far along it is, and how each of its tracks (hand, lighter, flame) is posed.
 */
@Environment(EnvType.CLIENT)
public final class FpSmoking {

    /**
     * Each animation's length in ticks and the tracks it poses. The use-driven lengths match the
     * items' use times (SmokableItem 25 to light and 32 a hit, BongItem 40, VapePenItem 24), so
     * the animation ends with the use.
     */
    @Environment(EnvType.CLIENT)
    public enum Anim {
        /**
         * The order of tracks does not matter; has only tests whether a track is in the list.
         */
        LIGHT(25, null, "hand", "lighter", "flame"),
        HIT_JOINT(32, null, "hand", "flame"),
        HIT_BONG(40, null, "hand"),
        HIT_VAPE(24, null, "hand"),
        WATER_POUR(30, FpCue.WATER_POUR, "hand"),
        SPRAY(14, FpCue.SPRAY, "hand"),
        SNIP(10, FpCue.SNIP, "hand"),
        INSPECT(30, FpCue.INSPECT, "hand"),
        // Shorter than the lighter's 20-tick cooldown, so a flick ends before the next can start.
        LIGHTER_FLICK(16, FpCue.LIGHTER_FLICK, "hand", "flame");

        final int ticks;
        final String cue; // the FpCue name that plays it, null for the use-driven ones
        private final List<String> tracks;

        Anim(int ticks, String cue, String... tracks) {
            this.ticks = ticks;
            this.cue = cue;
            this.tracks = List.of(tracks);
        }

        public boolean has(String track) {
            return tracks.contains(track);
        }

        /**
         * The caller must pass a non-null name. Use-driven animations have a null cue, so they
         * never match here. An unknown name gives null.
         */
        static Anim forCue(String name) {
            for (Anim a : values()) {
                if (name.equals(a.cue)) return a;
            }
            return null;
        }
    }

    /**
     * What is playing: the hand that holds the prop, the animation, the prop and the progress
     * (0 to 1) its tracks are posed at. The player is kept for FirstPersonArm's grip ramp, which
     * reads the use ticks from it.
     */
    public record State(class_742 player, class_1268 hand, Anim anim, class_1799 stack, float progress) {}

    // One tick is 50 ms; cues are timed by FpCue.startedAt, which is System.nanoTime().
    private static final float NANOS_PER_TICK = 5.0E7f;
    // Blaze powder stands in for the flame: it is drawn small and fully bright at the flame point.
    private static final class_1799 FLAME = new class_1799(class_1802.field_8183);

    private FpSmoking() {}

    /** The animation playing for the player, or null when none is. */
    public static State state(class_742 player, float partialTick) {
        // An item being used wins over any cue.
        if (player.method_6115()) {
            class_1268 hand = player.method_6058();
            class_1799 stack = player.method_5998(hand);
            Anim a = useAnim(stack);
            if (a != null) {
                // Remaining use ticks count down from the use length; partialTick fills the frames
                // between two ticks.
                float elapsed = a.ticks - player.method_6014() + partialTick;
                return new State(player, hand, a, stack, clamp01(elapsed / a.ticks));
            }
        }
        // FpCue writes name last, so reading it first gives the hand and start of that same cue.
        String cue = FpCue.name;
        Anim a = cue == null ? null : Anim.forCue(cue);
        if (a == null) return null;
        class_1268 hand = FpCue.hand;
        // Worked example: a cue started 300 ms ago gives 6 ticks, which puts LIGHTER_FLICK at 6 /
        // 16 = 0.375.
        float elapsed = (System.nanoTime() - FpCue.startedAt) / NANOS_PER_TICK;
        if (elapsed < 0 || elapsed >= a.ticks) return null; // the cue is over
        // The stack is read from the hand now, not as it was when the cue started.
        return new State(player, hand, a, player.method_5998(hand), elapsed / a.ticks);
    }

    // An unlit smokable is being lit (the use only starts with an igniter in the other hand), a
    // lit one is hit.
    private static Anim useAnim(class_1799 stack) {
        if (stack.method_7909() instanceof SmokableItem) return SmokableItem.isLit(stack) ? Anim.HIT_JOINT : Anim.LIGHT;
        if (stack.method_7909() instanceof BongItem) return Anim.HIT_BONG;
        if (stack.method_7909() instanceof VapePenItem) return Anim.HIT_VAPE;
        return null;
    }

    /** Poses one track at the state's progress; x offsets and the Y and Z turns are mirrored by side. */
    public static void apply(class_4587 pose, State s, String track, float side) {
        // A track the animation does not list leaves the pose untouched.
        if (!s.anim().has(track)) return;
        float p = s.progress();
        switch (track) {
            case "hand" -> hand(pose, s, p, side);
            case "lighter" -> {
                // The lighter rises from the other side to the prop's tip, stays for the strike and
                // drops back at the end.
                float e = span(p, 0.05f, 0.38f, 0.88f, 1f);
                move(pose, side, 0.3f * e, 0.12f * e, 0.02f * e);
                turnZ(pose, side, -20f * e);
            }
            case "flame" -> {
                // A small flicker, steady in speed whatever the animation's length.
                float t = p * s.anim().ticks;
                move(pose, side, 0.004f * (float) Math.sin(t * 3.1f), 0.006f * (float) Math.sin(t * 2.3f), 0f);
            }
            default -> { }
        }
    }

    private static void hand(class_4587 pose, State s, float p, float side) {
        switch (s.anim()) {
            case HIT_JOINT, HIT_BONG -> {
                FirstPersonArm.Kind kind = FirstPersonArm.kindOf(s.stack());
                if (kind != null) FirstPersonArm.applyFollow(pose, s.player(), s.hand(), kind, side > 0);
                // applyFollow leaves the pose at its rest grip (0.70, -0.46, -1.08) and the mixin then
                // adds the idle item offset (0.56, -0.52, -0.72): the difference lands the prop on the
                // grip target. At frame 0 (this hand not in use) neither moves anything.
                if (kind != null && s.player().method_6115() && s.player().method_6058() == s.hand()) {
                    // This works out to (0.14, 0.06, -0.36).
                    move(pose, side, 0.70f - 0.56f, -0.46f + 0.52f, -1.08f + 0.72f);
                }
            }
            case LIGHT -> {
                // The prop comes up toward the mouth and holds still for the lighter.
                float e = span(p, 0f, 0.3f, 0.9f, 1f);
                move(pose, side, -0.12f * e, 0.1f * e, 0.08f * e);
                pose.method_22907(class_7833.field_40714.rotationDegrees(15f * e));
            }
            case HIT_VAPE -> {
                float e = span(p, 0f, 0.25f, 0.8f, 1f);
                move(pose, side, -0.35f * e, 0.2f * e, 0.3f * e);
                pose.method_22907(class_7833.field_40714.rotationDegrees(25f * e));
            }
            case WATER_POUR -> {
                // Raised, then tipped toward the middle to pour.
                float e = span(p, 0f, 0.25f, 0.75f, 1f);
                move(pose, side, -0.1f * e, 0.08f * e, 0f);
                turnZ(pose, side, 35f * e);
            }
            case SPRAY -> {
                // Two quick pushes forward, one per squeeze.
                float e = span(p, 0f, 0.15f, 0.85f, 1f);
                // The absolute sine peaks twice, at p = 0.25 and p = 0.75, which gives the two
                // squeezes.
                float squeeze = Math.abs((float) Math.sin(p * 2f * (float) Math.PI));
                move(pose, side, 0f, 0.05f * e, -0.06f * squeeze * e);
            }
            case SNIP -> {
                // A single in-and-out that is 0 at both ends, so no easing is needed.
                float e = (float) Math.sin(p * Math.PI);
                move(pose, side, -0.04f * e, 0f, -0.05f * e);
                turnZ(pose, side, -12f * e);
            }
            case INSPECT -> {
                // Brought to the middle and turned to look at it.
                float e = span(p, 0f, 0.2f, 0.8f, 1f);
                move(pose, side, -0.3f * e, 0.12f * e, 0.15f * e);
                turnY(pose, side, 35f * e);
                pose.method_22907(class_7833.field_40714.rotationDegrees(10f * e));
            }
            case LIGHTER_FLICK -> {
                float e = span(p, 0f, 0.2f, 0.7f, 1f);
                // The jerk fills the first 30% of progress and peaks at p = 0.15. After that,
                // clamp01 holds the argument at 1 and the sine at 0.
                float flick = (float) Math.sin(Math.PI * clamp01(p / 0.3f)); // the thumb's jerk
                move(pose, side, -0.08f * e, 0.1f * e + 0.03f * flick, 0f);
                pose.method_22907(class_7833.field_40714.rotationDegrees(-8f * flick));
            }
        }
    }

    /** The flame's size, 0 to 1. */
    public static float flameScale(State s) {
        float p = s.progress();
        return switch (s.anim()) {
            // SmokableItem strikes the lighter at tick 10 of 25 and lights the item at the last
            // tick, as the lighter drops away.
            case LIGHT -> span(p, 0.38f, 0.48f, 0.9f, 1f);
            // HIT_JOINT is only chosen for a lit smokable: its ember glows brightest mid-draw.
            case HIT_JOINT -> 0.4f + 0.6f * (float) Math.sin(Math.PI * p);
            case LIGHTER_FLICK -> span(p, 0.1f, 0.25f, 0.6f, 1f);
            default -> 0f;
        };
    }

    /**
     * Where the flame sits in the prop's frame. x is negative because the callers mirror it back:
     * either way the flame lands 0.1 inward of the item, at its tip.
     */
    public static float[] flamePoint() {
        // A new array is made on every call, so a caller may change it.
        return new float[]{-0.46f, -0.4f, -0.76f};
    }

    public static class_1799 flame() {
        // One shared stack serves every frame; a change to it would show in all of them.
        return FLAME;
    }

    /** The igniter in the other hand, or a lighter to show when that hand holds none. */
    public static class_1799 igniter(class_742 player, class_1268 hand) {
        // The other hand: main gives off, and off gives main.
        class_1799 other = player.method_5998(hand == class_1268.field_5808 ? class_1268.field_5810 : class_1268.field_5808);
        // The fallback lighter is a new stack on each call.
        return other.method_31573(ModTags.IGNITERS) ? other : new class_1799(ModItems.LIGHTER);
    }

    private static void move(class_4587 pose, float side, float x, float y, float z) {
        // Only x is mirrored; y and z are the same for both sides.
        pose.method_46416(side * x, y, z);
    }

    private static void turnY(class_4587 pose, float side, float degrees) {
        pose.method_22907(class_7833.field_40716.rotationDegrees(side * degrees));
    }

    private static void turnZ(class_4587 pose, float side, float degrees) {
        pose.method_22907(class_7833.field_40718.rotationDegrees(side * degrees));
    }

    // Rises smoothly over [a, b] and falls back over [c, d].
    private static float span(float p, float a, float b, float c, float d) {
        return ease((p - a) / (b - a)) * (1f - ease((p - c) / (d - c)));
    }

    private static float ease(float x) {
        x = clamp01(x);
        // Smoothstep: 0 and 1 at the ends with zero slope there, and ease(0.5) = 0.5.
        return x * x * (3f - 2f * x);
    }

    private static float clamp01(float x) {
        return Math.max(0f, Math.min(1f, x));
    }
}
