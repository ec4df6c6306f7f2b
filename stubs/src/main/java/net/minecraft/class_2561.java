// Stand-in for the game's Text (net.minecraft.text.Text): translatable or literal, kept readable (key, args, formatting).
package net.minecraft;

import java.util.List;

public interface class_2561 {
    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(key, null, args);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(key, null, new Object[0]);
    }

    static class_5250 method_43470(String literal) {
        return new class_5250(null, literal, new Object[0]);
    }

    /** Host: the translation key, or null for a literal. */
    String key();

    /** Host: the translation arguments. */
    List<Object> args();

    /** Host: readable text: the literal, or the key with its arguments in brackets, then the siblings. */
    String getString();
}
