package com.dalmetia.hemp.block.entity;

import com.dalmetia.hemp.Grade;
import com.dalmetia.hemp.ModBlockEntities;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

/**
 * Shared base: a machine block that carries a {@code Grade} from its inputs
 * through to its output.
 *
 * Stores the raw grade (-1 = unset) in NBT.
 * Exposes:
 *   - {@link #add} — fold in the grade of an inserted item
 *     ({@code firstLoad} = the first ingredient replaces; later ingredients keep the minimum).
 *   - {@link #get} — read the machine grade without clearing it.
 *   - {@link #clear} — reset the grade on export.
 */
public class GradeHolderBlockEntity extends class_2586 {

    /** -1 = unset; else the machine's raw grade (use {@code grade()} for the effective one). */
    private int grade = -1;

    /**
     * The public constructor uses the plain GRADE_HOLDER type; subclasses pass their own type.
     */
    public GradeHolderBlockEntity(class_2338 pos, class_2680 state) { this(ModBlockEntities.GRADE_HOLDER, pos, state); }

    /**
     * Subclasses such as the grinder supply their own block entity type here.
     */
    protected GradeHolderBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    /** Effective machine grade (1 if unset). */
    public int grade() { return grade < 0 ? Grade.B : grade; }

    /**
     * Fold an inserted item's grade in: the first load (or an unset grade) takes
     * the item's grade, later loads keep the lower one.
     */
    public void addGrade(class_1799 inserted, boolean firstLoad) {
        int g = Grade.of(inserted);
        // An unset grade of -1 is treated as a first load, so it never wins the minimum.
        grade = (firstLoad || grade < 0) ? g : Math.min(grade, g);
        // Marks the entity dirty so the new grade is saved.
        method_5431();
    }

    /** Reset the grade to unset — call once as the machine hands the item off. */
    public void clearGrade() { grade = -1; method_5431(); }

    /**
     * Stores the raw value, including -1 for unset.
     */
    @Override protected void method_11007(class_11372 o) { super.method_11007(o); o.method_71465("grade", grade); }

    /**
     * A missing tag loads as -1, so grade() reports 1.
     */
    @Override protected void method_11014(class_11368 i) { super.method_11014(i); grade = i.method_71424("grade", -1); }

    // === Static convenience helpers ===
    /**
     * Look up the grade holder and fold in the inserted item's grade — no-op if the
     * block entity is missing/wrong-type.
     */
    public static void add(class_1937 level, class_2338 pos, class_1799 inserted, boolean firstLoad) {
        // A missing or other block entity is silently skipped.
        if (level.method_8321(pos) instanceof GradeHolderBlockEntity be) be.addGrade(inserted, firstLoad);
    }

    /** Read the held grade without clearing it; 1 if there is no grade holder. */
    public static int get(class_1937 level, class_2338 pos) {
        // Falls back to 1, the same value an unset holder reports.
        return level.method_8321(pos) instanceof GradeHolderBlockEntity be ? be.grade() : Grade.B;
    }

    /** Clear grade after export — no-op if the block entity is missing/wrong-type. */
    public static void clear(class_1937 level, class_2338 pos) {
        // Clearing also marks the entity dirty through clearGrade.
        if (level.method_8321(pos) instanceof GradeHolderBlockEntity be) be.clearGrade();
    }
}
