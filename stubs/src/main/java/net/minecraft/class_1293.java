// Stand-in for the game's StatusEffectInstance (net.minecraft.entity.effect.StatusEffectInstance): an effect, its time and level.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> type;
    private int duration;
    private int amplifier;

    public class_1293(class_6880<class_1291> type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    /** Ambient, particles and icon play no part in the stand-in. */
    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this(type, duration, amplifier);
    }

    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this(type, duration, amplifier);
    }

    public class_1293(class_1293 other) {
        this(other.type, other.duration, other.amplifier);
    }

    /** Host: getEffectType */
    public class_6880<class_1291> getEffectType() { return type; }

    public int method_5584() { return duration; }

    public int method_5578() { return amplifier; }

    /**
     * Host: merges a new instance of the same effect into this one: a higher amplifier takes over (with its time), the
     * same amplifier takes the longer time. True when something changed.
     */
    boolean upgrade(class_1293 other) {
        // Unlike the game, which keeps a weaker longer instance as a hidden effect to resume
        // later, the weaker one is dropped here.
        if (other.amplifier > amplifier || other.amplifier == amplifier && other.duration > duration) {
            amplifier = other.amplifier;
            duration = other.duration;
            return true;
        }
        return false;
    }

    /** Host: one tick on the entity: the update effect when the effect says so (server only), then one tick less. False when over. */
    boolean update(class_1309 entity) {
        if (duration <= 0) return false;
        class_1291 effect = type.value();
        if (entity.method_73183() instanceof class_3218 world && effect.method_5552(duration, amplifier)
                && !effect.method_5572(world, entity, amplifier)) return false;
        return --duration > 0;
    }

    @Override
    public String toString() {
        return type + " x" + (amplifier + 1) + ", " + duration + " ticks";
    }
}
