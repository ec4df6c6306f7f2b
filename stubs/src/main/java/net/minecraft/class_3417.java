// Stand-in for the game's SoundEvents (net.minecraft.sound.SoundEvents): each sound its own event.
package net.minecraft;

public final class class_3417 {
    /**
     * Each id here is just the field's own name as a plain string, whereas the game's sound events
     * carry a namespaced identifier and an optional fixed range, so code that reads an id gets the
     * field name back.
     */
    public static final class_3414 field_14581 = new class_3414("field_14581");
    public static final class_3414 field_14703 = new class_3414("field_14703");
    public static final class_3414 field_14709 = new class_3414("field_14709");
    public static final class_3414 field_14779 = new class_3414("field_14779");
    public static final class_3414 field_14815 = new class_3414("field_14815");
    public static final class_3414 field_14826 = new class_3414("field_14826");
    public static final class_3414 field_14834 = new class_3414("field_14834");
    public static final class_3414 field_14933 = new class_3414("field_14933");
    public static final class_3414 field_14962 = new class_3414("field_14962");
    public static final class_3414 field_14975 = new class_3414("field_14975");
    public static final class_3414 field_14978 = new class_3414("field_14978");
    public static final class_3414 field_14993 = new class_3414("field_14993");
    public static final class_3414 field_15008 = new class_3414("field_15008");
    public static final class_3414 field_15013 = new class_3414("field_15013");
    public static final class_3414 field_15065 = new class_3414("field_15065");
    public static final class_3414 field_15074 = new class_3414("field_15074");
    public static final class_3414 field_15102 = new class_3414("field_15102");
    public static final class_3414 field_15115 = new class_3414("field_15115");
    public static final class_3414 field_15126 = new class_3414("field_15126");
    public static final class_3414 field_15134 = new class_3414("field_15134");
    public static final class_3414 field_15145 = new class_3414("field_15145");
    public static final class_3414 field_15197 = new class_3414("field_15197");
    public static final class_3414 field_15228 = new class_3414("field_15228");
    public static final class_3414 field_16865 = new class_3414("field_16865");
    public static final class_3414 field_17481 = new class_3414("field_17481");
    public static final class_3414 field_17483 = new class_3414("field_17483");
    public static final class_3414 field_17608 = new class_3414("field_17608");
    public static final class_3414 field_17610 = new class_3414("field_17610");
    public static final class_3414 field_17611 = new class_3414("field_17611");
    public static final class_3414 field_19195 = new class_3414("field_19195");
    public static final class_3414 field_20612 = new class_3414("field_20612");
    public static final class_3414 field_20673 = new class_3414("field_20673");
    public static final class_3414 field_26972 = new class_3414("field_26972");
    public static final class_3414 field_26980 = new class_3414("field_26980");
    public static final class_3414 field_34375 = new class_3414("field_34375");
    public static final class_3414 field_34376 = new class_3414("field_34376");
    public static final class_3414 field_34377 = new class_3414("field_34377");

    private class_3417() {
    }
}
