// Stand-in for Fabric API's PointOfInterestHelper: registers a point-of-interest type over every state of its blocks.
package net.fabricmc.fabric.api.object.builder.v1.world.poi;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_4158;
import net.minecraft.class_7923;

public final class PointOfInterestHelper {
    public static class_4158 register(class_2960 id, int ticketCount, int searchDistance, class_2248... blocks) {
        Set<class_2680> states = new HashSet<>();
        for (class_2248 block : blocks) states.addAll(states(block));
        // ticketCount and searchDistance are dropped here, while Fabric API passes both into the
        // point-of-interest type it registers.
        return class_2378.method_10230(class_7923.POINT_OF_INTEREST_TYPE, id, new class_4158(states));
    }

    private static Set<class_2680> states(class_2248 block) {
        Set<class_2680> states = Set.of(block.method_9564());
        for (class_2769<?> p : block.method_9564().properties()) states = withEach(states, p);
        return states;
    }

    /** Each state once per value of the property. */
    private static <T extends Comparable<T>> Set<class_2680> withEach(Set<class_2680> states, class_2769<T> p) {
        Set<class_2680> out = new HashSet<>();
        for (class_2680 s : states) for (T v : p.values()) out.add(s.method_11657(p, v));
        return out;
    }

    private PointOfInterestHelper() {
    }
}
