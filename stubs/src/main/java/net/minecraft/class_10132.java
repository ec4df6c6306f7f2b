// Stand-in for the game's ApplyEffectsConsumeEffect (net.minecraft.item.consume.ApplyEffectsConsumeEffect).
package net.minecraft;

/**
 * One effect and no probability roll here, unlike the game's list and chance.
 */
public record class_10132(class_1293 effect) implements class_10134 {
    @Override
    public boolean onConsume(class_1937 world, class_1799 stack, class_1309 user) {
        return user.method_6092(new class_1293(effect));
    }
}
