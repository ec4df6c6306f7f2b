/*
 * Defines a fixed roster of 48 strains and drives three behaviours from it: growth state
 * numbering, applying effects to a target, and seed breeding. Each constant's ordinal is the
 * shared thread. stateIndex and fromStateIndex convert it to and from a 1-based state number, and
 * key packs two ordinals into the long keys of CROSSES. The static block fills CROSSES once, after
 * the constants exist, and splice, isKnownCross and crossesWith only read it afterward.
 * applyEffects and mutate work from the constants directly, with randomness taken from the target
 * or the caller.
 */
package com.dalmetia.hemp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1814;
import net.minecraft.class_5819;
import net.minecraft.class_6880;

/** The full strain roster. Declaration order determines state indices and cross keys. */
public enum Strain {

    /**
     * Arguments follow the constructor order: id, potency, growth, class_1814 value, smokeColor,
     * bandColor. Inserting or reordering constants shifts every later ordinal, and with it the
     * stateIndex values and the CROSSES keys. Appending at the end leaves existing ones unchanged.
     */
    HEMP               ("hemp",                1.0f, 1.0f,  class_1814.field_8906, 12179878, 8372298),
    PURPLE_HAZE        ("purple_hemp",         1.4f, 0.9f,  class_1814.field_8907, 13084384, 10776528),
    BLUE_DREAM         ("blue_dream",          1.4f, 0.9f,  class_1814.field_8907, 10930400, 8042704),
    SOUR_DIESEL        ("sour_diesel",         1.3f, 1.1f,  class_1814.field_8907, 14214816, 13164624),
    NORTHERN_LIGHTS    ("northern_lights",     1.6f, 0.8f,  class_1814.field_8903, 10150096, 5951664),
    OG_KUSH            ("og_kush",             1.5f, 0.8f,  class_1814.field_8903, 11585680, 8826954),
    WHITE_WIDOW        ("white_widow",         1.5f, 0.8f,  class_1814.field_8903, 15659758, 15660270),
    PINEAPPLE_EXPRESS  ("pineapple_express",   1.4f, 0.9f,  class_1814.field_8903, 15917194, 15784016),
    GORILLA_KUSH       ("gorilla_kush",        1.9f, 0.7f,  class_1814.field_8904, 13688008, 8034922),
    DALMETIA_OG         ("dalmetia_og",          2.2f, 0.6f,  class_1814.field_8904, 15914618, 16764992),
    GIRL_SCOUT_COOKIES ("girl_scout_cookies",  1.7f, 0.75f, class_1814.field_8903, 14205152, 12099784),
    GELATO             ("gelato",              1.8f, 0.7f,  class_1814.field_8904, 15255792, 14725360),
    WEDDING_CAKE       ("wedding_cake",        1.9f, 0.7f,  class_1814.field_8904, 16318448, 16774368),
    GRANDDADDY_PURPLE  ("granddaddy_purple",   1.8f, 0.75f, class_1814.field_8903, 11571416, 8010432),
    ZKITTLEZ           ("zkittlez",            1.7f, 0.75f, class_1814.field_8904, 15769808, 16730784),
    JACK_HERER         ("jack_herer",          1.5f, 0.85f, class_1814.field_8903, 13166752, 11063376),
    AK47               ("ak47",                1.6f, 0.85f, class_1814.field_8903, 13160632, 6978122),
    GREEN_CRACK        ("green_crack",         1.5f, 0.9f,  class_1814.field_8903, 11595920, 4907050),
    DURBAN_POISON      ("durban_poison",       1.3f, 1.0f,  class_1814.field_8907, 14739616, 13162592),
    STRAWBERRY_COUGH   ("strawberry_cough",    1.2f, 1.0f,  class_1814.field_8907, 16302280, 15751786),
    BLUEBERRY          ("blueberry",           1.5f, 0.85f, class_1814.field_8903, 11581680, 4872920),
    BUBBA_KUSH         ("bubba_kush",          1.9f, 0.7f,  class_1814.field_8904, 12628128, 6965808),
    LEMON_HAZE         ("lemon_haze",          1.4f, 0.9f,  class_1814.field_8907, 16314528, 15786032),
    PURPLE_PUNCH       ("purple_punch",        1.8f, 0.7f,  class_1814.field_8904, 13672680, 11550928),
    MAUI_WOWIE         ("maui_wowie",          1.3f, 1.0f,  class_1814.field_8907, 15786144, 4243632),
    CHEMDAWG           ("chemdawg",            1.7f, 0.8f,  class_1814.field_8903, 13686984, 9083520),
    TRAINWRECK         ("trainwreck",          1.6f, 0.8f,  class_1814.field_8903, 14733488, 13658656),
    BANANA_KUSH        ("banana_kush",         1.5f, 0.85f, class_1814.field_8903, 16314544, 15781952),
    DO_SI_DOS          ("do_si_dos",           1.9f, 0.7f,  class_1814.field_8904, 14207208, 10123976),
    ICE_CREAM_CAKE     ("ice_cream_cake",      2.0f, 0.65f, class_1814.field_8904, 16775408, 16312528),
    MIMOSA             ("mimosa",              1.5f, 0.85f, class_1814.field_8903, 16769184, 16751152),
    TANGIE             ("tangie",              1.4f, 0.9f,  class_1814.field_8907, 16767136, 16747024),
    SKYWALKER_OG       ("skywalker_og",        1.8f, 0.75f, class_1814.field_8904, 13162736, 5929664),
    HEADBAND           ("headband",            1.7f, 0.8f,  class_1814.field_8903, 13689024, 9087578),
    CHERRY_PIE         ("cherry_pie",          1.6f, 0.8f,  class_1814.field_8903, 15773888, 12593738),
    SUNSET_SHERBET     ("sunset_sherbet",      1.7f, 0.8f,  class_1814.field_8903, 16763056, 16738906),
    BRUCE_BANNER       ("bruce_banner",        2.0f, 0.7f,  class_1814.field_8904, 12116128, 3842090),
    GHOST_TRAIN_HAZE   ("ghost_train_haze",    2.0f, 0.6f,  class_1814.field_8904, 15791352, 13161696),
    AMNESIA_HAZE       ("amnesia_haze",        1.8f, 0.65f, class_1814.field_8903, 15265984, 12109936),
    SUPER_SILVER_HAZE  ("super_silver_haze",   1.7f, 0.7f,  class_1814.field_8903, 15265008, 11055288),
    HINDU_KUSH         ("hindu_kush",          1.5f, 0.95f, class_1814.field_8907, 13156520, 8022602),
    ACAPULCO_GOLD      ("acapulco_gold",       1.5f, 0.9f,  class_1814.field_8903, 16312480, 14198816),
    PANAMA_RED         ("panama_red",          1.4f, 0.9f,  class_1814.field_8907, 15777952, 13650464),
    LEMON_CHERRY_GELATO("lemon_cherry_gelato", 2.0f, 0.65f, class_1814.field_8904, 16771296, 15755898),
    APPLE_FRITTER      ("apple_fritter",       1.8f, 0.75f, class_1814.field_8903, 15265968, 10141760),
    BISCOTTI           ("biscotti",            1.8f, 0.75f, class_1814.field_8903, 14733504, 10123866),
    FORBIDDEN_FRUIT    ("forbidden_fruit",     1.7f, 0.75f, class_1814.field_8904, 15251680, 10103434),
    CRITICAL_MASS      ("critical_mass",       1.4f, 0.95f, class_1814.field_8903, 13691064, 6987840);

