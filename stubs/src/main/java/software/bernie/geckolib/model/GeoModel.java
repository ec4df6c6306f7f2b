// Stand-in for GeckoLib's GeoModel: the geo, texture and animation files of a model, read from the classpath.
package software.bernie.geckolib.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_2960;
import software.bernie.geckolib.animatable.GeoAnimatable;

public abstract class GeoModel<T extends GeoAnimatable> {
    private final class_2960 model, texture, animation;
    private List<String> bones;
    private Map<String, Double> lengths;

    /** GeckoLib's default layout: geckolib/models|animations/<kind>/<path> and textures/<kind>/<path>.png. */
    protected GeoModel(String kind, class_2960 path) {
        String ns = path.namespace(), p = kind + "/" + path.path();
        model = class_2960.method_60655(ns, "geckolib/models/" + p + ".geo.json");
        animation = class_2960.method_60655(ns, "geckolib/animations/" + p + ".animation.json");
        texture = class_2960.method_60655(ns, "textures/" + p + ".png");
    }

    public class_2960 getTextureResource() { return texture; }

    /** Host: the bone names of the geo file. */
    public List<String> bones() {
        if (bones == null) {
            List<String> names = new ArrayList<>();
            for (JsonElement geo : read(model).getAsJsonArray("minecraft:geometry")) {
                JsonObject g = geo.getAsJsonObject();
                if (g.has("bones")) for (JsonElement b : g.getAsJsonArray("bones")) names.add(b.getAsJsonObject().get("name").getAsString());
            }
            bones = names;
        }
        return bones;
    }

    /** Host: the animations of the animation file, name to length in seconds. */
    public Map<String, Double> animationLengths() {
        if (lengths == null) {
            Map<String, Double> m = new HashMap<>();
            for (Map.Entry<String, JsonElement> e : read(animation).getAsJsonObject("animations").entrySet()) {
                JsonElement l = e.getValue().getAsJsonObject().get("animation_length");
                // An animation with no animation_length counts as zero seconds here, whereas
                // GeckoLib works its length out from the keyframes.
                m.put(e.getKey(), l == null ? 0.0 : l.getAsDouble());
            }
            lengths = m;
        }
        return lengths;
    }

    private static InputStream open(class_2960 id) {
        // Files come from the classpath under assets/, not through the game's resource manager as
        // in GeckoLib, so resource packs are never seen.
        return GeoModel.class.getClassLoader().getResourceAsStream("assets/" + id.namespace() + "/" + id.path());
    }

    /** Host: whether the resource is on the classpath. */
    public static boolean exists(class_2960 id) {
        try (InputStream in = open(id)) { return in != null; } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    private static JsonObject read(class_2960 id) {
        try (InputStream in = open(id)) {
            if (in == null) throw new IllegalStateException("Missing model resource " + id);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
