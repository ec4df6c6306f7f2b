// Stand-in for the game's ParticleTypes (net.minecraft.particle.ParticleTypes): each type its own value.
package net.minecraft;

/**
 * Each type is an unregistered value whose id is its field name, unlike the game, where particle
 * types are registered under minecraft ids.
 */
public final class class_2398 {
    public static final class_2400 field_11202 = new class_2400("field_11202");
    public static final class_2400 field_11203 = new class_2400("field_11203");
    public static final class_2400 field_11204 = new class_2400("field_11204");
    public static final class_2400 field_11207 = new class_2400("field_11207");
    public static final class_2400 field_11211 = new class_2400("field_11211");
    public static final class_2400 field_11219 = new class_2400("field_11219");
    public static final class_2400 field_11224 = new class_2400("field_11224");
    public static final class_2400 field_11231 = new class_2400("field_11231");
    public static final class_2400 field_11232 = new class_2400("field_11232");
    public static final class_2400 field_11240 = new class_2400("field_11240");
    public static final class_2400 field_11241 = new class_2400("field_11241");
    public static final class_2400 field_11251 = new class_2400("field_11251");
    public static final class_2400 field_17430 = new class_2400("field_17430");
    public static final class_2400 field_17741 = new class_2400("field_17741");
    public static final class_2400 field_18306 = new class_2400("field_18306");
    public static final class_2400 field_20534 = new class_2400("field_20534");
    public static final class_2400 field_22247 = new class_2400("field_22247");
    public static final class_2400 field_23956 = new class_2400("field_23956");
    public static final class_2400 field_27783 = new class_2400("field_27783");
    public static final class_2400 field_29642 = new class_2400("field_29642");
    public static final class_2400 field_46911 = new class_2400("field_46911");

    private class_2398() {
    }
}