    /**
     * byId returns the first constant whose id matches, so a repeated id would make every later
     * constant with it unreachable through byId.
     */
    public final String id;
    /**
     * potency, growth, rarity and both colour ints are stored as given, and no method in this enum
     * reads them. HEMP is the 1.0 baseline for potency and growth.
     */
    public final float potency;
    public final float growth;
    public final class_1814 rarity;
    public final int smokeColor;
    public final int bandColor;

    Strain(String id, float potency, float growth, class_1814 rarity, int smokeColor, int bandColor) {
        this.id = id;
        this.potency = potency;
        this.growth = growth;
        this.rarity = rarity;
        this.smokeColor = smokeColor;
        this.bandColor = bandColor;
    }

    /** Growth state index, starting at 1. */
    public int stateIndex() {
        // The one-based offset maps HEMP to 1 and CRITICAL_MASS, the last of 48, to 48.
        return ordinal() + 1;
    }

    public static Strain fromStateIndex(int state) {
        // Index 0, a negative value or anything above 48 throws ArrayIndexOutOfBoundsException
        // rather than returning null, so callers must pass a value produced by stateIndex.
        // Example: state 5 gives values()[4], which is NORTHERN_LIGHTS.
        return values()[state - 1];
    }

    public static Strain byId(String id) {
        // Linear scan over every constant. A null id matches nothing, because equals is called on
        // each constant's own id.
        for (Strain s : values()) {
            if (s.id.equals(id)) return s;
        }
        // Unknown or null ids yield null, so callers must check the result before using it.
        return null;
    }

