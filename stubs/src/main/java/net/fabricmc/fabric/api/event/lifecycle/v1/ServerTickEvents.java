// Stand-in for Fabric API's ServerTickEvents (only END_WORLD_TICK, fired by the server world's tick()).
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3218;

public final class ServerTickEvents {
    public static final Event<EndWorldTick> END_WORLD_TICK = new Event<>(ls -> world -> {
        for (EndWorldTick l : ls) l.onEndTick(world);
    });

    public interface EndWorldTick {
        void onEndTick(class_3218 world);
    }

    private ServerTickEvents() {
    }
}
