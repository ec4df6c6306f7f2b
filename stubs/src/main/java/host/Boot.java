// Stand-in for Fabric Loader's launch: reads fabric.mod.json, runs the entrypoints, loads the data, fires loot MODIFY.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;

public final class Boot {
    private static boolean started;

    /** Runs the loader once per JVM: main entrypoints, then client ones, then the data and loot MODIFY. */
    public static synchronized void start() {
        if (started) return;
        started = true;
        for (Object o : entrypoints("main")) ((ModInitializer) o).onInitialize();
        for (Object o : entrypoints("client")) ((ClientModInitializer) o).onInitializeClient();
        Data.load();
        Data.modifyLootTables(LootTableEvents.MODIFY.invoker());
    }

    /** Every fabric.mod.json on the class path, parsed. */
    public static List<JsonObject> mods() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
                try (InputStream in = url.openStream()) {
                    mods.add(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mods;
    }

    private static List<Object> entrypoints(String kind) {
        List<Object> out = new ArrayList<>();
        for (JsonObject mod : mods()) {
            JsonObject eps = mod.getAsJsonObject("entrypoints");
            if (eps == null || !eps.has(kind)) continue;
            // Each entry must be a plain class name built with its no-argument constructor. Fabric
            // Loader also accepts an object with adapter and value, and a Class::member reference;
            // both of these throw here.
            for (JsonElement e : eps.getAsJsonArray(kind)) {
                try {
                    out.add(Class.forName(e.getAsString()).getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException("Cannot create entrypoint " + e.getAsString(), ex);
                }
            }
        }
        return out;
    }

    private Boot() {
    }
}
