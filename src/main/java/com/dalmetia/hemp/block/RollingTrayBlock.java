/*
 * Keeps everything loaded onto the tray in four integer block-state properties (paper, strain,
 * amount, extra), with a GradeHolderBlockEntity alongside that holds the grade of the ground
 * material. The held-item handler performs one loading step per click and consumes one item. The
 * bare-hand handler either dumps the contents back out (when sneaking) or turns them into a rolled
 * item through roll and make, then resets the block to its default state. Both paths read the
 * grade holder before clearing it, so the grade travels with the dropped or rolled stack.
 */
package com.dalmetia.hemp.block;

import com.dalmetia.hemp.Grade;
import com.dalmetia.hemp.HighHandler;
import com.dalmetia.hemp.ModItems;
import com.dalmetia.hemp.Strain;
import com.dalmetia.hemp.block.entity.GradeHolderBlockEntity;
import com.dalmetia.hemp.item.SmokableItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2390;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

/**
 * The rolling station. Right-clicking with items loads the tray:
 *   1. a rolling paper or wrap sets what you're building;
 *   2. ground material of one strain is added one at a time (1-4);
 *   3. optionally a kief / hash / wax extra is put on top.
 * Sneak-right-click dumps the loose parts back out. Bare-hand right-click rolls whatever the
 * tray holds, consuming the tray's contents and handing out the rolled item. Joint shapes come
 * from rolling paper, blunt shapes from a wrap; the amount and the extra decide which one.
 */
public class RollingTrayBlock extends class_2248 implements class_2343 {

    /**
     * Values stored in PAPER; 0 means no paper or wrap is loaded yet.
     */
    public static final int PAPER_NONE = 0;
    public static final int PAPER_ROLLING = 1;
    public static final int PAPER_WRAP = 2;

    /**
     * Values stored in EXTRA; each non-zero value maps to one item, both when loading and in
     * dropContents.
     */
    public static final int EXTRA_NONE = 0;
    public static final int EXTRA_KIEF = 1;
    public static final int EXTRA_HASH = 2;
    public static final int EXTRA_WAX = 3;

    public static final class_2758 PAPER = class_2758.method_11867("paper", PAPER_NONE, PAPER_WRAP);
    /**
     * The range 0..values().length gives one more value than there are strains; the loading code
     * treats 0 as "no strain chosen yet".
     */
    public static final class_2758 STRAIN = class_2758.method_11867("strain", 0, Strain.values().length);
    /**
     * The upper bound 4 matches the cap checked before ground material is added, so AMOUNT never
     * leaves its range.
     */
    public static final class_2758 AMOUNT = class_2758.method_11867("amount", 0, 4);
    public static final class_2758 EXTRA = class_2758.method_11867("extra", EXTRA_NONE, EXTRA_WAX);

    /**
     * In sixteenths of a block, the tray spans x 1–15, height 0–2 and z 3–13.
     */
    private static final class_265 SHAPE = class_2248.method_9541(1, 0, 3, 15, 2, 13);

    public RollingTrayBlock(class_4970.class_2251 properties) {
        super(properties);
        // The default state is an empty tray. Every property set here must also be registered in
        // the builder below.
        method_9590(field_10647.method_11664()
                .method_11657(PAPER, PAPER_NONE)
                .method_11657(STRAIN, 0)
                .method_11657(AMOUNT, 0)
                .method_11657(EXTRA, EXTRA_NONE));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Together these make 3 × 5 × 4 = 60 states for each STRAIN value.
        builder.method_11667(PAPER, STRAIN, AMOUNT, EXTRA);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 c) {
        return SHAPE;
    }

    // ---------------------------------------------------------- loading stock

