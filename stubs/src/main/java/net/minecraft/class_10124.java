// Stand-in for the game's ConsumableComponent (net.minecraft.component.type.ConsumableComponent): eating or drinking a stack.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_10124(float consumeSeconds, class_1839 useAction, List<class_10134> onConsumeEffects) {

    public int consumeTicks() {
        return Math.round(consumeSeconds * 20);
    }

    /** Food needs a player that can eat (or food that is always edible); drinks can always be had. */
    public boolean canConsume(class_1309 user, class_1799 stack) {
        class_4174 food = stack.method_58694(class_9334.FOOD);
        return food == null || !(user instanceof class_1657 player) || player.method_7332(food.canAlwaysEat());
    }

    /** Feeds the user, runs the consume effects on the server and uses one item up (creative players keep it). */
    public class_1799 finishConsumption(class_1937 world, class_1309 user, class_1799 stack) {
        // No sound or particles here, unlike the game's finishConsumption.
        class_4174 food = stack.method_58694(class_9334.FOOD);
        if (food != null && user instanceof class_1657 player) player.eat(food.nutrition());
        if (!world.method_8608()) for (class_10134 effect : onConsumeEffects) effect.onConsume(world, stack, user);
        if (!(user instanceof class_1657 player && player.method_68878())) stack.method_7934(1);
        return stack;
    }

    /** Stand-in for ConsumableComponent.Builder. */
    public static final class class_10125 {
        private final class_1839 useAction;
        private final List<class_10134> effects = new ArrayList<>();

        class_10125(class_1839 useAction) {
            this.useAction = useAction;
        }

        public class_10125 method_62854(class_10134 effect) {
            effects.add(effect);
            return this;
        }

        public class_10124 method_62851() {
            return new class_10124(1.6f, useAction, List.copyOf(effects));
        }
    }
}
