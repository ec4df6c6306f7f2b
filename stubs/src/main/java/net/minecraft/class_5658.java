// Stand-in for the game's LootNumberProvider (net.minecraft.loot.provider.number.LootNumberProvider).
package net.minecraft;

public interface class_5658 {
    float roll(class_47 ctx);

    default int rollInt(class_47 ctx) { return Math.round(roll(ctx)); }
}
