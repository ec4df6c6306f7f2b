// Stand-in for the game's crafting: shapeless recipes from data/<ns>/recipe/*.json, crafted from a list of stacks.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class Crafting {
    /** One ingredient slot: matches a stack whose item is one of the items or in one of the tags. */
    public record Ingredient(Set<class_1792> items, List<class_6862<class_1792>> tags) {
        public boolean test(class_1799 stack) {
            if (stack.method_7960()) return false;
            if (items.contains(stack.method_7909())) return true;
            for (class_6862<class_1792> tag : tags) if (stack.method_31573(tag)) return true;
            return false;
        }
    }

    public record Recipe(class_2960 id, List<Ingredient> ingredients, class_1792 result, int count) {
    }

    /** The crafted stack, and per input slot what is left in it by the ingredient (EMPTY when nothing). */
    public record Result(Recipe recipe, class_1799 output, List<class_1799> remainders) {
    }

    private static Map<class_2960, Recipe> recipes;

    /** Every shapeless recipe on the class path, read once (after the items are registered). */
    public static synchronized Map<class_2960, Recipe> recipes() {
        if (recipes == null) {
            Map<class_2960, Recipe> read = new LinkedHashMap<>();
            Data.json("recipe").forEach((id, json) -> {
                Recipe r = parse(id, json);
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
        return new Result(r, new class_1799(r.result, r.count), remainders);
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

    private static Recipe parse(class_2960 id, JsonObject json) {
        String type = json.has("type") ? json.get("type").getAsString() : "";
        if (!type.equals("minecraft:crafting_shapeless") && !type.equals("crafting_shapeless")) return null;
        List<Ingredient> ingredients = new ArrayList<>();
        for (JsonElement e : json.getAsJsonArray("ingredients")) ingredients.add(ingredient(e));
        JsonElement res = json.get("result");
        String resultId;
        int count = 1;
        if (res.isJsonObject()) {
            JsonObject o = res.getAsJsonObject();
            resultId = (o.has("id") ? o.get("id") : o.get("item")).getAsString();
            if (o.has("count")) count = o.get("count").getAsInt();
        } else {
            resultId = res.getAsString();
        }
        class_1792 result = class_7923.field_41178.get(class_2960.parse(resultId));
        return result == null ? null : new Recipe(id, List.copyOf(ingredients), result, count);
    }

    private static Ingredient ingredient(JsonElement e) {
        Set<class_1792> items = new LinkedHashSet<>();
        List<class_6862<class_1792>> tags = new ArrayList<>();
        List<JsonElement> options = new ArrayList<>();
        if (e.isJsonArray()) e.getAsJsonArray().forEach(options::add); else options.add(e);
        for (JsonElement o : options) {
            String s;
            if (o.isJsonObject()) {
                JsonObject obj = o.getAsJsonObject();
                s = obj.has("tag") ? "#" + obj.get("tag").getAsString() : obj.get("item").getAsString();
            } else {
                s = o.getAsString();
            }
            if (s.startsWith("#")) {
                tags.add(class_6862.method_40092(class_7924.field_41197, class_2960.parse(s.substring(1))));
            } else {
                class_1792 item = class_7923.field_41178.get(class_2960.parse(s));
                if (item != null) items.add(item);
            }
        }
        return new Ingredient(Set.copyOf(items), List.copyOf(tags));
    }

    private Crafting() {
    }
}
