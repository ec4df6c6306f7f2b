// Stand-in for the game's StatusEffects (net.minecraft.entity.effect.StatusEffects): the vanilla effects the mod names.
package net.minecraft;

public final class class_1294 {
    public static final class_6880<class_1291> field_5898 = plain("absorption");
    public static final class_6880<class_1291> field_5900 = plain("dolphins_grace");
    public static final class_6880<class_1291> field_5903 = plain("hunger");
    public static final class_6880<class_1291> field_5904 = register("speed", 0.2);
    public static final class_6880<class_1291> field_5905 = plain("invisibility");
    public static final class_6880<class_1291> field_5906 = plain("slow_falling");
    public static final class_6880<class_1291> field_5907 = plain("resistance");
    public static final class_6880<class_1291> field_5909 = register("slowness", -0.15);
    public static final class_6880<class_1291> field_5910 = plain("strength");
    public static final class_6880<class_1291> field_5911 = plain("weakness");
    public static final class_6880<class_1291> field_5913 = plain("jump_boost");
    public static final class_6880<class_1291> field_5914 = plain("health_boost");
    public static final class_6880<class_1291> field_5916 = plain("nausea");
    public static final class_6880<class_1291> field_5917 = plain("haste");
    public static final class_6880<class_1291> field_5918 = plain("fire_resistance");
    public static final class_6880<class_1291> field_5922 = plain("saturation");
    public static final class_6880<class_1291> field_5923 = plain("water_breathing");
    public static final class_6880<class_1291> field_5924 = plain("regeneration");
    public static final class_6880<class_1291> field_5925 = plain("night_vision");
    public static final class_6880<class_1291> field_5926 = plain("luck");
    public static final class_6880<class_1291> field_5927 = plain("conduit_power");
    public static final class_6880<class_1291> field_18980 = plain("hero_of_the_village");
    public static final class_6880<class_1291> field_38092 = plain("darkness");

    /** An effect with no behaviour of its own in the stand-in (its presence is what counts). */
    private static class_6880<class_1291> plain(String id) {
        // Effects made here have colour 0 and no attribute modifiers or tick effects. In the game,
        // strength adds attack damage, health boost raises max health and regeneration heals.
        return class_2378.method_47985(class_7923.field_41174, class_2960.method_60656(id), new class_1291(class_4081.field_18273, 0));
    }

    /** An effect that changes movement speed by this fraction per level. */
    private static class_6880<class_1291> register(String id, double speed) {
        class_2960 key = class_2960.method_60656(id);
        return class_2378.method_47985(class_7923.field_41174, key, new class_1291(class_4081.field_18273, 0)
                .method_5566(class_5134.field_23719, class_2960.method_60656("effect." + id), speed, class_1322.class_1323.field_6331));
    }

    private class_1294() {
    }
}