    /** Apply this strain's effects. Durations in ticks.*/
    public void applyEffects(class_1309 e, int seconds) {
        // The duration is three times seconds, floored at 30 and converted to ticks at 20 per
        // second. Example: seconds = 5 gives max(30, 15) = 30, so t = 600 ticks; seconds = 20
        // gives 60, so t = 1200. Zero or negative seconds also give 600.
        int t = 20 * Math.max(30, seconds * 3);
        // Each case adds its effects in the order written. HEMP has no case of its own and falls
        // to the empty default, so it applies nothing.
        switch (this) {
            case PURPLE_HAZE -> add(e, class_1294.field_5925, t, 0);
            case BLUE_DREAM -> {
                // Entries with a literal duration, such as 240 here, ignore seconds entirely. Only
                // the entries passed t scale with the input.
                add(e, class_1294.field_5924, 240, 1);
                add(e, class_1294.field_5923, t, 0);
            }
            case SOUR_DIESEL -> {
                add(e, class_1294.field_5904, t, 1);
                add(e, class_1294.field_5917, t, 0);
            }
            case NORTHERN_LIGHTS -> {
                add(e, class_1294.field_5925, t, 0);
                add(e, class_1294.field_5906, t, 0);
            }
            case OG_KUSH -> add(e, class_1294.field_5910, t, 0);
            case WHITE_WIDOW -> {
                add(e, class_1294.field_5918, t, 0);
                add(e, class_1294.field_5917, t, 1);
            }
            case PINEAPPLE_EXPRESS -> {
                add(e, class_1294.field_5913, t, 1);
                add(e, class_1294.field_5904, t, 0);
            }
            case GORILLA_KUSH -> {
                add(e, class_1294.field_5910, t, 1);
                add(e, class_1294.field_5907, t, 0);
                add(e, class_1294.field_5909, t, 0);
            }
            case DALMETIA_OG -> {
                add(e, class_1294.field_5910, t, 1);
                add(e, class_1294.field_5898, t, 1);
                add(e, class_1294.field_5926, t, 2);
                add(e, class_1294.field_5925, t, 0);
                add(e, class_1294.field_5904, t, 0);
            }
            case GIRL_SCOUT_COOKIES -> {
                // field_5922 always gets a fixed 60 ticks at amplifier 0, here and in BANANA_KUSH,
                // ICE_CREAM_CAKE, APPLE_FRITTER and BISCOTTI.
                add(e, class_1294.field_5922, 60, 0);
                add(e, class_1294.field_5898, t, 0);
            }
            case GELATO -> {
                add(e, class_1294.field_18980, t, 0);
                add(e, class_1294.field_5926, t, 1);
            }
            case WEDDING_CAKE -> {
                add(e, class_1294.field_5914, t, 0);
                add(e, class_1294.field_5907, t, 1);
            }
            case GRANDDADDY_PURPLE -> {
                add(e, class_1294.field_5914, t, 1);
                add(e, class_1294.field_5924, 240, 0);
                add(e, class_1294.field_5909, t, 0);
            }
            case ZKITTLEZ -> {
                add(e, class_1294.field_5926, t, 0);
                // Draws one of the seven RAINBOW entries with method_43048 on the random source
                // from e's method_59922, so repeated uses can give different second effects.
                // field_5926 is not in RAINBOW, so the two effects added here always differ.
                add(e, RAINBOW.get(e.method_59922().method_43048(RAINBOW.size())), t, 1);
            }
            case JACK_HERER -> {
                add(e, class_1294.field_5917, t, 2);
                add(e, class_1294.field_5927, t, 0);
            }
            case AK47 -> {
                add(e, class_1294.field_5910, t, 0);
                add(e, class_1294.field_5904, t, 0);
                add(e, class_1294.field_5907, t, 0);
            }
            case GREEN_CRACK -> {
                add(e, class_1294.field_5904, t, 2);
                add(e, class_1294.field_5917, t, 1);
            }
            case DURBAN_POISON -> {
                add(e, class_1294.field_5904, t, 1);
                add(e, class_1294.field_5900, t, 0);
            }
            case STRAWBERRY_COUGH -> {
                add(e, class_1294.field_5900, t, 0);
                add(e, class_1294.field_5927, t, 0);
            }
            case BLUEBERRY -> {
                add(e, class_1294.field_5925, t, 0);
                add(e, class_1294.field_5924, 300, 0);
            }
            case BUBBA_KUSH -> {
                add(e, class_1294.field_5907, t, 1);
                add(e, class_1294.field_5924, 240, 0);
                add(e, class_1294.field_5909, t, 1);
            }
            case LEMON_HAZE -> {
                add(e, class_1294.field_5904, t, 1);
                add(e, class_1294.field_5913, t, 0);
                add(e, class_1294.field_5917, t, 0);
            }
            case PURPLE_PUNCH -> {
                add(e, class_1294.field_5910, t, 0);
                add(e, class_1294.field_5914, t, 0);
                add(e, class_1294.field_5925, t, 0);
            }
            case MAUI_WOWIE -> {
                add(e, class_1294.field_5900, t, 0);
                add(e, class_1294.field_5923, t, 0);
                add(e, class_1294.field_5904, t, 0);
            }
            case CHEMDAWG -> {
                add(e, class_1294.field_5910, t, 1);
                add(e, class_1294.field_5917, t, 1);
            }
            case TRAINWRECK -> {
                add(e, class_1294.field_5904, t, 2);
                add(e, class_1294.field_5910, t, 0);
                add(e, class_1294.field_5916, 120, 0);
            }
            case BANANA_KUSH -> {
                add(e, class_1294.field_5922, 60, 0);
                add(e, class_1294.field_5926, t, 1);
            }
            case DO_SI_DOS -> {
                add(e, class_1294.field_5907, t, 0);
                add(e, class_1294.field_5924, 240, 0);
                add(e, class_1294.field_5909, t, 0);
            }
            case ICE_CREAM_CAKE -> {
                add(e, class_1294.field_5922, 60, 0);
                add(e, class_1294.field_5924, 300, 0);
                add(e, class_1294.field_5909, t, 1);
            }
            case MIMOSA -> {
                add(e, class_1294.field_5904, t, 0);
                add(e, class_1294.field_5917, t, 0);
                add(e, class_1294.field_5926, t, 0);
            }
            case TANGIE -> {
                add(e, class_1294.field_5904, t, 0);
                add(e, class_1294.field_5913, t, 0);
            }
            case SKYWALKER_OG -> {
                add(e, class_1294.field_5906, t, 0);
                add(e, class_1294.field_5913, t, 1);
                add(e, class_1294.field_5925, t, 0);
            }
            case HEADBAND -> {
                add(e, class_1294.field_5917, t, 1);
                add(e, class_1294.field_5910, t, 0);
            }
            case CHERRY_PIE -> {
                add(e, class_1294.field_5914, t, 0);
                add(e, class_1294.field_5924, 240, 0);
            }
            case SUNSET_SHERBET -> {
                add(e, class_1294.field_5898, t, 0);
                add(e, class_1294.field_5926, t, 0);
            }
            case BRUCE_BANNER -> {
                add(e, class_1294.field_5910, t, 1);
                add(e, class_1294.field_5904, t, 0);
                add(e, class_1294.field_5903, 400, 1);
            }
            case GHOST_TRAIN_HAZE -> {
                add(e, class_1294.field_5905, 400, 0);
                add(e, class_1294.field_5904, t, 0);
                add(e, class_1294.field_5925, t, 0);
            }
            case AMNESIA_HAZE -> {
                add(e, class_1294.field_5904, t, 0);
                add(e, class_1294.field_5917, t, 0);
                add(e, class_1294.field_38092, 80, 0);
            }
            case SUPER_SILVER_HAZE -> {
                add(e, class_1294.field_5904, t, 1);
                add(e, class_1294.field_5917, t, 1);
            }
            case HINDU_KUSH -> {
                add(e, class_1294.field_5907, t, 0);
                add(e, class_1294.field_5918, t, 0);
                add(e, class_1294.field_5909, t, 0);
            }
            case ACAPULCO_GOLD -> {
                add(e, class_1294.field_5926, t, 1);
                add(e, class_1294.field_5904, t, 0);
                add(e, class_1294.field_5917, t, 0);
            }
            case PANAMA_RED -> {
                add(e, class_1294.field_5904, t, 1);
                add(e, class_1294.field_5900, t, 0);
            }
            case LEMON_CHERRY_GELATO -> {
                add(e, class_1294.field_5926, t, 0);
                add(e, class_1294.field_18980, t, 0);
                add(e, class_1294.field_5924, 240, 0);
            }
            case APPLE_FRITTER -> {
                add(e, class_1294.field_5922, 60, 0);
                add(e, class_1294.field_5898, t, 0);
                add(e, class_1294.field_5910, t, 0);
            }
            case BISCOTTI -> {
                add(e, class_1294.field_5922, 60, 0);
                add(e, class_1294.field_5907, t, 0);
            }
            case FORBIDDEN_FRUIT -> {
                add(e, class_1294.field_5925, t, 0);
                // This is the shortest fixed field_5924 duration, 160 ticks, yet at amplifier 1.
                // The other fixed field_5924 entries use 240 or 300.
                add(e, class_1294.field_5924, 160, 1);
                add(e, class_1294.field_5926, t, 0);
            }
            case CRITICAL_MASS -> {
                add(e, class_1294.field_5914, t, 1);
                add(e, class_1294.field_5909, t, 0);
            }
            // Reached only by HEMP, since every other constant has its own case.
            default -> {
            }
        }
    }

