// Stand-in for the game's crafting: shapeless recipes from data/<ns>/recipe/*.json, crafted from a list of stacks.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class Crafting {
    /** One ingredient slot: matches a stack of the item. */
    public record Ingredient(class_1792 item) {
        public boolean test(class_1799 stack) {
            return !stack.method_7960() && stack.method_7909() == item;
        }
    }

    public record Recipe(List<Ingredient> ingredients, class_1792 result, int count) {
    }

    /** The crafted stack, and per input slot what is left in it by the ingredient (EMPTY when nothing). */
    public record Result(class_1799 output, List<class_1799> remainders) {
    }

    private static Map<class_2960, Recipe> recipes;

    /** Every shapeless recipe on the class path, read once (after the items are registered). */
    public static synchronized Map<class_2960, Recipe> recipes() {
        if (recipes == null) {
            Map<class_2960, Recipe> read = new LinkedHashMap<>();
            Data.json("recipe").forEach((id, json) -> {
                Recipe r = parse(json);
                if (r != null) read.put(id, r);
            });
            recipes = Collections.unmodifiableMap(read);
        }
        return recipes;
    }

    /** The first recipe whose ingredients match the non-empty stacks one to one, or null. */
    public static Recipe find(List<class_1799> grid) {
        List<class_1799> inputs = grid.stream().filter(s -> !s.method_7960()).toList();
        for (Recipe r : recipes().values()) {
            if (r.ingredients.size() == inputs.size() && assign(r.ingredients, inputs, 0, new boolean[inputs.size()])) return r;
        }
        return null;
    }

    /**
     * Crafts once from the grid: each non-empty slot gives one item, and its item's getRecipeRemainder
     * comes back for that slot. Null (and nothing used) when no recipe matches.
     */
    public static Result craft(List<class_1799> grid) {
        Recipe r = find(grid);
        if (r == null) return null;
        List<class_1799> remainders = new ArrayList<>();
        for (class_1799 s : grid) remainders.add(s.method_7960() ? class_1799.field_8037 : s.method_7909().getRecipeRemainder(s));
        for (class_1799 s : grid) if (!s.method_7960()) s.method_7934(1);
        return new Result(new class_1799(r.result, r.count), remainders);
    }

    private static boolean assign(List<Ingredient> ingredients, List<class_1799> inputs, int i, boolean[] used) {
        if (i == ingredients.size()) return true;
        for (int j = 0; j < inputs.size(); j++) {
            if (used[j] || !ingredients.get(i).test(inputs.get(j))) continue;
            used[j] = true;
            if (assign(ingredients, inputs, i + 1, used)) return true;
            used[j] = false;
        }
        return false;
    }

    /** Ingredients are item ids; the result is {"id", "count"}. */
    private static Recipe parse(JsonObject json) {
        // Only shapeless recipes are read, so shaped ones never match here, unlike the game.
        if (!json.get("type").getAsString().equals("minecraft:crafting_shapeless")) return null;
        List<Ingredient> ingredients = new ArrayList<>();
        // Each ingredient must be one item id; the game also accepts tags and lists of items.
        for (JsonElement e : json.getAsJsonArray("ingredients")) ingredients.add(new Ingredient(class_7923.field_41178.get(class_2960.parse(e.getAsString()))));
        JsonObject res = json.getAsJsonObject("result");
        class_1792 result = class_7923.field_41178.get(class_2960.parse(res.get("id").getAsString()));
        // A missing count throws here, while the game defaults it to 1.
        return result == null ? null : new Recipe(List.copyOf(ingredients), result, res.get("count").getAsInt());
    }

    private Crafting() {
    }
}
