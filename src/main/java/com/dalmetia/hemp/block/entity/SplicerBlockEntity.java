/*
 * Drives the gene splicer's GeckoLib animation from its block state, with no stored machine data
 * beyond the animation cache. The one controller checks the WORKING property each time it is
 * evaluated and loops the splice clip while it is true, the idle clip otherwise, so the block's
 * own code controls the animation only by setting that property.
 */
package com.dalmetia.hemp.block.entity;

import com.dalmetia.hemp.ModBlockEntities;
import com.dalmetia.hemp.block.GeneSplicerBlock;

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
 * Gene splicer block entity.
 * The geo controller loops the splice animation while the block is working
 * and idles otherwise.
 */
public class SplicerBlockEntity extends class_2586 implements GeoBlockEntity {

    private static final RawAnimation SPLICE = RawAnimation.begin().thenLoop("animation.gene_splicer.splice");
    private static final RawAnimation IDLE   = RawAnimation.begin().thenLoop("animation.gene_splicer.idle");
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public SplicerBlockEntity(class_2338 pos, class_2680 state) { super(ModBlockEntities.SPLICER, pos, state); }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // An 8-tick transition blends clip changes more slowly than the grinder's 4 and the
        // press's 6.
        controllers.add(new AnimationController<>("main", 8, test -> {
            // Splice while the block's WORKING flag is set, idle otherwise.
            class_2680 st = ((SplicerBlockEntity) test.animatable()).method_11010();
            // A state lacking WORKING, which would fail the read below, counts as not working and
            // shows idle.
            boolean working = st.method_28498(GeneSplicerBlock.WORKING)
                    && st.method_11654(GeneSplicerBlock.WORKING);
            return test.setAndContinue(working ? SPLICE : IDLE);
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
}
