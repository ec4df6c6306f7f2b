// Stand-in for the game's BlockSoundGroup (net.minecraft.sound.BlockSoundGroup): the sounds of a block material.
package net.minecraft;

/**
 * Holds only a name, with no sounds, volume or pitch as the game's groups have.
 */
public final class class_2498 {
    public static final class_2498 field_11544 = new class_2498("stone");
    public static final class_2498 field_11547 = new class_2498("wood");
    public static final class_2498 field_11533 = new class_2498("metal");
    public static final class_2498 field_11537 = new class_2498("glass");
    public static final class_2498 field_37641 = new class_2498("mud_bricks");
    public static final class_2498 field_42771 = new class_2498("decorated_pot");

    private final String name;

    private class_2498(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
