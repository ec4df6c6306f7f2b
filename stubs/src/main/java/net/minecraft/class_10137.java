// Stand-in for the game's RemoveEffectsConsumeEffect (net.minecraft.item.consume.RemoveEffectsConsumeEffect).
package net.minecraft;

public record class_10137(class_6885<class_1291> effects) implements class_10134 {
    @Override
    public boolean onConsume(class_1937 world, class_1799 stack, class_1309 user) {
        boolean removed = false;
        for (class_6880<class_1291> effect : effects) removed |= user.method_6016(effect);
        return removed;
    }
}
