// Stand-in for the game's EquipmentAssetKeys (net.minecraft.item.equipment.EquipmentModels in older names).
package net.minecraft;

public final class class_10191 {
    /** The key of the registry of equipment assets (what an armour piece looks like). */
    public static final class_5321<class_2378<Object>> field_55214 = class_5321.ofRegistry(class_2960.method_60656("equipment_asset"));

    private class_10191() {
    }
}
