// Stand-in for the game's PlayerInventory (net.minecraft.entity.player.PlayerInventory): 36 main slots (0-8 the hotbar),
// then feet, legs, chest, head (36-39) and the off hand (40).
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public static final int MAIN_SIZE = 36;
    private static final class_1304[] EQUIPMENT = {class_1304.field_6166, class_1304.field_6172, class_1304.field_6174,
            class_1304.field_6169, class_1304.field_6171};
    private final class_1799[] slots = new class_1799[MAIN_SIZE + EQUIPMENT.length];

    public class_1661() {
        Arrays.fill(slots, class_1799.field_8037);
    }

    /** size */
    public int method_5439() { return slots.length; }

    /** getStack */
    public class_1799 method_5438(int slot) { return slots[slot]; }

    /** Host: setStack */
    public void setStack(int slot, class_1799 stack) { slots[slot] = stack; }

    /** Host: the inventory slot an equipment slot is kept in (the main hand holds hotbar slot 0). */
    public int slotOf(class_1304 slot) {
        // The game's main hand follows the selected hotbar slot; here it is always slot 0.
        if (slot == class_1304.field_6173) return 0;
        for (int i = 0; i < EQUIPMENT.length; i++) if (EQUIPMENT[i] == slot) return MAIN_SIZE + i;
        throw new IllegalArgumentException("No inventory slot for " + slot);
    }

    /** Host: the equipment slot of an inventory slot (hotbar slot 0 is the main hand), or null. */
    public class_1304 equipmentSlotOf(int slot) {
        if (slot == 0) return class_1304.field_6173;
        return slot >= MAIN_SIZE ? EQUIPMENT[slot - MAIN_SIZE] : null;
    }

    /**
     * insertStack: merges the stack into main slots holding the same item and components, then fills empty main slots,
     * in slot order. The stack shrinks by what went in; true when all of it did.
     */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) return false;
        // Unlike the game, which first tops up the selected slot and the off hand, only main slots
        // merge here.
        for (int i = 0; i < MAIN_SIZE && !stack.method_7960(); i++) {
            class_1799 s = slots[i];
            if (!s.method_7960() && class_1799.method_31577(s, stack)) {
                int move = Math.min(stack.method_7947(), s.method_7914() - s.method_7947());
                if (move > 0) {
                    s.method_7939(s.method_7947() + move);
                    stack.method_7934(move);
                }
            }
        }
        for (int i = 0; i < MAIN_SIZE && !stack.method_7960(); i++) {
            if (slots[i].method_7960()) slots[i] = stack.method_7971(stack.method_7914());
        }
        return stack.method_7960();
    }
}
