// Stand-in for Fabric API's HudElementRegistry: HUD elements by id, drawn in their order.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public final class HudElementRegistry {
    /** The order of drawing; the game's chat draws nothing here. */
    private static final Map<class_2960, HudElement> ELEMENTS = new LinkedHashMap<>(Map.of(VanillaHudElements.CHAT, (c, t) -> { }));

    public static void attachElementBefore(class_2960 beforeThis, class_2960 id, HudElement element) {
        // Only chat is listed, so attaching before any other vanilla element throws here, unlike
        // Fabric API.
        if (!ELEMENTS.containsKey(beforeThis)) throw new IllegalArgumentException("No HUD element " + beforeThis);
        if (ELEMENTS.containsKey(id)) throw new IllegalArgumentException("Duplicate HUD element " + id);
        List<Map.Entry<class_2960, HudElement>> old = new ArrayList<>(ELEMENTS.entrySet());
        ELEMENTS.clear();
        for (Map.Entry<class_2960, HudElement> e : old) {
            if (e.getKey().equals(beforeThis)) ELEMENTS.put(id, element);
            ELEMENTS.put(e.getKey(), e.getValue());
        }
    }

    /** Host: the element ids in drawing order. */
    public static List<class_2960> ids() {
        return List.copyOf(ELEMENTS.keySet());
    }

    /** Host: draws one frame of the HUD, every element in order. */
    public static void render(class_332 context, class_9779 tickCounter) {
        for (HudElement e : List.copyOf(ELEMENTS.values())) e.render(context, tickCounter);
    }

    private HudElementRegistry() {
    }
}
