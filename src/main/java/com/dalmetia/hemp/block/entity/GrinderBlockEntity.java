/*
 * Keeps the grade handling and its save/load from GradeHolderBlockEntity and adds a GeckoLib
 * animatable whose one controller picks its clip from the block state. The controller re-reads the
 * GRINDING property each time it runs, so whatever code flips that property drives the animation;
 * the entity stores no animation flag of its own.
 */
package com.dalmetia.hemp.block.entity;

import com.dalmetia.hemp.ModBlockEntities;
import com.dalmetia.hemp.block.lab.IndustrialGrinderBlock;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Industrial grinder block entity.
 * Carries a grade via {@link GradeHolderBlockEntity}.
 * The geo controller loops the grind animation while the block is grinding.
 */
public class GrinderBlockEntity extends GradeHolderBlockEntity implements GeoBlockEntity {

    private static final RawAnimation GRIND = RawAnimation.begin().thenLoop("animation.industrial_grinder.grind");
    private static final RawAnimation IDLE  = RawAnimation.begin().thenLoop("animation.industrial_grinder.idle");
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Passes the GRINDER type up through the protected constructor, so this entity registers under
     * its own type while sharing the grade field and its NBT.
     */
    public GrinderBlockEntity(class_2338 pos, class_2680 state) { super(ModBlockEntities.GRINDER, pos, state); }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>("main", 4, test -> {
            // Grind while the block's GRINDING flag is set, idle otherwise.
            class_2680 st = ((GrinderBlockEntity) test.animatable()).method_11010();
            // The property check comes first so a state without GRINDING falls back to idle
            // instead of the read below failing.
            boolean grinding = st.method_28498(IndustrialGrinderBlock.GRINDING)
                    && st.method_11654(IndustrialGrinderBlock.GRINDING);
            return test.setAndContinue(grinding ? GRIND : IDLE);
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
}
