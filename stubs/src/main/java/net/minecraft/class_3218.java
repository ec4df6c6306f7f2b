// Stand-in for the game's ServerWorld (net.minecraft.server.world.ServerWorld), with the host flows that drive it:
// tick(), randomTick(pos), breakBlock(player, pos) and rightClickBlock(player, hand, pos, side).
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;

public class class_3218 extends class_1937 {
    /** Host: a server world with a seeded random. */
    public class_3218(long seed) { super(false, seed); }

    /** spawnParticles: count particles. */
    public void method_65096(class_2394 effect, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particle(effect, count));
    }

    /** getEntitiesByType */
    public <T extends class_1297> List<? extends T> method_18198(class_5575<class_1297, T> filter, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : entities) {
            T t = filter.method_31796(e);
            if (t != null && predicate.test(t)) out.add(t);
        }
        return out;
    }

    /**
     * Host: one game tick. Time + 1, the scheduled ticks now due (in order), every block entity's ticker, every entity's
     * tick, then the END_WORLD_TICK listeners.
     */
    public void tick() {
        time++;
        List<ScheduledTick> due = new ArrayList<>();
        for (ScheduledTick t : scheduled) if (t.due() <= time) due.add(t);
        scheduled.removeAll(due);
        due.sort(Comparator.comparingLong(ScheduledTick::due).thenComparingLong(ScheduledTick::order));
        for (ScheduledTick t : due) {
            class_2680 state = method_8320(t.pos());
            if (state.method_26204() == t.block()) t.block().method_9588(state, this, t.pos(), random);
        }
        // Block entities tick before entities here; the game ticks entities first.
        for (class_2586 be : new ArrayList<>(blockEntities.values())) {
            if (blockEntities.get(be.field_11867) != be) continue;
            class_2680 state = method_8320(be.field_11867);
            if (state.method_26204() instanceof class_2343 provider) runTicker(provider, state, be);
        }
        for (class_1297 e : new ArrayList<>(entities)) if (entities.contains(e)) e.method_5773();
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void runTicker(class_2343 provider, class_2680 state, T be) {
        class_5558<T> ticker = provider.method_31645(this, state, (class_2591<T>) be.method_11017());
        if (ticker != null) ticker.method_31703(this, be.field_11867, state, be);
    }

    /** Host: one random tick for one position; false when its block takes no random ticks. */
    public boolean randomTick(class_2338 pos) {
        class_2680 state = method_8320(pos);
        if (!state.method_26204().method_9542(state)) return false;
        state.method_26204().method_9514(state, this, pos, random);
        return true;
    }

    /**
     * Host: a player breaks the block at pos. Its loot table rolls with BLOCK_STATE, ORIGIN and TOOL (no drops for a
     * creative player), MODIFY_DROPS listeners change the drops, the tool's postMine runs, the block is removed, and the
     * drops land as item entities. Returns the drops.
     */
    public List<class_1799> breakBlock(class_1657 player, class_2338 pos) {
        class_2680 state = method_8320(pos);
        List<class_1799> drops = new ArrayList<>();
        if (state.isAir()) return drops;
        class_1799 tool = player.method_5998(class_1268.field_5808);
        class_5321<class_52> key = state.method_26204().lootTableKey();
        // Drops roll whatever the tool; the game drops nothing when the block needs a tool the
        // player lacks.
        if (!player.method_68878() && key != null) {
            class_47 ctx = new class_47(this).with(class_181.field_1224, state).with(class_181.field_24424, class_243.method_24953(pos))
                    .with(class_181.field_1229, tool);
            drops.addAll(host.Data.lootTable(key).generate(ctx));
            LootTableEvents.MODIFY_DROPS.invoker().modifyLootTableDrops(key, ctx, drops);
        }
        // Runs before removal and even for a creative player; the game removes the block first and
        // skips this in creative.
        if (!tool.method_7960()) tool.method_7909().method_7879(tool, this, state, pos, player);
        method_8652(pos, class_2246.field_10124.method_9564(), 3);
        for (class_1799 drop : drops) class_2248.method_9577(this, pos, drop);
        return drops;
    }

    /**
     * Host: a player right-clicks the side of the block at pos with a hand, in the game's order: the block's
     * onUseWithItem; on PASS_TO_DEFAULT_BLOCK_ACTION in the main hand the block's onUse; if still not accepted, the
     * stack's useOnBlock, unless it cools down. A sneaking player holding anything skips the block.
     */
    public class_1269 rightClickBlock(class_1657 player, class_1268 hand, class_2338 pos, class_2350 side) {
        class_1799 stack = player.method_5998(hand);
        class_2680 state = method_8320(pos);
        class_243 at = class_243.method_24953(pos).method_1031(side.dx * 0.5, side.dy * 0.5, side.dz * 0.5);
        class_3965 hit = new class_3965(at, side, pos, false);
        boolean holding = !player.method_5998(class_1268.field_5808).method_7960() || !player.method_5998(class_1268.field_5810).method_7960();
        if (!(player.method_5715() && holding)) {
            class_1269 r = state.method_26204().method_55765(stack, state, this, pos, player, hand, hit);
            if (r.isAccepted()) return r;
            if (r instanceof class_1269.class_9862 && hand == class_1268.field_5808) {
                class_1269 r2 = state.method_26204().method_55766(state, this, pos, player, hit);
                if (r2.isAccepted()) return r2;
            }
        }
        if (stack.method_7960() || player.method_7357().isCoolingDown(stack)) return class_1269.field_5811;
        return stack.method_7909().method_7884(new class_1838(player, hand, hit));
    }
}
