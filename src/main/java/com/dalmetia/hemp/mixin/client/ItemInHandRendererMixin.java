/*
 * Client-side hook on the first-person held-item renderer. While FpSmoking returns a smoking
 * state, it draws the smoking hand itself, plus the other hand when the animation has a lighter,
 * and cancels the vanilla render for those hands. drawSmoking stacks the arm, the prop and then a
 * flame, or a lighter with its flame, each inside its own pushed pose, using transforms that
 * FpSmoking looks up by part name. When the player is not smoking, it draws the arm beneath held
 * smokables, bongs and vape pens and lets the vanilla render go on.
 */
package com.dalmetia.hemp.mixin.client;

import com.dalmetia.hemp.HempConfig;
import com.dalmetia.hemp.client.FpSmoking;
import com.dalmetia.hemp.item.BongItem;
import com.dalmetia.hemp.item.SmokableItem;
import com.dalmetia.hemp.item.VapePenItem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11659;
import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_742;
import net.minecraft.class_759;
import net.minecraft.class_811;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * While the player is smoking, replaces the hand's held-item render with the smoking
 * animation (prop, lighter and flame) driven by {@link FpSmoking}; otherwise draws the
 * arm under held smoking items.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public abstract class ItemInHandRendererMixin {

    @Shadow private void method_3219(class_4587 poseStack, class_11659 submitNodeCollector,
                                     int light, float equippedProgress, float swing, class_1306 arm) {}

    @Inject(method = "method_3228", at = @At("HEAD"), cancellable = true)
    private void freaksHemp$smoking(class_742 player, float partialTick, float pitch,
                                    class_1268 hand, float swingProgress, class_1799 item,
                                    float equippedProgress, class_4587 poseStack,
                                    class_11659 collector, int light, CallbackInfo ci) {
        // When this check holds, the vanilla render runs untouched.
        if (player.method_31550()) return;

        boolean arms = HempConfig.INSTANCE.firstPersonArm && !player.method_5767();
        class_1306 mainSide = player.method_6068();
        // The main hand maps to the main arm side, and the off hand maps to the opposite side.
        class_1306 arm = hand == class_1268.field_5808 ? mainSide : mainSide.method_5928();
        FpSmoking.State s = FpSmoking.state(player, partialTick);

        if (s != null) { // smoking: replace this hand's render entirely
            // s.hand() holds the smoked item. The other hand is cancelled only for lighter
            // animations, since drawSmoking draws the lighter there; otherwise it renders as
            // usual.
            if (hand == s.hand()) {
                drawSmoking(s, player, arm, equippedProgress, poseStack, collector, light, arms);
                ci.cancel();
            } else if (s.anim().has("lighter")) {
                ci.cancel(); // the other hand is drawn with the lighter
            }
            return;
        }

        // not smoking: draw the arm under held smoking items
        if (arms && !item.method_7960()
                && (item.method_7909() instanceof SmokableItem
                || item.method_7909() instanceof BongItem
                || item.method_7909() instanceof VapePenItem)) {
            // The push and pop keep the arm's transform from leaking into the vanilla item render
            // that follows.
            poseStack.method_22903();
            method_3219(poseStack, collector, light, equippedProgress, swingProgress, arm);
            poseStack.method_22909();
        }
    }

    private void drawSmoking(FpSmoking.State s, class_742 player, class_1306 arm,
                             float equip, class_4587 pose, class_11659 collector,
                             int light, boolean arms) {
        class_759 self = (class_759) (Object) this;
        // side is +1 for one arm and -1 for the other; it mirrors every x offset and picks the
        // display context for the prop and for the other hand.
        float side = arm == class_1306.field_6183 ? 1f : -1f;
        class_811 ctx = side > 0 ? class_811.field_4322
                : class_811.field_4321;
        class_811 otherCtx = side > 0 ? class_811.field_4321
                : class_811.field_4322;

        if (arms) {
            pose.method_22903();
            FpSmoking.apply(pose, s, "hand", side);
            // Swing is passed as 0 so that only the animation transform places the arm.
            method_3219(pose, collector, light, equip, 0f, arm);
            pose.method_22909();
        }

        // the prop
        pose.method_22903();
        FpSmoking.apply(pose, s, "hand", side);
        // The prop sinks as the equip value grows; for example, equip 0.5 gives y = -0.52 - 0.3 =
        // -0.82.
        pose.method_46416(side * 0.56f, -0.52f + equip * -0.6f, -0.72f);
        self.method_3233(player, s.stack(), ctx, pose, collector, light);
        pose.method_22909();

        if (!s.anim().has("lighter")) {
            float f = FpSmoking.flameScale(s);
            // Flames below 0.01 scale are not drawn at all.
            if (f > 0.01f) {
                float[] fp = FpSmoking.flamePoint();
                pose.method_22903();
                FpSmoking.apply(pose, s, "hand", side);
                // With no lighter, the flame is chained onto the hand frame, and its own transform
                // is mirrored with -side.
                FpSmoking.apply(pose, s, "flame", -side);
                // The flame is scaled by k and raised by half of it; a flameScale of 1 gives k =
                // 0.14. It is drawn at full-bright packed light, 15728880, so it glows whatever
                // the light level.
                float k = 0.14f * f;
                pose.method_46416(-side * fp[0], fp[1] + 0.5f * k, fp[2]);
                pose.method_22905(k, k, k);
                self.method_3233(player, FpSmoking.flame(), class_811.field_4315, pose, collector, 15728880);
                pose.method_22909();
            }
            return;
        }

        // the lighter, in the other hand
        class_1799 igniter = FpSmoking.igniter(player, s.hand());
        if (arms) {
            pose.method_22903();
            FpSmoking.apply(pose, s, "lighter", side);
            // The lighter arm is on the opposite side, with equip 0 so it does not follow the prop
            // hand's equip motion.
            method_3219(pose, collector, light, 0f, 0f, arm.method_5928());
            pose.method_22909();
        }
        pose.method_22903();
        FpSmoking.apply(pose, s, "lighter", side);
        // The inner push holds only the item offset. After it is popped, the flame starts from the
        // bare lighter frame, and the outer pop comes after the flame.
        pose.method_22903(); // keep the lighter frame for the flame below
        pose.method_46416(-side * 0.56f, -0.52f, -0.72f);
        self.method_3233(player, igniter, otherCtx, pose, collector, light);
        pose.method_22909();
        // the flame, from the lighter
        float f = FpSmoking.flameScale(s);
        if (f > 0.01f) {
            float[] fp = FpSmoking.flamePoint();
            FpSmoking.apply(pose, s, "flame", side);
            float k = 0.14f * f;
            pose.method_46416(side * fp[0], fp[1] + 0.5f * k, fp[2]);
            pose.method_22905(k, k, k);
            self.method_3233(player, FpSmoking.flame(), class_811.field_4315, pose, collector, 15728880);
        }
        pose.method_22909();
    }

}
