// Stand-in for GeckoLib's GeoBlockRenderer: renders an animated block entity.
package software.bernie.geckolib.renderer;

import net.minecraft.class_11659;
import net.minecraft.class_12249;
import net.minecraft.class_1921;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_827;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public class GeoBlockRenderer<T extends class_2586 & GeoAnimatable> implements class_827<T> {
    private final GeoModel<T> model;

    public GeoBlockRenderer(GeoModel<T> model) { this.model = model; }

    public class_1921 getRenderType(GeoRenderState state, class_2960 texture) { return class_12249.method_76000(texture); }

    /** Runs the block entity's controllers at its world's time (manager id 0), then submits the model. */
    @Override
    public void render(T blockEntity, float partialTick, class_4587 pose, class_11659 collector, int light) {
        double seconds = (blockEntity.method_10997().method_75260() + partialTick) / 20.0;
        blockEntity.getAnimatableInstanceCache().getManagerForId(0).process(blockEntity, seconds, model.animationLengths());
        class_2960 texture = model.getTextureResource();
        // A missing texture throws here, where the game would draw its missing-texture pattern
        // instead.
        if (!GeoModel.exists(texture)) throw new IllegalStateException("Missing texture " + texture);
        collector.submit(getRenderType(new GeoRenderState(), texture), pose);
    }
}
