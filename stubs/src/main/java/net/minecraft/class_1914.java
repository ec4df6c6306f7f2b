// Stand-in for the game's TradeOffer (net.minecraft.village.TradeOffer): what a villager asks, what it gives, uses and a
// special price (added to the asked count while the trade screen is open).
package net.minecraft;

public class class_1914 {
    private final class_9306 firstBuy;
    private final class_1799 sell;
    private final int maxUses;
    private int uses;
    private int specialPrice;

    /** The stand-in keeps no demand, so experience and price multiplier play no part. */
    public class_1914(class_9306 firstBuy, class_1799 sell, int maxUses, int merchantExperience, float priceMultiplier) {
        this.firstBuy = firstBuy;
        this.sell = sell;
        this.maxUses = maxUses;
    }

    /** use */
    public void method_8244() { uses++; }

    /** increaseSpecialPrice */
    public void method_8245(int increment) { specialPrice += increment; }

    /** getOriginalFirstBuyItem: the asked stack before any special price. */
    public class_1799 method_8246() { return firstBuy.itemStack(); }

    public class_1799 method_8250() { return sell; }

    /** isDisabled: used up. */
    public boolean method_8255() { return uses >= maxUses; }

    /** Host: the asked stack with the special price added to its count, kept within 1 and the item's max count. */
    public class_1799 getDisplayedFirstBuyItem() {
        class_1799 stack = firstBuy.itemStack();
        stack.method_7939(Math.max(1, Math.min(stack.method_7914(), firstBuy.count() + specialPrice)));
        return stack;
    }

    /** Host: clearSpecialPrice */
    public void clearSpecialPrice() { specialPrice = 0; }

    /** Host */
    public int getUses() { return uses; }

    @Override
    public String toString() {
        return "TradeOffer{" + getDisplayedFirstBuyItem() + " -> " + sell + ", uses " + uses + "/" + maxUses + "}";
    }
}