    public boolean alwaysCoughs() {
        return this == STRAWBERRY_COUGH;
    }

    /** Landrace strains.*/
    public boolean isLandrace() {
        // Six strains qualify. None of the six is the child of any cross in CROSSES, and besides
        // them only HEMP and PURPLE_HAZE are never a child. splice can therefore return these
        // eight only as one of its own parents.
        return this == DURBAN_POISON || this == STRAWBERRY_COUGH || this == MAUI_WOWIE
                || this == HINDU_KUSH || this == ACAPULCO_GOLD || this == PANAMA_RED;
    }

    /** Extra yield per plant.*/
    public int yieldBonus() {
        return this == CRITICAL_MASS ? 2 : 0;
    }

    /**
     * These are the candidates for the random ZKITTLEZ effect. The index drawn in applyEffects
     * ranges over the list's size, so adding entries needs no other change. List.of makes the list
     * immutable.
     */
    private static final List<class_6880<class_1291>> RAINBOW =
            List.of(class_1294.field_5904, class_1294.field_5913, class_1294.field_5917,
                    class_1294.field_5924, class_1294.field_5918, class_1294.field_5925,
                    class_1294.field_5906);

    private static void add(class_1309 e, class_6880<class_1291> fx, int ticks, int amp) {
        // Every effect passes through here with the same three trailing flags, so changing them
        // changes all strains at once. ticks is passed on unchanged, so callers must supply ticks,
        // not seconds.
        e.method_6092(new class_1293(fx, ticks, amp, false, false, true));
    }

