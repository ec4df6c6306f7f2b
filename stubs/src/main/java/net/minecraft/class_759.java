// Stand-in for the game's HeldItemRenderer (net.minecraft.client.render.item.HeldItemRenderer).
package net.minecraft;

public class class_759 {
    /** Host: renders both hands of the player for one frame, main hand first, as the game's frame does. */
    public void renderHands(class_742 player, float partialTick, class_4587 pose, class_11659 collector, int light) {
        for (class_1268 hand : new class_1268[]{class_1268.field_5808, class_1268.field_5810}) {
            // Pitch, swing and equip progress are always zero here, where the game's frame passes
            // each hand's live values.
            method_3228(player, partialTick, 0f, hand, 0f, player.method_5998(hand), 0f, pose, collector, light);
        }
    }

    /** renderFirstPersonItem: the held item at its hand's place, or the bare arm for an empty main hand. */
    public void method_3228(class_742 player, float partialTick, float pitch, class_1268 hand, float swingProgress,
                            class_1799 item, float equippedProgress, class_4587 pose, class_11659 collector, int light) {
        boolean main = hand == class_1268.field_5808;
        class_1306 arm = main ? player.method_6068() : player.method_6068().method_5928();
        pose.method_22903();
        if (item.method_7960()) {
            if (main && !player.method_5767()) method_3219(pose, collector, light, equippedProgress, swingProgress, arm);
        } else {
            float side = arm == class_1306.field_6183 ? 1f : -1f;
            pose.method_46416(side * 0.56f, -0.52f + equippedProgress * -0.6f, -0.72f);
            method_3233(player, item, side > 0 ? class_811.field_4322 : class_811.field_4321, pose, collector, light);
        }
        pose.method_22909();
    }

    /** renderArmHoldingItem: submits the arm, lowered by the equip progress. */
    private void method_3219(class_4587 pose, class_11659 collector, int light, float equippedProgress, float swingProgress, class_1306 arm) {
        float side = arm == class_1306.field_6183 ? 1f : -1f;
        pose.method_22903();
        pose.method_46416(side * 0.64f, -0.6f + equippedProgress * -0.6f, -0.72f);
        collector.submit(arm, pose);
        pose.method_22909();
    }

    /** renderItem: submits the stack with its display context. */
    public void method_3233(class_1309 entity, class_1799 stack, class_811 context, class_4587 pose, class_11659 collector, int light) {
        if (!stack.method_7960()) collector.submit(stack, pose);
    }
}
