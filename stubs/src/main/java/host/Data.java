// Stand-in for the game's data-pack loading: tags (item, block, fluid, worldgen/biome) and loot tables from data/<ns>/…
// JSON on the class path, plus the few vanilla tags and the empty built-in vanilla tables the mod names.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import java.util.function.Consumer;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.*;

public final class Data {
    /** registry -> tag -> entries ("#" marks a tag); is_overworld (every stand-in biome but the nether and end ones) and
     * c:is_aquatic (the oceans and the river) are added as the tags load. */
    private static final Map<String, Map<String, List<String>>> VANILLA_TAGS = Map.of(
            "block", Map.of("minecraft:dirt", List.of("minecraft:dirt", "minecraft:grass_block", "minecraft:podzol", "minecraft:coarse_dirt",
                    "minecraft:mycelium", "minecraft:rooted_dirt", "minecraft:moss_block", "minecraft:mud")),
            "fluid", Map.of("minecraft:water", List.of("minecraft:water", "minecraft:flowing_water")),
            "worldgen/biome", Map.of("minecraft:is_ocean", List.of("minecraft:ocean", "#minecraft:is_deep_ocean"),
                    "minecraft:is_deep_ocean", List.of("minecraft:deep_ocean"), "minecraft:is_beach", List.of("minecraft:beach"),
                    "minecraft:is_badlands", List.of("minecraft:badlands"), "minecraft:is_mountain", List.of("minecraft:meadow", "minecraft:jagged_peaks"),
                    "minecraft:is_nether", List.of("minecraft:nether_wastes"), "minecraft:is_end", List.of("minecraft:the_end"),
                    "c:is_snowy", List.of("minecraft:snowy_plains"), "c:is_desert", List.of("minecraft:desert"),
                    "c:is_mushroom", List.of("minecraft:mushroom_fields")));
    private static final List<String> VANILLA_TABLES = List.of("blocks/short_grass", "blocks/tall_grass", "entities/bat",
            "chests/abandoned_mineshaft", "chests/village/village_plains_house", "chests/village/village_savanna_house",
            "chests/village/village_taiga_house", "chests/village/village_desert_house", "chests/village/village_snowy_house");

    private record Table(class_52.class_53 builder, LootTableSource source) {
    }

    private static Map<String, JsonObject> files;
    private static Map<String, Map<String, List<String>>> tags;
    private static Map<class_2960, Table> tables;
    private static boolean modified;

    /** Reads the tags and loot tables once. */
    public static synchronized void load() {
        if (tags != null) return;
        Map<String, Map<String, List<String>>> t = new HashMap<>();
        VANILLA_TAGS.forEach((reg, m) -> m.forEach((tag, vs) -> t.computeIfAbsent(reg, r -> new HashMap<>()).put(tag, new ArrayList<>(vs))));
        List<String> overworld = t.get("worldgen/biome").computeIfAbsent("minecraft:is_overworld", k -> new ArrayList<>());
        for (class_1959 b : class_1959.all()) overworld.add(b.key().getValue().toString());
        overworld.removeAll(List.of("minecraft:nether_wastes", "minecraft:the_end"));
        t.get("worldgen/biome").put("c:is_aquatic", new ArrayList<>(List.of("#minecraft:is_ocean", "minecraft:river")));
        Map<class_2960, Table> tb = new LinkedHashMap<>();
        // These built-in vanilla tables start as empty builders with no pools, unlike the game's
        // own tables of the same ids, so a MODIFY listener sees only what it adds.
        for (String path : VANILLA_TABLES) tb.put(class_2960.method_60656(path), new Table(new class_52.class_53(), LootTableSource.VANILLA));
        for (Map.Entry<String, JsonObject> f : files().entrySet()) {
            String[] p = f.getKey().split("/", 4); // data, ns, kind, rest
            if (p.length < 4) continue;
            String rest = p[3].substring(0, p[3].length() - 5);
            if (p[2].equals("loot_table")) tb.put(class_2960.method_60655(p[1], rest), new Table(lootTable(f.getValue()), LootTableSource.MOD));
            if (!p[2].equals("tags")) continue;
            int cut = rest.startsWith("worldgen/") ? rest.indexOf('/', 9) : rest.indexOf('/');
            List<String> values = t.computeIfAbsent(rest.substring(0, cut), r -> new HashMap<>())
                    .computeIfAbsent(p[1] + ":" + rest.substring(cut + 1), k -> new ArrayList<>());
            // Each tag file's values are appended: "replace" is not read, and only plain string
            // entries work. The game honours "replace": true and also takes {"id", "required"}
            // objects, on which getAsString throws here.
            for (JsonElement v : f.getValue().getAsJsonArray("values")) values.add(v.getAsString());
        }
        tags = t;
        tables = tb;
    }

    /** Whether the entry id is in the tag, following #references. */
    public static boolean isIn(class_6862<?> tag, class_2960 id) {
        load();
        return id != null && resolve(tag.registry().getValue().getPath(), tag.id().toString(), new HashSet<>()).contains(id.toString());
    }

    private static Set<String> resolve(String registry, String tag, Set<String> seen) {
        Set<String> out = new HashSet<>();
        if (seen.add(tag)) for (String v : tags.getOrDefault(registry, Map.of()).getOrDefault(tag, List.of()))
            if (v.startsWith("#")) out.addAll(resolve(registry, v.substring(1), seen));
            else out.add(v);
        return out;
    }

