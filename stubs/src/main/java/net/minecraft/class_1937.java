// Stand-in for the game's World (net.minecraft.world.World): block states by position (air elsewhere), block entities,
// scheduled ticks, a seeded random, game time, entities, and the particles and sounds it was asked for.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 implements class_4538 {
    public record Particle(class_2394 effect, int count) {
    }

    public record Sound(class_3414 sound) {
    }

    record ScheduledTick(class_2338 pos, class_2248 block, long due, long order) {
    }

    private final boolean client;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    final List<ScheduledTick> scheduled = new ArrayList<>();
    private long tickOrder;
    final List<class_1297> entities = new ArrayList<>();
    final class_5819 random;
    long time;
    /** What was spawned or played here, in order, for a test to read. */
    public final List<Particle> particles = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();

    /** Host: a world, client or server side, with a seeded random. */
    public class_1937(boolean client, long seed) {
        this.client = client;
        this.random = new class_5819(seed);
    }

    public boolean method_8608() { return client; }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 s = states.get(pos);
        return s == null ? class_2246.field_10124.method_9564() : s;
    }

    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    public class_3610 method_8316(class_2338 pos) {
        return method_8320(pos).method_27852(class_2246.field_10382) ? class_3610.WATER : class_3610.EMPTY;
    }

    /**
     * Sets a state. Another block: the old block hears it was replaced, its block entity gets onBlockReplaced and goes,
     * a block entity provider gets a new one. The same block keeps its block entity, which sees the new state. On the
     * server the new state's onBlockAdded runs for every change.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // The flags are ignored here: unlike Minecraft, no neighbour or shape updates run.
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        if (state.isAir()) states.remove(pos);
        else states.put(pos, state);
        class_2586 be = blockEntities.get(pos);
        if (old.method_26204() != state.method_26204()) {
            if (!client) old.method_26204().onReplaced(old, this, pos, state);
            if (be != null) {
                blockEntities.remove(pos);
                be.method_66473(pos, old);
            }
            if (state.method_26204() instanceof class_2343 provider && method_8320(pos) == state) {
                class_2586 made = provider.method_10123(pos, state);
                if (made != null) {
                    if (!made.method_11017().method_20526(state))
                        throw new IllegalStateException(made.getClass().getSimpleName() + " does not belong to " + state.method_26204());
                    made.field_11863 = this;
                    blockEntities.put(pos, made);
                }
            }
        } else if (be != null) {
            be.cachedState = state;
        }
        if (!client && method_8320(pos) == state) state.method_26204().method_9615(state, this, pos, old, false);
        return true;
    }

    public class_5819 method_8409() { return random; }

    public long method_75260() { return time; }

    /** scheduleBlockTick: the block's scheduledTick runs after delay ticks if the block is still there (one per block and position). */
    public void method_64310(class_2338 pos, class_2248 block, int delay) {
        for (ScheduledTick t : scheduled) if (t.pos().equals(pos) && t.block() == block) return;
        scheduled.add(new ScheduledTick(pos, block, time + delay, tickOrder++));
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(sound));
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(sound));
    }

    public void method_45446(class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        method_8396(null, pos, sound, category, volume, pitch);
    }

    /** addParticle: one particle (kept as count 1). */
    public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        // Kept on both sides here; in Minecraft only a client world shows particles, and a server
        // world drops them.
        particles.add(new Particle(effect, 1));
    }

    /** emitGameEvent: nothing here listens for game events. */
    public void method_33596(class_1297 entity, class_5712 event, class_2338 pos) {
    }

    /** getNonSpectatingEntities */
    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        return method_8390(type, box, e -> !e.method_7325());
    }

    /** getEntitiesByClass: entities of the class whose bounding box meets the box. */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : entities) {
            if (type.isInstance(e) && e.method_5829().method_994(box) && filter.test(type.cast(e))) out.add(type.cast(e));
        }
        return out;
    }

    /** raycast: the first non-air block along the ray (water only when the context takes fluids), else a miss. */
    public class_3965 method_17742(class_3959 ctx) {
        class_243 d = ctx.end.method_1031(-ctx.start.field_1352, -ctx.start.field_1351, -ctx.start.field_1350);
        class_2338 prev = class_2338.method_49638(ctx.start);
        // Samples 20 points per block of ray, so a 4.5-block ray takes 90 steps. Any non-air block
        // counts as a full cube, while Minecraft traces the actual block shapes.
        int steps = (int) Math.ceil(Math.sqrt(d.field_1352 * d.field_1352 + d.field_1351 * d.field_1351 + d.field_1350 * d.field_1350) * 20);
        for (int i = 0; i <= steps; i++) {
            class_243 p = ctx.start.method_35590(ctx.end, steps == 0 ? 0 : (double) i / steps);
            class_2338 bp = class_2338.method_49638(p);
            class_2680 s = method_8320(bp);
            boolean water = s.method_27852(class_2246.field_10382);
            if (!s.isAir() && (!water || ctx.fluids != class_3959.class_242.field_1348))
                return new class_3965(p, face(prev, bp), bp, bp.equals(prev) && i == 0);
            prev = bp;
        }
        return class_3965.method_17778(ctx.end, class_2350.field_11036, class_2338.method_49638(ctx.end));
    }

    private static class_2350 face(class_2338 from, class_2338 to) {
        for (class_2350 d : class_2350.values())
            if (to.method_10093(d).equals(from)) return d;
        return class_2350.field_11036;
    }

    /** Host: adds an entity to this world. */
    public boolean spawnEntity(class_1297 entity) {
        if (entities.contains(entity)) return false;
        return entities.add(entity);
    }

    /** Host: takes an entity out of this world. */
    public void removeEntity(class_1297 entity) { entities.remove(entity); }

    /** Host: the entities in this world, in the order they came. */
    public List<class_1297> entities() { return Collections.unmodifiableList(entities); }
}
