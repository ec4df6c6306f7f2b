// Stand-in for the game's ItemStack (net.minecraft.item.ItemStack): an item, a count, damage and data components.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799();
    public static final Codec<class_1799> field_24671 = new Codec<>() { };
    public static final class_9139<Object, class_1799> field_48349 = new class_9139<>("item_stack");

    private final class_1792 item;
    private final Map<class_9331<?>, Object> components;
    private int count;
    private int damage;

    private class_1799() {
        this.item = null;
        this.components = Map.of();
    }

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item.asItem();
        this.components = new LinkedHashMap<>(this.item.components());
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.AIR : item;
    }

    public boolean method_7960() {
        return item == null || item == class_1802.AIR || count <= 0;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return !method_7960() && host.Data.isIn(tag, class_7923.field_41178.getId(item));
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        if (this != field_8037) this.count = count;
    }

    public void method_7934(int amount) {
        method_7939(count - amount);
    }

    public int method_7914() {
        // An empty stack gives 64 here. The game reads the max stack size component, which
        // defaults to 1.
        return method_7960() ? 64 : item.maxCount();
    }

    public class_1799 method_7971(int amount) {
        int n = Math.min(amount, method_7947());
        class_1799 part = method_46651(n);
        method_7934(n);
        return part;
    }

    public class_1799 method_7972() {
        return method_46651(method_7947());
    }

    public class_1799 method_46651(int count) {
        if (method_7960() || count <= 0) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.components.clear();
        copy.components.putAll(components);
        copy.damage = damage;
        return copy;
    }

    // ---- components ----
    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58695(class_9331<? extends T> type, T fallback) {
        Object v = components.get(type);
        return v == null ? fallback : (T) v;
    }

    public boolean method_57826(class_9331<?> type) {
        return components.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) {
        if (this == field_8037) return null;
        return value == null ? (T) components.remove(type) : (T) components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57381(class_9331<? extends T> type) {
        return this == field_8037 ? null : (T) components.remove(type);
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && a.damage == b.damage && a.components.equals(b.components);
    }

    // ---- damage ----
    public int method_7936() {
        return method_58695(class_9334.field_50072, 0);
    }

    public boolean method_7963() {
        // Unlike the game, this stub does not check the unbreakable component.
        return !method_7960() && method_7936() > 0;
    }

    public int method_7919() {
        return damage;
    }

    public void method_7974(int damage) {
        if (this != field_8037) this.damage = Math.max(0, Math.min(damage, method_7936()));
    }

    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        // The break callback does nothing here. In the game, the entity shows the equipment-break
        // effect for the slot.
        damage(amount, entity instanceof class_1657 p ? p : null, item -> {});
    }

    public void method_7956(int amount, class_3218 world, class_3222 player, Consumer<class_1792> breakCallback) {
        damage(amount, player, breakCallback);
    }

    /** Adds damage (creative players take none); at the maximum one item breaks and the callback is told. */
    private void damage(int amount, class_1657 player, Consumer<class_1792> breakCallback) {
        // Unlike in the game, Unbreaking enchantments never lower the amount here.
        if (!method_7963() || amount <= 0 || player != null && player.method_68878()) return;
        int next = damage + amount;
        if (next < method_7936()) {
            damage = next;
            return;
        }
        class_1792 broken = item;
        method_7934(1);
        damage = 0;
        breakCallback.accept(broken);
    }

    // ---- text ----
    public class_2561 method_7964() {
        // Unlike the game's stack, this stub does not check for a custom name first.
        class_2561 name = method_58694(class_9334.field_50239);
        return name != null ? name : class_2561.method_43471(method_7909().getTranslationKey());
    }

    /** Host: the tooltip lines: the name, the lore lines, then what ItemTooltipCallback listeners add. */
    public List<class_2561> tooltip(class_1792.class_9635 context, class_1836 type) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(method_7964());
        lines.addAll(method_58695(class_9334.field_49632, class_9290.field_49340).comp_2400());
        ItemTooltipCallback.EVENT.invoker().getTooltip(this, context, type, lines);
        return lines;
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909() + (damage > 0 ? " (damage " + damage + ")" : "");
    }
}
