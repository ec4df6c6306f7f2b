package com.dalmetia.hemp;

import com.mojang.serialization.Codec;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

/** Player tolerance: raised by consumption, halving effects at full tolerance.
 *  Decays by one point every DECAY_TICKS.*/
public final class Tolerance {

    public static final int MAX = 100;
    /**
     * At 600 ticks per point, a full 100 points drains in 60000 ticks.
     */
    private static final int DECAY_TICKS = 600; //30 seconds per point decayed

    /**
     * Both attachments persist and survive death, so tolerance is not reset by respawning.
     */
    public static final AttachmentType<Integer> LEVEL = AttachmentRegistry
            .create(HempMod.id("tolerance"), b -> b.persistent(Codec.INT)
                    .initializer(() -> 0).copyOnDeath());
    public static final AttachmentType<Long> LAST_UPDATE = AttachmentRegistry
            .create(HempMod.id("tolerance_time"), b -> b.persistent(Codec.LONG)
                    .initializer(() -> 0L).copyOnDeath());

    private Tolerance() {
    }

    public static void init() {
        //forces class loading so the attachment types get registered
    }

    /** Decayed tolerance level now.*/
    public static int get(class_1309 e) {
        int level = e.getAttachedOrElse(LEVEL, 0);
        if (level <= 0) return 0;
        long now = e.method_73183().method_75260();
        // With no timestamp, the current time is used, so nothing decays yet.
        long last = e.getAttachedOrElse(LAST_UPDATE, now);
        // Decay is computed lazily from elapsed ticks rather than ticked down; a clock behind the
        // stored time yields no decay rather than growth.
        int decayed = (int) Math.max(0L, (now - last) / DECAY_TICKS);
        return Math.max(0, level - decayed);
    }

    /**
     * The level is clamped to 0..MAX, and the timestamp resets so that decay restarts from this
     * value.
     */
    private static void set(class_1309 e, int level) {
        e.setAttached(LEVEL, Math.max(0, Math.min(MAX, level)));
        e.setAttached(LAST_UPDATE, e.method_73183().method_75260());
    }

    /** Effect multiplier (1.0 at none, 0.5 at full tolerance).*/
    public static float multiplier(class_1309 e) {
        if (!HempConfig.INSTANCE.tolerance || !(e instanceof class_1657)) return 1f;
        // Linear scale: at 40 tolerance, 1 - 0.5 * 40 / 100 = 0.8; at MAX it is 0.5.
        return 1f - 0.5f * get(e) / MAX;
    }

    /** Build tolerance by this amount, with threshold warnings for players.*/
    public static void build(class_1309 e, int amount) {
        if (!HempConfig.INSTANCE.tolerance || !(e instanceof class_1657 p)) return;
        int before = get(e);
        int after = Math.min(MAX, before + amount);
        set(e, after);
        // At most one warning per call; a jump from below 50 to 85 or more shows only the first
        // message.
        if (before < 50 && after >= 50) {
            HighHandler.message(p, "message.freaks_hemp.tolerance_building");
        } else if (before < 85 && after >= 85) {
            HighHandler.message(p, "message.freaks_hemp.tolerance_high");
        }
    }

    /** Remove tolerance by this amount.*/
    public static void reduce(class_1309 e, int amount) {
        set(e, get(e) - amount);
    }
}
