// Stand-in for the game's MutableText (net.minecraft.text.MutableText).
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public final class class_5250 implements class_2561 {
    private final String key;
    private final String literal;
    private final List<Object> args;
    private final List<class_124> formats = new ArrayList<>();
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String key, String literal, Object[] args) {
        this.key = key;
        this.literal = literal;
        this.args = Arrays.asList(args.clone());
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_5250 method_27692(class_124 format) {
        if (format.isColor()) formats.removeIf(class_124::isColor);
        if (!formats.contains(format)) formats.add(format);
        return this;
    }

    public class_5250 method_27695(class_124... formats) {
        for (class_124 f : formats) method_27692(f);
        return this;
    }

    @Override
    public String key() { return key; }

    @Override
    public List<Object> args() { return args; }

    @Override
    public String getString() {
        // Gives the key with its arguments bracketed, so key a.b with arguments 1 and 2 reads
        // a.b[1, 2]; the game looks the key up in its language data instead.
        String s = literal != null ? literal : args.isEmpty() ? key : key + args.stream()
                .map(a -> a instanceof class_2561 t ? t.getString() : String.valueOf(a))
                .collect(Collectors.joining(", ", "[", "]"));
        return s + siblings.stream().map(class_2561::getString).collect(Collectors.joining());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 t && Objects.equals(key, t.key) && Objects.equals(literal, t.literal)
                && args.equals(t.args) && formats.equals(t.formats) && siblings.equals(t.siblings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, literal, args, formats, siblings);
    }

    @Override
    public String toString() {
        return formats.isEmpty() ? getString() : getString() + formats;
    }
}
