package com.dalmetia.hemp.block.entity;

import com.dalmetia.hemp.Grade;
import com.dalmetia.hemp.HempConfig;
import com.dalmetia.hemp.ModBlockEntities;
import com.dalmetia.hemp.ModItems;
import com.dalmetia.hemp.Strain;
import com.dalmetia.hemp.block.CuringJarBlock;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The curing jar: holds dried buds of a single strain and ages them. Same-strain
 * refills are accepted; a different strain is refused.
 *
 * <p>While the jar is burped regularly, each cured day raises the grade by one
 * (at most two per fill, never above 4). A jar left un-burped for a day builds
 * pressure (shown by the {@code BURP} block state); after two days without a
 * burp it loses a grade.
 *
 * <p>{@link GeoBlockEntity}: the lid idles, plays the {@code pressure} loop once
 * the jar needs a burp, and plays the one-shot {@code burp} trigger when burped.
 */
public class CuringJarBlockEntity extends class_2586 implements GeoBlockEntity {
    /** Lid at rest. */
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.curing_jar.idle");
    /** Left too long un-burped: the lid bulge loop. */
    private static final RawAnimation PRESSURE = RawAnimation.begin().thenLoop("animation.curing_jar.pressure");
    /** Lid burped: one pulse via the {@code burp} trigger. */
    private static final RawAnimation BURP = RawAnimation.begin().thenPlay("animation.curing_jar.burp");

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    /** Buds the jar holds. */
    public static final int CAPACITY = 16;
    /** A jar-day in game ticks. */
    public static final int DAY = 24000;

    /**
     * Strain state index; 0 marks an empty jar, so real strains must have nonzero indices.
     */
    private int strain; // 0 = empty
    private int count;
    private int grade = Grade.B; // grade the buds leave with; reset to B when the jar is emptied
    private int bonus; // grade points earned by aging in this fill (0..2)
    /**
     * Cure progress in ticks, scaled by the configured curing speed; a full day is DAY.
     */
    private int cureTicks;
    /**
     * Ticks since the last burp, counted in steps of 20 while the jar holds buds.
     */
    private int sinceBurp;

    public CuringJarBlockEntity(class_2338 pos, class_2680 state) { super(ModBlockEntities.CURING_JAR, pos, state); }

    /** Buds in the jar — for the fill-level model + the HUD. */
    public int count() { return count; }

    /** The strain's state index, or 0 when empty. */
    public int strain() { return strain; }
    /** The grade the buds take when they leave. */
    public int grade() { return grade; }
    /** Grade points gained by aging in this fill (0..2). */
    public int days() { return bonus; }

    /** True when the jar has gone un-burped past the pressure point → its lid should bulge. */
    public boolean needsBurp() { return count > 0 && sinceBurp >= DAY; }

    /**
     * Fill the jar: a strain only joins its own jar, and the jar grades to the
     * LOWER of what's in and what arrives. Aging restarts. Returns the unit count taken.
     */
    public int insert(class_1799 stack, Strain s) {
        // A filled jar only accepts its own strain; a different one takes nothing.
        if (strain != 0 && strain != s.stateIndex()) return 0;
        // Take only what fits: with 10 buds inside and a stack of 12, take is 6.
        int take = Math.min(CAPACITY - count, stack.method_7947());
        // A full jar or an empty stack stops here, before any state changes.
        if (take <= 0) return 0;
        int g = Grade.of(stack);
        grade = count == 0 ? g : Math.min(grade, g); // an empty jar takes what arrives, a topped-up one keeps the lower
        strain = s.stateIndex();
        count += take;
        // Any top-up resets aging, so the bonus earned so far is lost.
        bonus = 0; cureTicks = 0; sinceBurp = 0; // fresh batch ages from zero
        sync();
        return take;
    }

    /**
     * Pull all the buds out as graded dried buds, leaving the jar empty.
     * Empty if the jar is.
     */
    public class_1799 extract() {
        // Returns the empty stack rather than building a zero-count one.
        if (count == 0 || strain == 0) return class_1799.field_8037;
        class_1799 out = Grade.set(new class_1799(ModItems.DRIED.get(Strain.fromStateIndex(strain)), count), grade);
        // Clear all counters so the next fill starts like a new jar.
        strain = 0; count = 0; bonus = 0; cureTicks = 0; sinceBurp = 0;
        grade = Grade.B; // empty again
        sync();
        return out;
    }

    /** The player burps the lid: pressure resets (and the lid pulses). */
    public void burp() {
        // Resetting to 0 clears needsBurp, so sync drops the BURP flag and the lid stops bulging.
        sinceBurp = 0;
        sync();
        // Trigger name must match the "burp" triggerable registered on the "lid" controller.
        triggerAnim("lid", "burp"); // one-shot pulse via the controller's trigger
    }

