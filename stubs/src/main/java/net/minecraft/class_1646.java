// Stand-in for the game's VillagerEntity (net.minecraft.entity.passive.VillagerEntity): a profession taken at a job site,
// a level, offers from the trade factories of each level up to it, and a trade screen for one customer.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;

public class class_1646 extends class_1309 {
    private static final class_6862<class_4158> ACQUIRABLE_JOB_SITE =
            class_6862.method_40092(class_7924.field_41212, class_2960.method_60656("acquirable_job_site"));
    private final class_1333 lookControl = new class_1333(this);
    private final class_1916 offers = new class_1916();
    private class_3850 data = new class_3850(class_3852.NONE, 1);
    private int filledLevel;
    private class_1657 customer;

    /** Host: a jobless level-1 villager in a world. */
    public class_1646(class_1937 world) {
        super(world, 0.6f, 1.95f, 1.62f);
    }

    /** getDisplayName: the profession's name. */
    public class_2561 method_5476() { return data.comp_3521().value().id(); }

    public class_1333 method_5988() { return lookControl; }

    public class_3850 method_7231() { return data; }

    /** Host: setVillagerData; a new profession starts its offers over. */
    public void setVillagerData(class_3850 data) {
        if (data.comp_3521() != this.data.comp_3521()) {
            offers.clear();
            filledLevel = 0;
        }
        this.data = data;
    }

    /**
     * Host: a jobless grown villager takes a job at the block at pos: the first registered profession whose job-site
     * predicate accepts a point-of-interest type in the tag minecraft:acquirable_job_site holding that block state.
     * False when none does.
     */
    public boolean takeJobAt(class_2338 pos) {
        if (method_6109() || data.comp_3521() != class_3852.NONE) return false;
        class_2680 state = world.method_8320(pos);
        for (class_4158 poi : class_7923.POINT_OF_INTEREST_TYPE) {
            if (!poi.blockStates().contains(state)) continue;
            class_6880.class_6883<class_4158> site = class_7923.POINT_OF_INTEREST_TYPE.getEntry(poi);
            if (!host.Data.isIn(ACQUIRABLE_JOB_SITE, site.key().getValue())) continue;
            for (class_3852 profession : class_7923.field_41195) {
                if (profession.acquirableWorkstation().test(site)) {
                    setVillagerData(new class_3850(class_7923.field_41195.getEntry(profession), data.level()));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * getOffers: on the server, first adds for each level not yet filled the offers of two of that level's trade
     * factories picked at random (all of them where there are fewer).
     */
    public class_1916 method_8264() {
        if (world instanceof class_3218 sw && data.comp_3521() instanceof class_6880.class_6883<class_3852> ref) {
            while (filledLevel < data.level()) {
                filledLevel++;
                List<class_3853.class_1652> pool = new ArrayList<>(TradeOfferHelper.factories(ref.key(), filledLevel));
                for (int added = 0; added < 2 && !pool.isEmpty(); ) {
                    class_1914 offer = pool.remove(method_59922().method_43048(pool.size())).method_7246(sw, this, method_59922());
                    if (offer != null) {
                        offers.add(offer);
                        added++;
                    }
                }
            }
        }
        return offers;
    }

    /** prepareOffersFor: readies the offers as the player opens the trade screen. */
    private void method_19192(class_1657 player) {
        method_8264();
    }

    /** Right-clicked: a grown villager with a job and offers, trading with nobody else, opens its trade screen. */
    @Override
    public class_1269 interact(class_1657 player, class_1268 hand) {
        if (method_6109() || data.comp_3521() == class_3852.NONE || customer != null
                || method_8264().isEmpty()) return class_1269.field_5811;
        method_19192(player);
        customer = player;
        player.setTradingWith(this);
        return class_1269.field_5812;
    }

    /** Host: the trade screen closed: special prices are cleared. */
    public void resetCustomer() {
        for (class_1914 offer : offers) offer.clearSpecialPrice();
        customer = null;
    }

    @Override
    public String toString() { return "Villager{" + data.comp_3521() + ", level " + data.level() + "}"; }
}