    //— seed splicing —
    private static final Map<Long, Strain> CROSSES = new HashMap<>();

    private static long key(Strain a, Strain b) {
        // Sorting the two ordinals makes the key independent of order, so cross(A, B) and a lookup
        // of (B, A) reach the same entry. The cast to long happens before the shift. Example:
        // BLUE_DREAM (2) and NORTHERN_LIGHTS (4) give (2 << 16) | 4 = 131076. Ordinals stay far
        // below 65536, so the low 16 bits hold hi intact, and crossesWith depends on that when it
        // splits the key.
        int lo = Math.min(a.ordinal(), b.ordinal());
        int hi = Math.max(a.ordinal(), b.ordinal());
        return ((long) lo << 16) | hi;
    }

    private static void cross(Strain a, Strain b, Strain child) {
        // HashMap.put replaces any child registered earlier for the same unordered pair, so the
        // last cross call for a pair wins.
        CROSSES.put(key(a, b), child);
    }

    static {
        // Static initializers run in textual order, so this block runs after the enum constants
        // and after CROSSES is created. Moving it above the CROSSES declaration would make cross
        // write into a null map.
        cross(HEMP, PURPLE_HAZE, BLUE_DREAM);
        cross(HEMP, BLUE_DREAM, SOUR_DIESEL);
        cross(PURPLE_HAZE, BLUE_DREAM, NORTHERN_LIGHTS);
        cross(HEMP, NORTHERN_LIGHTS, OG_KUSH);
        cross(BLUE_DREAM, NORTHERN_LIGHTS, WHITE_WIDOW);
        cross(SOUR_DIESEL, BLUE_DREAM, PINEAPPLE_EXPRESS);
        cross(OG_KUSH, SOUR_DIESEL, GORILLA_KUSH);
        cross(GORILLA_KUSH, WHITE_WIDOW, DALMETIA_OG);
        cross(OG_KUSH, DURBAN_POISON, GIRL_SCOUT_COOKIES);
        cross(PURPLE_HAZE, OG_KUSH, GRANDDADDY_PURPLE);
        cross(GRANDDADDY_PURPLE, PINEAPPLE_EXPRESS, ZKITTLEZ);
        cross(GIRL_SCOUT_COOKIES, ZKITTLEZ, GELATO);
        cross(GIRL_SCOUT_COOKIES, WHITE_WIDOW, WEDDING_CAKE);
        cross(NORTHERN_LIGHTS, SOUR_DIESEL, JACK_HERER);
        cross(HEMP, SOUR_DIESEL, AK47);
        cross(SOUR_DIESEL, PINEAPPLE_EXPRESS, GREEN_CRACK);
        // DALMETIA_OG is the child of three different pairs; splice then halves its chance.
        cross(STRAWBERRY_COUGH, GELATO, DALMETIA_OG);
        cross(BLUE_DREAM, GRANDDADDY_PURPLE, BLUEBERRY);
        cross(OG_KUSH, NORTHERN_LIGHTS, BUBBA_KUSH);
        cross(PURPLE_HAZE, SOUR_DIESEL, LEMON_HAZE);
        cross(GRANDDADDY_PURPLE, GIRL_SCOUT_COOKIES, PURPLE_PUNCH);
        cross(AK47, JACK_HERER, CHEMDAWG);
        cross(GREEN_CRACK, WHITE_WIDOW, TRAINWRECK);
        cross(OG_KUSH, PINEAPPLE_EXPRESS, BANANA_KUSH);
        cross(GIRL_SCOUT_COOKIES, OG_KUSH, DO_SI_DOS);
        cross(WEDDING_CAKE, GELATO, ICE_CREAM_CAKE);
        cross(LEMON_HAZE, MAUI_WOWIE, TANGIE);
        cross(PURPLE_PUNCH, TANGIE, MIMOSA);
        cross(BLUEBERRY, OG_KUSH, SKYWALKER_OG);
        cross(CHEMDAWG, OG_KUSH, HEADBAND);
        cross(GRANDDADDY_PURPLE, DURBAN_POISON, CHERRY_PIE);
        cross(GIRL_SCOUT_COOKIES, STRAWBERRY_COUGH, SUNSET_SHERBET);
        cross(OG_KUSH, STRAWBERRY_COUGH, BRUCE_BANNER);
        cross(PURPLE_HAZE, HINDU_KUSH, AMNESIA_HAZE);
        cross(TRAINWRECK, AMNESIA_HAZE, GHOST_TRAIN_HAZE);
        cross(NORTHERN_LIGHTS, LEMON_HAZE, SUPER_SILVER_HAZE);
        cross(GELATO, CHERRY_PIE, LEMON_CHERRY_GELATO);
        cross(GIRL_SCOUT_COOKIES, SOUR_DIESEL, APPLE_FRITTER);
        cross(GELATO, OG_KUSH, BISCOTTI);
        cross(CHERRY_PIE, TANGIE, FORBIDDEN_FRUIT);
        cross(HINDU_KUSH, AK47, CRITICAL_MASS);
        cross(ACAPULCO_GOLD, PANAMA_RED, DALMETIA_OG);
    }

