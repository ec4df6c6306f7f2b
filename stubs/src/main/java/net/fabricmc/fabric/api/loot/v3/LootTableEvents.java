// Stand-in for Fabric API's LootTableEvents (v3): MODIFY while tables load, MODIFY_DROPS after a table rolls.
package net.fabricmc.fabric.api.loot.v3;

import java.util.List;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1799;
import net.minecraft.class_47;
import net.minecraft.class_52;
import net.minecraft.class_5321;

public final class LootTableEvents {
    public static final Event<Modify> MODIFY = new Event<>(ls -> (key, table, source, registries) -> {
        for (Modify l : ls) l.modifyLootTable(key, table, source, registries);
    });
    public static final Event<ModifyDrops> MODIFY_DROPS = new Event<>(ls -> (key, context, drops) -> {
        for (ModifyDrops l : ls) l.modifyLootTableDrops(key, context, drops);
    });

    public interface Modify {
        /** {@code registries} stands for the game's registry lookup; nothing here reads it. */
        void modifyLootTable(class_5321<class_52> key, class_52.class_53 table, LootTableSource source, Object registries);
    }

    public interface ModifyDrops {
        void modifyLootTableDrops(class_5321<class_52> key, class_47 context, List<class_1799> drops);
    }

    private LootTableEvents() {
    }
}
