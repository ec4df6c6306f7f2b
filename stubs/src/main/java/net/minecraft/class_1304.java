// Stand-in for the game's EquipmentSlot (net.minecraft.entity.EquipmentSlot).
package net.minecraft;

public enum class_1304 {
    field_6173("mainhand"), field_6171("offhand"), field_6166("feet"), field_6172("legs"), field_6174("chest"),
    field_6169("head"), BODY("body");

    /**
     * Only a name is kept here. The game's slots also carry a slot type and index.
     */
    private final String readable;

    class_1304(String readable) { this.readable = readable; }

    @Override
    public String toString() { return readable; }
}