    /** The known cross if defined, else a coin flip between the parents.
     *  A DALMETIA_OG result falls back to a coin flip half of the time.*/
    public static Strain splice(Strain a, Strain b, class_5819 random) {
        // Identical parents return that parent without drawing any random values. The check also
        // comes before key, so two null arguments return null, while a single null throws
        // NullPointerException inside key.
        if (a == b) return a;
        Strain child = CROSSES.get(key(a, b));
        // A pair with no recipe returns either parent with equal weight through method_43056.
        if (child == null) return random.method_43056() ? a : b;
        // For a DALMETIA_OG cross the overall chance is 50%, and the other 50% splits evenly
        // between the two parents.
        if (child == DALMETIA_OG && random.method_43057() < 0.5f) {
            // Example: for GORILLA_KUSH with WHITE_WIDOW, a method_43057 draw of 0.5 or more skips
            // this branch and yields DALMETIA_OG. A lower draw leads to the coin flip between
            // GORILLA_KUSH and WHITE_WIDOW, giving 50%, 25% and 25%.
            return random.method_43056() ? a : b;
        }
        // Any child other than DALMETIA_OG is returned every time its pair is spliced, and only
        // the DALMETIA_OG check draws random values.
        return child;
    }

    /** Every known recipe touching this strain, as {parentA, parentB, child}.*/
    public static List<Strain[]> crossesWith(Strain s) {
        // A fresh list and fresh arrays are built on each call, so callers may modify them. The
        // order follows HashMap iteration, which is not defined.
        List<Strain[]> out = new ArrayList<>();
        for (var e : CROSSES.entrySet()) {
            // Decoding reverses key: the high bits give the lower ordinal and the low 16 bits give
            // the higher one. parentA is therefore always the earlier-declared strain, whatever
            // order was used in cross. Example: key 131076 decodes to BLUE_DREAM and
            // NORTHERN_LIGHTS.
            Strain a = Strain.values()[(int) (e.getKey() >> 16)];
            Strain b = Strain.values()[(int) (e.getKey() & 0xFFFF)];
            // A strain matches as either parent or as the child. DALMETIA_OG is never a parent, so
            // it returns exactly its three recipes.
            if (a == s || b == s || e.getValue() == s) {
                out.add(new Strain[] {a, b, e.getValue()});
            }
        }
        return out;
    }

    /** True only for distinct parent pairs with a defined cross.*/
    public static boolean isKnownCross(Strain a, Strain b) {
        // Equal parents report false even though splice returns that parent. Argument order does
        // not matter, because key sorts the ordinals.
        return a != b && CROSSES.containsKey(key(a, b));
    }

    /** 35% chance to turn into a random other strain, never DALMETIA_OG.*/
    public static Strain mutate(Strain a, class_5819 random) {
        // When the draw is 0.35 or more, a is returned before any further random value is drawn.
        if (random.method_43057() >= 0.35f) return a;
        Strain s;
        do {
            // Rerolls until the draw is neither the input nor DALMETIA_OG; with 48 strains at least
            // 46 are valid, so the loop ends quickly.
            s = values()[random.method_43048(values().length)];
        } while (s == a || s == DALMETIA_OG);
        // The result always differs from a. Unlike splice, this path can return HEMP, PURPLE_HAZE
        // and the six landrace strains from any input.
        return s;
    }
}
