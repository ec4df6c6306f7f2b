// Stand-in for the game's EquipmentType (net.minecraft.item.equipment.EquipmentType): the slot a piece goes in.
package net.minecraft;

public enum class_8051 {
    field_41934(class_1304.field_6169, 11), field_41935(class_1304.field_6174, 16), field_41936(class_1304.field_6172, 15),
    field_41937(class_1304.field_6166, 13), field_48838(class_1304.BODY, 16);

    private final class_1304 slot;
    private final int baseDurability;

    class_8051(class_1304 slot, int baseDurability) {
        this.slot = slot;
        this.baseDurability = baseDurability;
    }

    public class_1304 getEquipmentSlot() { return slot; }

    public int getMaxDamage(int multiplier) { return baseDurability * multiplier; }
}
