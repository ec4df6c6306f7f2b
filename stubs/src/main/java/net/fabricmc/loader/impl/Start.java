// Stand-in for starting the game with the mod: runs the loader and prints what each mod registered and what was woven.
package net.fabricmc.loader.impl;

import com.google.gson.JsonObject;

import host.Boot;

import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3852;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class Start {
    public static void main(String[] args) throws ClassNotFoundException {
        Boot.start();
        for (JsonObject mod : Boot.mods()) {
            String ns = mod.get("id").getAsString();
            System.out.println("Mod " + ns + ": " + count(class_7923.field_41175, ns) + " blocks, "
                    + count(class_7923.field_41178, ns) + " items, " + count(class_7923.field_41181, ns) + " block entity types");
            for (class_2960 id : class_7923.field_41195.ids()) {
                if (!id.getNamespace().equals(ns)) continue;
                class_5321<class_3852> profession = class_5321.method_29179(class_7924.field_41234, id);
                StringBuilder line = new StringBuilder("Trades of " + id + " per level:");
                for (int level = 1; level <= 5; level++) line.append(' ').append(level).append('=').append(TradeOfferHelper.factories(profession, level).size());
                System.out.println(line);
            }
        }
        // Loading a target class is what weaves it.
        for (String target : MixinAgent.targets()) Class.forName(target, false, ClassLoader.getSystemClassLoader());
        if (MixinAgent.woven().isEmpty()) System.out.println("No mixins woven: start with the stand-in jar as -javaagent");
        MixinAgent.woven().forEach((target, mixins) -> System.out.println("Woven into " + target + ": " + String.join(", ", mixins)));
    }

    private static long count(class_2378<?> registry, String ns) {
        return registry.ids().stream().filter(id -> id.getNamespace().equals(ns)).count();
    }

    private Start() {
    }
}
