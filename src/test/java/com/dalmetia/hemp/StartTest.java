/*
 * Checks start-up through registry entries and woven mixins, the JSON config file's loading and
 * clamping, the creative tab's contents and order, and composting chances. After each test,
 * defaults deletes the config file and reloads, so the next test starts from the values a missing
 * file gives.
 */
package com.dalmetia.hemp;

import static org.junit.jupiter.api.Assertions.*;

import com.dalmetia.hemp.item.BagItem;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.registry.CompostingChanceRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.MixinAgent;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_7923;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Jobs 1 to 4: the start, the config, the creative tab and the composting chances. */
class StartTest extends Play {
    private final Path config = FabricLoader.getInstance().getConfigDir().resolve("freaks_hemp.json");

    @AfterEach
    void defaults() throws Exception {
        Files.deleteIfExists(config);
        HempConfig.load();
    }

    @Test
    void start() throws Exception {
        // Loads class_759 by name first so that woven() has an entry for it before the checks
        // below.
        Class.forName("net.minecraft.class_759");
        assertEquals(List.of("com.dalmetia.hemp.mixin.VillagerMixin"), MixinAgent.woven().get("net.minecraft.class_1646"));
        assertEquals(List.of("com.dalmetia.hemp.mixin.client.ItemInHandRendererMixin"), MixinAgent.woven().get("net.minecraft.class_759"));
        // There are 48 strains. Each has a crop block registered as its id plus _crop, and seeds,
        // buds, dried and ground items in the freaks_hemp namespace.
        assertEquals(48, Strain.values().length);
        for (Strain s : Strain.values()) {
            assertEquals(HempMod.id(s.id + "_crop"), class_7923.field_41175.getId(ModBlocks.CROPS.get(s)));
            for (var items : List.of(ModItems.SEEDS, ModItems.BUDS, ModItems.DRIED, ModItems.GROUND))
                assertEquals("freaks_hemp", class_7923.field_41178.getId(items.get(s)).getNamespace());
        }
        assertNotNull(class_7923.field_41181.getId(ModBlockEntities.CURING_JAR));
        assertNotNull(class_7923.field_41174.getId(ModEffects.STONED.value()));
        assertNotNull(class_7923.field_41195.get(ModVillagers.BUDTENDER.getValue()));
        assertNotNull(class_7923.POINT_OF_INTEREST_TYPE.get(ModVillagers.COUNTER_POI.getValue()));
        assertSame(ModTab.TAB, class_7923.field_44687.get(HempMod.id("hemp")));
    }

    @Test
    void config() throws Exception {
        // Out-of-range values are clamped: growthSpeed 9 to 5, stonedVisionStrength -2 to 0,
        // growLampChancePerPulse 3 to 1, and highDurationMultiplier 0.01 to 0.1. hermies, absent
        // from the file, keeps its default of true. The file is rewritten with the clamped
        // growthSpeed.
        Files.writeString(config, "{\"pests\": false, \"growthSpeed\": 9, \"stonedVisionStrength\": -2,"
                + " \"growLampChancePerPulse\": 3, \"highDurationMultiplier\": 0.01}");
        HempConfig.load();
        HempConfig c = HempConfig.INSTANCE;
        assertFalse(c.pests);
        assertTrue(c.hermies);
        assertEquals(5f, c.growthSpeed);
        assertEquals(0f, c.stonedVisionStrength);
        assertEquals(1f, c.growLampChancePerPulse);
        assertEquals(0.1f, c.highDurationMultiplier);
        assertTrue(Files.readString(config).contains("\"growthSpeed\": 5.0"));

        // Malformed JSON falls back to defaults, such as pests true and growthSpeed 0.5.
        Files.writeString(config, "{ not json");
        HempConfig.load();
        assertTrue(HempConfig.INSTANCE.pests);
        assertEquals(0.5f, HempConfig.INSTANCE.growthSpeed);
    }

    @Test
    void creativeTab() {
        List<class_1792> expected = new ArrayList<>();
        // The expected order is ModItems.ALL without BagItem entries, then 4 bags, one per
        // BagItem.Size in declaration order, each with the HEMP strain.
        for (class_1792 item : ModItems.ALL) if (!(item instanceof BagItem)) expected.add(item);
        List<class_1799> shown = ModTab.TAB.getDisplayStacks();
        assertEquals("itemGroup.hemp", ModTab.TAB.getDisplayName().key());
        assertEquals(expected.size() + 4, shown.size());
        for (int i = 0; i < expected.size(); i++) assertSame(expected.get(i), shown.get(i).method_7909());
        for (int i = 0; i < 4; i++) {
            class_1799 bag = shown.get(expected.size() + i);
            assertEquals(BagItem.make(BagItem.Size.values()[i], Strain.HEMP, 1).method_7909(), bag.method_7909());
            assertEquals(Strain.HEMP.id, bag.method_58694(ModComponents.STRAIN));
        }
    }

    @Test
    void compostingChances() {
        CompostingChanceRegistry r = CompostingChanceRegistry.INSTANCE;
        for (Strain s : Strain.values()) {
            assertEquals(0.30f, r.get(ModItems.SEEDS.get(s)));
            assertEquals(0.65f, r.get(ModItems.BUDS.get(s)));
        }
        assertEquals(0.30f, r.get(ModItems.HEMP_FIBER));
        assertEquals(1.0f, r.get(ModItems.HEMP_COMPOST));
        assertEquals(0.30f, r.get(ModItems.ROACH));
        assertEquals(0.50f, r.get(ModItems.SUGAR_LEAF_TRIM));
        assertEquals(0.85f, r.get(ModItems.HEMP_BALE));
    }
}
