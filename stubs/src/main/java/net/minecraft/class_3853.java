// Stand-in for the game's TradeOffers (net.minecraft.village.TradeOffers); the factories are kept by Fabric's TradeOfferHelper.
package net.minecraft;

public final class class_3853 {
    /** Stand-in for TradeOffers.Factory: makes one offer for a villager (null for none). */
    public interface class_1652 {
        class_1914 method_7246(class_3218 world, class_1297 trader, class_5819 random);
    }

    private class_3853() {
    }
}