    // === GeckoLib ======================================================

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Lid: pressure loop while the jar needs a burp, else idle;
        // the `burp` trigger plays the one-shot pulse.
        controllers.add(new AnimationController<>("lid", 4, test -> {
            // The client reads the synced block state, not the server fields, to choose the loop.
            class_2680 st = ((CuringJarBlockEntity) test.animatable()).method_11010();
            // Checks that the property exists first, so a state without BURP falls back to idle.
            boolean pressure = st.method_28498(CuringJarBlock.BURP)
                    && st.method_11654(CuringJarBlock.BURP);
            return test.setAndContinue(pressure ? PRESSURE : IDLE);
        }).triggerableAnim("burp", BURP));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return geoCache; }

    // === Logic ==========================================================

    public void serverTick(class_1937 level, class_2338 pos, class_2680 state) {
        // Only ticks with buds inside, and only on game ticks divisible by 20, so each call adds
        // 20 ticks.
        if (count == 0 || level.method_75260() % 20 != 0) return; // runs once a second
        sinceBurp += 20;
        // The floor of 0.05 keeps curing moving even at speed 0: it still adds 1 tick per second.
        // An overdue jar, which no day can pay out, banks no cure time.
        if (sinceBurp < DAY * 3 / 2) cureTicks += Math.round(20 * Math.max(0.05f, HempConfig.INSTANCE.curingSpeed));
        // Each cured day without bloating earns one grade, at most two per fill and never above 4.
        if (sinceBurp < DAY * 3 / 2 && cureTicks >= DAY) {
            // Progress beyond a day is discarded, not carried over.
            cureTicks = 0;
            // A grade-4 jar or one with 2 bonus points still spends its day without gaining.
            if (bonus < 2 && grade < Grade.AAA) {
                grade++;
                bonus++;
            }
        }
        // Two days un-burped: lose a grade and fall back to the pressure point.
        if (sinceBurp >= DAY * 2) {
            // Dropping back to one day means another full day un-burped costs another grade; the
            // cure time banked since is dropped, so that half day can't win the grade back.
            sinceBurp = DAY;
            cureTicks = 0;
            // Grade may fall to 0 but never below.
            if (grade > Grade.C) grade--;
        }
        method_5431();
        sync();
    }

    /**
     * Sync the visual state (strain · fill · burp-flag) to the block state —
     * only writes a changed state.
     */
    private void sync() {
        method_5431();
        // Block state changes are made on the server only; clients get them through the update.
        if (field_11863 == null || field_11863.method_8608()) return;
        class_2680 st = method_11010();
        // Guards against writing jar properties onto a replaced block.
        if (!(st.method_26204() instanceof CuringJarBlock)) return;
        // Rounds the fill level up into 1..4: 1 bud gives 1, 5 gives 2, 16 gives 4.
        int fill = count == 0 ? 0 : Math.max(1, Math.min(4, (count * 4 + CAPACITY - 1) / CAPACITY));
        class_2680 want = st.method_11657(CuringJarBlock.STRAIN, strain)
                .method_11657(CuringJarBlock.FILL, fill).method_11657(CuringJarBlock.BURP, needsBurp());
        // Flag 3 notifies neighbours and sends the change to clients; an unchanged state is
        // skipped.
        if (want != st) field_11863.method_8652(field_11867, want, 3);
    }

    @Override protected void method_11007(class_11372 out) {
        super.method_11007(out);
        out.method_71465("strain", strain); out.method_71465("count", count); out.method_71465("grade", grade);
        out.method_71465("bonus", bonus); out.method_71465("cure", cureTicks); out.method_71465("burp", sinceBurp);
    }

    @Override protected void method_11014(class_11368 in) {
        super.method_11014(in);
        strain = in.method_71424("strain", 0); count = in.method_71424("count", 0);
        // A missing grade tag loads as B, matching an empty jar.
        grade = in.method_71424("grade", Grade.B); bonus = in.method_71424("bonus", 0); cureTicks = in.method_71424("cure", 0);
        sinceBurp = in.method_71424("burp", 0);
    }

    /**
     * Removing the jar with buds in it drops them (graded) rather than
     * destroying them.
     */
    @Override
    public void method_66473(class_2338 pos, class_2680 state) {
        // Client calls and empty jars drop nothing.
        if (field_11863 == null || field_11863.method_8608() || count <= 0 || strain == 0) return; // server-side, real buds only
        class_2248.method_9577(field_11863, pos,
                Grade.set(new class_1799(ModItems.DRIED.get(Strain.fromStateIndex(strain)), count), grade));
        // Zeroing count keeps a second call from dropping the buds again.
        count = 0;
    }

}
