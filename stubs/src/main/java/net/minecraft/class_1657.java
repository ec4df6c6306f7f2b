// Stand-in for the game's PlayerEntity (net.minecraft.entity.player.PlayerEntity): inventory, hunger, game mode, messages,
// cooldowns, and the player's actions (use in the air, right-click an entity, close a trade screen).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;

public class class_1657 extends class_1309 {
    /** Host: a message the player received. */
    public record Message(class_2561 text, boolean overlay) {
        public String key() { return text.key(); }

        public List<Object> args() { return text.args(); }
    }

    private final String name;
    private final class_1661 inventory = new class_1661();
    private final class_1702 hunger = new class_1702();
    private final class_1796 cooldowns = new class_1796();
    private final List<Message> messages = new ArrayList<>();
    private boolean creative, spectator;
    private class_1646 tradingWith;

    /** Host: a player with this name in a world. */
    public class_1657(class_1937 world, String name) {
        super(world, 0.6f, 1.8f, 1.62f);
        this.name = name;
    }

    /** tick: age, effects and item use, then inventoryTick for every carried stack (server side), then cooldowns. */
    @Override
    public void method_5773() {
        super.method_5773();
        if (world instanceof class_3218 sw) {
            for (int i = 0; i < inventory.method_5439(); i++) {
                class_1799 s = inventory.method_5438(i);
                if (!s.method_7960()) s.method_7909().method_7888(s, sw, this, inventory.equipmentSlotOf(i));
            }
        }
        cooldowns.tick();
    }

    /** getDisplayName */
    public class_2561 method_5476() { return class_2561.method_43470(name); }

    public class_1661 method_31548() { return inventory; }

    // ---- equipment lives in the inventory ----
    @Override
    public class_1799 method_6118(class_1304 slot) { return inventory.method_5438(inventory.slotOf(slot)); }

    @Override
    public void equipStack(class_1304 slot, class_1799 stack) { inventory.setStack(inventory.slotOf(slot), stack); }

    // ---- game mode ----
    /** isCreative */
    public boolean method_68878() { return creative; }

    /** Host */
    public void setCreative(boolean creative) { this.creative = creative; }

    @Override
    public boolean method_7325() { return spectator; }

    /** Host */
    public void setSpectator(boolean spectator) { this.spectator = spectator; }

    /** isUsingSpyglass: the stand-in has no spyglass, so never. */
    public boolean method_31550() { return false; }

    // ---- hunger ----
    public class_1702 method_7344() { return hunger; }

    /** Host: food eaten: nutrition added. */
    public void eat(int nutrition) { hunger.method_7585(nutrition); }

    /** canConsume: when hunger is ignored, in creative, or with room to eat. */
    public boolean method_7332(boolean ignoreHunger) { return ignoreHunger || creative || hunger.isNotFull(); }

    // ---- messages, cooldowns, dropped items ----
    /** sendMessage: kept in order (overlay = the action bar). */
    public void method_7353(class_2561 message, boolean overlay) { messages.add(new Message(message, overlay)); }

    /** Host: the messages received, oldest first. */
    public List<Message> getMessages() { return Collections.unmodifiableList(messages); }

    public class_1796 method_7357() { return cooldowns; }

    /** dropItem: the stack lands as an item entity at the player's feet; null for an empty stack. */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(world, method_23317(), method_23320() - 0.3, method_23321(), stack);
        world.spawnEntity(item);
        return item;
    }

    // ---- actions ----
    /** Host: use in the air: the item's use, unless the hand is empty, the item cools down or the player spectates. */
    public class_1269 useItem(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || spectator || cooldowns.isCoolingDown(stack)) return class_1269.field_5811;
        return stack.method_7909().method_7836(world, this, hand);
    }

    /**
     * Host: right-click an entity: the UseEntityCallback listeners; if they pass, the entity's own interaction (a villager
     * opens its trade screen); if that is not accepted, the held item's useOnEntity on a living target.
     */
    public class_1269 interactEntity(class_1297 entity, class_1268 hand) {
        // Unlike the game, which passes at once for a spectator, a spectating player still
        // interacts here.
        class_1269 r = UseEntityCallback.EVENT.invoker().interact(this, world, hand, entity, new class_3966(entity));
        if (r != class_1269.field_5811) return r;
        r = entity.interact(this, hand);
        if (r.isAccepted()) return r;
        class_1799 stack = method_5998(hand);
        if (!stack.method_7960() && entity instanceof class_1309 living) return stack.method_7909().method_7847(stack, this, living, hand);
        return r;
    }

    /** Host: the villager whose trade screen is open, or null. */
    public class_1646 getTradingWith() { return tradingWith; }

    void setTradingWith(class_1646 villager) { tradingWith = villager; }

    /** Host: closes the trade screen (the villager drops its special prices). */
    public void closeTradeScreen() {
        if (tradingWith != null) tradingWith.resetCustomer();
        tradingWith = null;
    }

    @Override
    public String toString() { return "Player{" + name + "}"; }
}
