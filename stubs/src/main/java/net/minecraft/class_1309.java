// Stand-in for the game's LivingEntity (net.minecraft.entity.LivingEntity): status effects, attributes, equipment, item use.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_6880<class_1320>, Map<class_2960, class_1322>> modifiers = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private class_1799 activeItem = class_1799.field_8037;
    private class_1268 activeHand = class_1268.field_5808;
    private int itemUseTimeLeft;

    protected class_1309(class_1937 world, float width, float height, float eyeHeight) {
        super(world, width, height, eyeHeight);
    }

    /** tick: age, then status effects, then the item in use. */
    @Override
    public void method_5773() {
        super.method_5773();
        for (class_1293 e : new ArrayList<>(effects.values())) {
            if (effects.get(e.getEffectType()) == e && !e.update(this)) method_6016(e.getEffectType());
        }
        tickActiveItem();
    }

    // ---- status effects ----
    /** addStatusEffect: a new effect goes on; one already there is upgraded when the new one is stronger or longer. */
    public boolean method_6092(class_1293 effect) {
        class_1293 old = effects.get(effect.getEffectType());
        if (old == null) {
            effects.put(effect.getEffectType(), effect);
            effect.getEffectType().value().applyModifiers(this, effect.method_5578());
            return true;
        }
        if (!old.upgrade(effect)) return false;
        old.getEffectType().value().applyModifiers(this, old.method_5578());
        return true;
    }

    public boolean method_6016(class_6880<class_1291> type) {
        class_1293 old = effects.remove(type);
        if (old == null) return false;
        type.value().removeModifiers(this);
        return true;
    }

    public class_1293 method_6112(class_6880<class_1291> type) { return effects.get(type); }

    public boolean method_6059(class_6880<class_1291> type) { return effects.containsKey(type); }

    // ---- attributes ----
    /** Host: the attribute's value: its default, then every modifier on it. */
    public double getAttributeValue(class_6880<class_1320> attribute) {
        double v = attribute.value().defaultValue();
        // Unlike the game, the result is not clamped to the attribute's minimum and maximum.
        for (class_1322 m : modifiers.getOrDefault(attribute, Map.of()).values()) v = m.operation().apply(v, m.value());
        return v;
    }

    void putModifier(class_6880<class_1320> attribute, class_1322 modifier) {
        modifiers.computeIfAbsent(attribute, a -> new LinkedHashMap<>()).put(modifier.id(), modifier);
    }

    void removeModifier(class_6880<class_1320> attribute, class_2960 id) {
        Map<class_2960, class_1322> on = modifiers.get(attribute);
        if (on != null) on.remove(id);
    }

    // ---- equipment and hands ----
    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }

    /** Host: equipStack */
    public void equipStack(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }

    public class_1799 method_5998(class_1268 hand) { return method_6118(hand.method_73186()); }

    public void method_6122(class_1268 hand, class_1799 stack) { equipStack(hand.method_73186(), stack); }

    public class_1799 method_6079() { return method_6118(class_1304.field_6171); }

    /** getMainArm: always the right arm here. */
    public class_1306 method_6068() { return class_1306.field_6183; }

    // ---- item use ----
    /** setCurrentHand: starts using the stack in that hand for its max use time; the entity's ticks run the use. */
    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || method_6115()) return;
        activeItem = stack;
        activeHand = hand;
        itemUseTimeLeft = stack.method_7909().method_7881(stack, this);
    }

    public boolean method_6115() { return !activeItem.method_7960(); }

    public class_1799 method_6030() { return activeItem; }

    public class_1268 method_6058() { return activeHand; }

    public int method_6014() { return itemUseTimeLeft; }

    /** clearActiveItem: stops the use (letting go early). */
    public void method_6021() {
        activeItem = class_1799.field_8037;
        itemUseTimeLeft = 0;
    }

    /** usageTick with the ticks left, one less; at 0 finishUsing, whose result replaces the stack in the hand. */
    private void tickActiveItem() {
        if (!method_6115()) return;
        class_1799 stack = activeItem;
        if (method_5998(activeHand) != stack) {
            method_6021();
            return;
        }
        stack.method_7909().method_7852(world, this, stack, itemUseTimeLeft);
        if (activeItem != stack || --itemUseTimeLeft > 0) return;
        class_1268 hand = activeHand;
        class_1799 result = stack.method_7909().method_7861(stack, world, this);
        if (result != stack) method_6122(hand, result);
        method_6021();
    }

    // ---- flags ----
    /** isBaby: nothing here is a baby. */
    public boolean method_6109() { return false; }

    /** isSleeping: nothing here sleeps. */
    public boolean method_6113() { return false; }
}
