// Stand-in for the game's Rarity (net.minecraft.util.Rarity).
package net.minecraft;

public enum class_1814 {
    field_8906("common"), field_8907("uncommon"), field_8903("rare"), field_8904("epic");

    /**
     * Unlike the game's rarity, this stub keeps no text colour.
     */
    private final String readable;

    class_1814(String readable) { this.readable = readable; }

    @Override
    public String toString() { return readable; }
}
