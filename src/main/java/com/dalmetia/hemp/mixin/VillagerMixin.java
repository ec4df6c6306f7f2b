package com.dalmetia.hemp.mixin;

import com.dalmetia.hemp.VillagerHigh;

import net.minecraft.class_1646;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Hands the villager to the stoned price adjustment at the end of method_19192. */
@Mixin(class_1646.class)
public abstract class VillagerMixin {
    /**
     * Runs after the original method_19192 body, so the price adjustment applies on top of
     * whatever that method already set.
     */
    @Inject(method = "method_19192", at = @At("TAIL"))
    private void freaksHemp$stonedPrices(class_1657 player, CallbackInfo ci) {
        VillagerHigh.adjustPrices((class_1646) (Object) this);
    }
}
