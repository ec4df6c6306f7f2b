// Stand-in for the game's IntProperty (net.minecraft.state.property.IntProperty): min..max inclusive.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_2758 extends class_2769<Integer> {
    private class_2758(String name, List<Integer> values) { super(name, values); }

    public static class_2758 method_11867(String name, int min, int max) {
        if (min < 0 || max <= min) throw new IllegalArgumentException("Bad range for " + name + ": " + min + ".." + max);
        List<Integer> vs = new ArrayList<>();
        for (int i = min; i <= max; i++) vs.add(i);
        return new class_2758(name, vs);
    }
}