    @Override
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos,
                                      class_1657 player, class_1268 hand, class_3965 hit) {
        // Stays null when the held item fits no free slot, which selects the pass-through result
        // further down.
        class_2680 newState = null;
        // No order is enforced between paper, ground and extra; each can be loaded first. A second
        // paper, wrap or extra skips these branches and reaches the ground lookup below.
        if (state.method_11654(PAPER) == PAPER_NONE && stack.method_31574(ModItems.ROLLING_PAPER)) {
            newState = state.method_11657(PAPER, PAPER_ROLLING);
        } else if (state.method_11654(PAPER) == PAPER_NONE && stack.method_31574(ModItems.BLUNT_WRAP)) {
            newState = state.method_11657(PAPER, PAPER_WRAP);
        } else if (state.method_11654(EXTRA) == EXTRA_NONE && stack.method_31574(ModItems.KIEF)) {
            newState = state.method_11657(EXTRA, EXTRA_KIEF);
        } else if (state.method_11654(EXTRA) == EXTRA_NONE && stack.method_31574(ModItems.HASH)) {
            newState = state.method_11657(EXTRA, EXTRA_HASH);
        } else if (state.method_11654(EXTRA) == EXTRA_NONE && stack.method_31574(ModItems.HEMP_WAX)) {
            newState = state.method_11657(EXTRA, EXTRA_WAX);
        } else {
            // ground material: add one more of the same strain, up to four
            Strain strain = ModItems.strainOf(stack, ModItems.GROUND);
            // If the stack is not ground material, newState stays null and the click passes
            // through.
            if (strain != null) {
                int current = state.method_11654(STRAIN);
                // Rejects mixing: with strain index 2 on the tray, ground of index 3 gets a
                // message and is not consumed.
                if (current != 0 && current != strain.stateIndex()) {
                    HighHandler.message(player, "message.freaks_hemp.tray_one_strain");
                    return class_1269.field_5814;
                }
                // At four portions the tray refuses more; another increment would leave AMOUNT's
                // 0..4 range.
                if (state.method_11654(AMOUNT) >= 4) {
                    HighHandler.message(player, "message.freaks_hemp.tray_full");
                    return class_1269.field_5814;
                }
                // For example, a tray holding 2 portions of index 1 becomes 3 portions of index 1.
                newState = state.method_11657(STRAIN, strain.stateIndex())
                        .method_11657(AMOUNT, state.method_11654(AMOUNT) + 1);
                // The grade is recorded only on the server, and from the stack before the shrink
                // below. The last argument is true only for the first portion on an empty tray.
                if (!level.method_8608()) {
                    GradeHolderBlockEntity.add(level, pos, stack, current == 0);
                }
            }
        }
        if (newState == null) {
            // This is the same result SpaceCakeBlock returns so that a held-item click falls
            // through to its bare-hand handler.
            return class_1269.field_52423;
        }
        // One item is consumed per successful load, unless method_68878 reports true for the
        // player.
        if (!player.method_68878()) {
            stack.method_7934(1);
        }
        // Flag 3 both notifies neighbours and sends the change to clients.
        level.method_8652(pos, newState, 3);
        // The null player makes the sound play for everyone nearby, including the clicker.
        level.method_8396(null, pos, class_3417.field_17611, class_3419.field_15245, 0.5f, 1.6f);
        return class_1269.field_5812;
    }

    // ---------------------------------------------------------- rolling / dumping stock

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos,
                                      class_1657 player, class_3965 hit) {
        int paper = state.method_11654(PAPER);
        int amount = state.method_11654(AMOUNT);
        int extra = state.method_11654(EXTRA);
        // An empty tray does nothing, either for dumping or for rolling.
        if (paper == PAPER_NONE && amount == 0 && extra == EXTRA_NONE) {
            return class_1269.field_5811;
        }
        // The client reports success without acting; all dumping and rolling happens on the
        // server.
        if (!(level instanceof class_3218 server)) {
            return class_1269.field_5812;
        }
        if (player.method_5715()) {
            // dropContents must run before clear, because it reads the grade for the ground stack
            // it drops.
            dropContents(level, pos, state);
            GradeHolderBlockEntity.clear(level, pos);
            level.method_8652(pos, method_9564(), 3);
            return class_1269.field_5812;
        }
        // Rolling needs both a paper or wrap and at least one portion; an extra alone is not
        // enough.
        if (paper == PAPER_NONE || amount == 0) {
            HighHandler.message(player, "message.freaks_hemp.tray_needs");
            return class_1269.field_5812;
        }
        Strain strain = Strain.fromStateIndex(state.method_11654(STRAIN));
        class_1799 rolled = roll(paper, amount, extra, strain);
        // The grade is copied onto the result before the holder is cleared. On null, the holder is
        // kept so the tray can still be topped up.
        if (rolled != null) {
            Grade.set(rolled, GradeHolderBlockEntity.get(level, pos));
            GradeHolderBlockEntity.clear(level, pos);
        }
        // An unrollable combination leaves the tray and its grade untouched and shows a hint
        // chosen by the paper type.
        if (rolled == null) {
            HighHandler.message(player, paper == PAPER_ROLLING ? "message.freaks_hemp.tray_hint_paper"
                    : "message.freaks_hemp.tray_hint_wrap");
            return class_1269.field_5812;
        }
        // If the inventory can't take the item, it is dropped one block above the tray.
        if (!player.method_31548().method_7394(rolled)) {
            method_9577(level, pos.method_10084(), rolled);
        }
        // The reset consumes all of the tray's contents in one step.
        level.method_8652(pos, method_9564(), 3);
        level.method_8396(null, pos, class_3417.field_17481, class_3419.field_15245, 1.0f, 1.1f);
        level.method_8396(null, pos, class_3417.field_17481, class_3419.field_15245, 0.8f, 1.5f);
        // Twelve dust particles, tinted with the strain's band colour, spread 0.25/0.05/0.15
        // around a point just above the tray centre, with speed 0.
        server.method_65096(new class_2390(strain.bandColor, 1.0f),
                pos.method_10263() + 0.5, pos.method_10264() + 0.2, pos.method_10260() + 0.5, 12, 0.25, 0.05, 0.15, 0);
        // The true argument shows the message as an overlay rather than in chat.
        player.method_7353(class_2561.method_43469("message.freaks_hemp.tray_rolled",
                rolled.method_7964()), true);
        return class_1269.field_5812;
    }

    /** What the tray holds mapped to an item; null = combination not rollable. */
    private static class_1799 roll(int paper, int amount, int extra, Strain strain) {
        // Wax counts as kief on paper and as hash on a wrap. For example, a wrap with 2 portions
        // and wax yields a caviar blunt.
        if (extra == EXTRA_WAX) {
            extra = paper == PAPER_ROLLING ? EXTRA_KIEF : EXTRA_HASH;
        }
        if (paper == PAPER_ROLLING) {
            if (extra == EXTRA_HASH) {
                // Paper with hash rolls nothing.
                return null;
            }
            if (extra == EXTRA_KIEF) {
                // Paper with kief rolls only a single portion; 2–4 portions give null.
                return amount == 1 ? make(ModItems.TWAX_JOINT, "twax_joint", strain, 0) : null;
            }
            // Amount 0 never reaches here, because the caller requires at least one portion; 4
            // falls to default.
            return switch (amount) {
                case 1 -> make(ModItems.JOINT, "joint", strain, 2);
                case 2 -> make(ModItems.KING_SIZE_JOINT, "king_size_joint", strain, 0);
                case 3 -> make(ModItems.CROSS_JOINT, "cross_joint", strain, 0);
                default -> make(ModItems.TULIP, "tulip", strain, 0);
            };
        }
        // blunt wrap
        if (extra == EXTRA_KIEF) {
            // A wrap with kief rolls nothing.
            return null;
        }
        if (extra == EXTRA_HASH) {
            // A wrap with hash works only with exactly 2 portions.
            return amount == 2 ? make(ModItems.CAVIAR_BLUNT, "caviar_blunt", strain, 0) : null;
        }
        return switch (amount) {
            // A plain wrap needs at least 2 portions.
            case 1 -> null;
            case 2 -> make(ModItems.BLUNT, "blunt", strain, 3);
            // This uses the same item as a plain blunt but a different variant and 6 bonus hits
            // instead of 3.
            case 3 -> make(ModItems.BLUNT, "packed_blunt", strain, 6);
            default -> make(ModItems.FAT_BLUNT, "fat_blunt", strain, 0);
        };
    }

    /**
     * Builds the rolled stack: strain and variant come from applyStrain, then optional extra hits,
     * then one added lore line.
     */
    private static class_1799 make(class_1792 item, String variant, Strain strain, int bonusHits) {
        class_1799 stack = SmokableItem.applyStrain(new class_1799(item), strain, variant);
        // With a bonus of 0, the stack keeps the value set by applyStrain.
        if (bonusHits > 0) {
            // Adds to the value method_7936 returns; for a packed blunt, 10 becomes 16.
            stack.method_57379(class_9334.field_50072, stack.method_7936() + bonusHits);
        }
        class_9290 old = stack.method_58695(class_9334.field_49632, class_9290.field_49340);
        // The lore is copied into a new list before inserting. Index 1 puts the tray line right
        // after the first existing line, and it requires at least one existing line, because
        // add(1, ...) throws on an empty list.
        List<class_2561> lines = new ArrayList<>(old.comp_2400());
        lines.add(1, class_2561.method_43471("lore.freaks_hemp.tray_rolled").method_27692(class_124.field_1075));
        stack.method_57379(class_9334.field_49632, new class_9290(lines));
        return stack;
    }

    private static void dropContents(class_1937 level, class_2338 pos, class_2680 state) {
        // Each loaded slot drops its own item one block above the tray. It reads the state passed
        // in, so the caller must reset the block afterwards.
        int paper = state.method_11654(PAPER);
        int amount = state.method_11654(AMOUNT);
        int extra = state.method_11654(EXTRA);
        if (paper == PAPER_ROLLING) {
            method_9577(level, pos.method_10084(), new class_1799(ModItems.ROLLING_PAPER));
        }
        if (paper == PAPER_WRAP) {
            method_9577(level, pos.method_10084(), new class_1799(ModItems.BLUNT_WRAP));
        }
        if (amount > 0) {
            // Ground comes back as one stack of size amount carrying the stored grade; for
            // example, 3 portions drop a stack of 3.
            method_9577(level, pos.method_10084(), Grade.set(
                    new class_1799(ModItems.GROUND.get(Strain.fromStateIndex(state.method_11654(STRAIN))), amount),
                    GradeHolderBlockEntity.get(level, pos)));
        }
        if (extra == EXTRA_KIEF) method_9577(level, pos.method_10084(), new class_1799(ModItems.KIEF));
        if (extra == EXTRA_HASH) method_9577(level, pos.method_10084(), new class_1799(ModItems.HASH));
        if (extra == EXTRA_WAX) method_9577(level, pos.method_10084(), new class_1799(ModItems.HEMP_WAX));
    }

    /**
     * Each tray gets its own GradeHolderBlockEntity, which the static add, get and clear calls
     * look up by position.
     */
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new GradeHolderBlockEntity(pos, state);
    }
}
