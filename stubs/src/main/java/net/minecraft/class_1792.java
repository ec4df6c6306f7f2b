// Stand-in for the game's Item (net.minecraft.item.Item) with its Settings and TooltipContext.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class class_1792 implements class_1935 {
    private final class_5321<class_1792> key;
    private final Map<class_9331<?>, Object> components;
    private final int maxCount;
    private final class_1792 recipeRemainder;
    private final String translationKey;
    private final class_1741 armorMaterial;
    private final class_8051 armorType;

    public class_1792(class_1793 settings) {
        if (settings.key == null) throw new IllegalStateException("Item id not set: call Settings.registryKey first");
        this.key = settings.key;
        this.maxCount = settings.maxCount;
        this.recipeRemainder = settings.recipeRemainder;
        this.armorMaterial = settings.armorMaterial;
        this.armorType = settings.armorType;
        class_2960 id = key.getValue();
        this.translationKey = (settings.blockPrefixed ? "block." : "item.") + id.getNamespace() + "." + id.getPath().replace('/', '.');
        this.components = new LinkedHashMap<>();
        // Only the name and rarity are default components here, and this stub keeps the stack size
        // in a field. The game's item also adds stack size, lore, enchantments and others as
        // components.
        components.put(class_9334.field_50239, class_2561.method_43471(translationKey));
        components.put(class_9334.field_50073, class_1814.field_8906);
        components.putAll(settings.components);
    }

    @Override
    public class_1792 asItem() { return this; }

    // ---- host accessors ----
    public String getTranslationKey() { return translationKey; }

    public int maxCount() { return maxCount; }

    /** The default components every new stack of this item starts with. */
    public Map<class_9331<?>, Object> components() { return components; }

    /** The slot an armour piece goes in, or null for items that are not armour. */
    public @Nullable class_1304 equipSlot() { return armorType == null ? null : armorType.getEquipmentSlot(); }

    /** Armour points this piece gives (0 when not armour). */
    public int armorValue() {
        return armorMaterial == null ? 0 : armorMaterial.defense().getOrDefault(armorType, 0);
    }

    // ---- the game's overridable behaviour ----
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        class_10124 consumable = stack.method_58694(class_9334.CONSUMABLE);
        // Only consumables act here, while the game's item also swaps an equippable item into its
        // slot.
        if (consumable == null) return class_1269.field_5811;
        if (!consumable.canConsume(user, stack)) return class_1269.field_5814;
        // The hand is raised even when the consume ticks are zero. In the game, such an item is
        // eaten at once.
        user.method_6019(hand);
        return class_1269.field_21466;
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        return class_1269.field_5811;
    }

    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
    }

    public class_1839 method_7853(class_1799 stack) {
        class_10124 consumable = stack.method_58694(class_9334.CONSUMABLE);
        return consumable == null ? class_1839.NONE : consumable.useAction();
    }

    public int method_7881(class_1799 stack, class_1309 user) {
        class_10124 consumable = stack.method_58694(class_9334.CONSUMABLE);
        return consumable == null ? 0 : consumable.consumeTicks();
    }

    /** Eats or drinks a consumable stack; what is left after use comes back in its place or into the inventory. */
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        class_10124 consumable = stack.method_58694(class_9334.CONSUMABLE);
        if (consumable == null) return stack;
        class_1799 remainder = stack.method_58694(class_9334.USE_REMAINDER);
        int before = stack.method_7947();
        class_1799 left = consumable.finishConsumption(world, user, stack);
        if (remainder == null || left.method_7947() == before) return left;
        if (left.method_7960()) return remainder.method_7972();
        if (user instanceof class_1657 player && !player.method_31548().method_7394(remainder.method_7972()))
            player.method_7328(remainder.method_7972(), false);
        return left;
    }

    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, @Nullable class_1304 slot) {
    }

    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        // This stub always returns false. The game's item damages a stack that has a tool
        // component after a block is mined, and then returns true.
        return false;
    }

    /** The block the player looks at within reach (4.5 blocks), stopping at fluids as the handling says. */
    protected static class_3965 method_7872(class_1937 world, class_1657 player, class_3959.class_242 fluidHandling) {
        class_243 eye = player.method_33571();
        // Reach is fixed here, while the game uses the player's block interaction range attribute,
        // whose default is 4.5.
        class_243 end = eye.method_1019(player.method_5828(1.0f).method_1021(4.5));
        return world.method_17742(new class_3959(eye, end, fluidHandling, player));
    }

    public class_1799 getRecipeRemainder(class_1799 stack) {
        return recipeRemainder == null ? class_1799.field_8037 : new class_1799(recipeRemainder);
    }

    @Override
    public String toString() { return key.getValue().toString(); }

    /** Stand-in for Item.Settings. */
    public static class class_1793 {
        private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();
        private class_5321<class_1792> key;
        private int maxCount = 64;
        private class_1792 recipeRemainder;
        private boolean blockPrefixed;
        private class_1741 armorMaterial;
        private class_8051 armorType;

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_7895(int maxDamage) {
            components.put(class_9334.field_50072, maxDamage);
            this.maxCount = 1;
            return this;
        }

        public class_1793 method_7894(class_1814 rarity) {
            return method_57349(class_9334.field_50073, rarity);
        }

        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public class_1793 method_19265(class_4174 food) {
            return method_62833(food, class_10128.FOOD);
        }

        public class_1793 method_62833(class_4174 food, class_10124 consumable) {
            components.put(class_9334.FOOD, food);
            components.put(class_9334.CONSUMABLE, consumable);
            return this;
        }

        public class_1793 method_62834(class_1792 item) {
            components.put(class_9334.USE_REMAINDER, new class_1799(item));
            return this;
        }

        public class_1793 method_63685() {
            this.blockPrefixed = true;
            return this;
        }

        public class_1793 method_66332(class_1741 material, class_8051 type) {
            this.armorMaterial = material;
            this.armorType = type;
            this.maxCount = 1;
            // Only durability is set here. The game also adds attribute modifiers, enchantability,
            // and equippable and repairable components.
            components.put(class_9334.field_50072, type.getMaxDamage(material.durability()));
            return this;
        }

        /** Host: the item left in the crafting grid after this one is used in a recipe. */
        public class_1793 recipeRemainder(class_1792 item) {
            this.recipeRemainder = item;
            return this;
        }
    }

    /** Stand-in for Item.TooltipContext. */
    public interface class_9635 {
        class_9635 DEFAULT = new class_9635() {
        };
    }
}
