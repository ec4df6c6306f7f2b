// Stand-in for the game's StatusEffect (net.minecraft.entity.effect.StatusEffect): what an effect does each tick and to attributes.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1291 {
    private final Map<class_6880<class_1320>, class_1322> modifiers = new LinkedHashMap<>();

    /** Category and colour play no part in the stand-in. */
    protected class_1291(class_4081 category, int color) {
    }

    /** canApplyUpdateEffect: whether applyUpdateEffect runs at this remaining duration. */
    public boolean method_5552(int duration, int amplifier) {
        return false;
    }

    /** applyUpdateEffect: false ends the effect. */
    public boolean method_5572(class_3218 world, class_1309 entity, int amplifier) {
        return true;
    }

    /** addAttributeModifier: while active, the attribute gets this modifier, its amount times (amplifier + 1). */
    public class_1291 method_5566(class_6880<class_1320> attribute, class_2960 id, double amount, class_1322.class_1323 operation) {
        modifiers.put(attribute, new class_1322(id, amount, operation));
        return this;
    }

    /** Host: puts this effect's modifiers on the entity for an amplifier (replacing earlier ones). */
    void applyModifiers(class_1309 entity, int amplifier) {
        modifiers.forEach((attribute, m) ->
                entity.putModifier(attribute, new class_1322(m.id(), m.value() * (amplifier + 1), m.operation())));
    }

    /** Host: takes this effect's modifiers off the entity. */
    void removeModifiers(class_1309 entity) {
        modifiers.forEach((attribute, m) -> entity.removeModifier(attribute, m.id()));
    }
}
