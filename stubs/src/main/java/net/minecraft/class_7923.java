// Stand-in for the game's Registries (net.minecraft.registry.Registries): the registries the mod and host fill.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_1291> field_41174 = new class_2378<>(class_7924.key("mob_effect"));
    public static final class_2378<class_2248> field_41175 = new class_2378<>(class_7924.field_41254);
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.field_41197);
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>(class_7924.key("block_entity_type"));
    public static final class_2378<class_3852> field_41195 = new class_2378<>(class_7924.field_41234);
    public static final class_2378<class_1761> field_44687 = new class_2378<>(class_7924.key("item_group"));
    public static final class_2378<class_9331<?>> field_49658 = new class_2378<>(class_7924.key("data_component_type"));
    public static final class_2378<class_1320> ATTRIBUTE = new class_2378<>(class_7924.key("attribute"));
    public static final class_2378<class_4158> POINT_OF_INTEREST_TYPE = new class_2378<>(class_7924.field_41212);

    private class_7923() {
    }
}
