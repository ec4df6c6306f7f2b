/*
 * Shared base for the mod's tests. boot starts the mod once for the whole class. Before each test,
 * freshWorld makes a new HempConfig, a class_3218 world from seed 42, and a player named grower
 * spawned into that world. The helpers place blocks, set or read the main hand, and add up
 * matching items across every inventory slot. They also right-click a block's top face and run
 * world ticks one at a time, and subclasses drive all play through these calls.
 */
package com.dalmetia.hemp;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/** The mod started once on the stand-in host, and a fresh server world with a player for each test. */
public abstract class Play {
    protected class_3218 world;
    protected class_3222 player;

    @BeforeAll
    static void boot() {
        host.Boot.start();
    }

    @BeforeEach
    void freshWorld() {
        // Replaced before every test because tests change shared settings such as curingSpeed or
        // ashtrayBonus on this instance.
        HempConfig.INSTANCE = new HempConfig();
        world = new class_3218(42L);
        player = new class_3222(world, "grower");
        world.spawnEntity(player);
    }

    static class_2338 pos(int x, int y, int z) {
        return new class_2338(x, y, z);
    }

    void place(class_2248 block, class_2338 at) {
        world.method_8652(at, block.method_9564(), 3);
    }

    void hold(class_1792 item, int count) {
        player.method_6122(class_1268.field_5808, new class_1799(item, count));
    }

    class_1799 hand() {
        return player.method_5998(class_1268.field_5808);
    }

    int count(class_1792 item) {
        int n = 0;
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 s = player.method_31548().method_5438(i);
            if (s.method_31574(item)) n += s.method_7947();
        }
        return n;
    }

    class_1269 click(class_2338 at) {
        return world.rightClickBlock(player, class_1268.field_5808, at, class_2350.field_11036);
    }

    void ticks(int n) {
        for (int i = 0; i < n; i++) world.tick();
    }
}