    /** Runs the loot MODIFY listener once for every table as it loads: the vanilla built-in ones, then the mods' own. */
    public static synchronized void modifyLootTables(LootTableEvents.Modify modify) {
        load();
        if (modified) return;
        modified = true;
        // The listener's last argument, which carries the registry lookup in Fabric API, is always
        // null here.
        tables.forEach((id, t) -> modify.modifyLootTable(class_5321.method_29179(class_7924.field_50079, id), t.builder(), t.source(), null));
    }

    /** The loot table under a key; an empty one when there is none. */
    public static class_52 lootTable(class_5321<class_52> key) {
        load();
        Table t = tables.get(key.getValue());
        return (t == null ? new class_52.class_53() : t.builder()).build();
    }

    /** Every JSON file under data/<ns>/<folder>/ on the class path, by id ns:path (e.g. folder "recipe"). */
    public static Map<class_2960, JsonObject> json(String folder) {
        Map<class_2960, JsonObject> out = new LinkedHashMap<>();
        files().forEach((path, json) -> {
            String[] p = path.split("/", 3); // data, ns, rest
            if (p.length == 3 && p[2].startsWith(folder + "/"))
                out.put(class_2960.method_60655(p[1], p[2].substring(folder.length() + 1, p[2].length() - 5)), json);
        });
        return out;
    }

    // ---- loot table JSON, as far as the mod's own files go: item entries, set_count, block_state_property ----

    private static class_52.class_53 lootTable(JsonObject json) {
        class_52.class_53 table = new class_52.class_53();
        for (JsonElement pe : json.getAsJsonArray("pools")) {
            JsonObject p = pe.getAsJsonObject();
            // "rolls" here, and "count" in set_count below, must be plain numbers. The game also
            // takes number-provider objects such as uniform ranges, on which getAsFloat throws.
            class_55.class_56 pool = class_55.method_347().method_352(class_44.method_32448(p.get("rolls").getAsFloat()));
            conditions(p, c -> pool.method_356(() -> c));
            for (JsonElement ee : p.getAsJsonArray("entries")) {
                JsonObject e = ee.getAsJsonObject();
                if (!e.get("type").getAsString().equals("minecraft:item")) throw unsupported(e);
                class_2960 id = class_2960.parse(e.get("name").getAsString());
                class_85.class_86 entry = class_77.method_411(() -> Objects.requireNonNull(class_7923.field_41178.get(id), "no item " + id));
                if (e.has("functions")) for (JsonElement fe : e.getAsJsonArray("functions")) {
                    if (!fe.getAsJsonObject().get("function").getAsString().equals("minecraft:set_count")) throw unsupported(fe);
                    entry.method_438(class_141.method_621(class_44.method_32448(fe.getAsJsonObject().get("count").getAsFloat())));
                }
                pool.method_351(entry);
            }
            table.method_336(pool);
        }
        return table;
    }

    private static void conditions(JsonObject pool, Consumer<class_5341> add) {
        if (pool.has("conditions")) for (JsonElement ce : pool.getAsJsonArray("conditions")) {
            JsonObject c = ce.getAsJsonObject();
            if (!c.get("condition").getAsString().equals("minecraft:block_state_property")) throw unsupported(c);
            class_2960 block = class_2960.parse(c.get("block").getAsString());
            JsonObject props = c.getAsJsonObject("properties");
            add.accept(ctx -> {
                class_2680 state = ctx.method_65013(class_181.field_1224);
                if (state == null || state.method_26204().key() == null || !state.method_26204().key().getValue().equals(block)) return false;
                for (class_2769<?> prop : state.properties())
                    if (props.has(prop.name()) && !String.valueOf(state.method_11654(prop)).toLowerCase().equals(props.get(prop.name()).getAsString()))
                        return false;
                return props.keySet().stream().allMatch(k -> state.properties().stream().anyMatch(pr -> pr.name().equals(k)));
            });
        }
    }

    private static IllegalStateException unsupported(JsonElement e) {
        return new IllegalStateException("The stand-in does not read this loot table JSON: " + e);
    }

    // ---- the class path ----

    /** data/… JSON files under every class-path directory that holds a fabric.mod.json, by path. */
    private static synchronized Map<String, JsonObject> files() {
        if (files != null) return files;
        Map<String, JsonObject> out = new TreeMap<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
                // Only mods that sit on the class path as directories are read. A fabric.mod.json
                // inside a jar gives a jar: URI, which Paths.get rejects unless a file system for
                // it is already open, and that ends in the exception below.
                Path root = Paths.get(url.toURI()).getParent();
                if (Files.isDirectory(root.resolve("data"))) try (Stream<Path> walk = Files.walk(root.resolve("data"))) {
                    for (Path f : (Iterable<Path>) walk.filter(x -> x.toString().endsWith(".json"))::iterator)
                        out.put(root.relativize(f).toString().replace('\\', '/'), parse(Files.newInputStream(f)));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the data files", e);
        }
        return files = out;
    }

    private static JsonObject parse(InputStream in) throws java.io.IOException {
        try (in) { return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject(); }
    }

    private Data() {
    }
}
