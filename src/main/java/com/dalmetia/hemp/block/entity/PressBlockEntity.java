/*
 * Drives the rosin press's GeckoLib animation from its block state; the entity holds only the
 * animation cache and no machine data of its own. Its single controller reads the PRESSING
 * property every time it runs and loops either the press or the idle clip, so toggling that
 * property on the block is all it takes to start or stop pressing visually.
 */
package com.dalmetia.hemp.block.entity;

import com.dalmetia.hemp.ModBlockEntities;
import com.dalmetia.hemp.block.lab.RosinPressBlock;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Rosin press block entity.
 * The geo controller loops the press animation while the block is pressing
 * and idles otherwise.
 */
public class PressBlockEntity extends class_2586 implements GeoBlockEntity {

    private static final RawAnimation PRESS = RawAnimation.begin().thenLoop("animation.rosin_press.press");
    private static final RawAnimation IDLE  = RawAnimation.begin().thenLoop("animation.rosin_press.idle");
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public PressBlockEntity(class_2338 pos, class_2680 state) { super(ModBlockEntities.PRESS, pos, state); }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Controller "main" blends over 6 ticks when switching clips, slower than the grinder's 4.
        controllers.add(new AnimationController<>("main", 6, test -> {
            // Press while the block's PRESSING flag is set, idle otherwise.
            class_2680 st = ((PressBlockEntity) test.animatable()).method_11010();
            // Checking that the state has the property before reading it keeps a state without
            // PRESSING on idle instead of failing.
            boolean pressing = st.method_28498(RosinPressBlock.PRESSING)
                    && st.method_11654(RosinPressBlock.PRESSING);
            return test.setAndContinue(pressing ? PRESS : IDLE);
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
}
