// Stand-in for GeckoLib's GeoItemRenderer: renders an animated item's stack.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.minecraft.class_11659;
import net.minecraft.class_12249;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.BoneSnapshots;
import software.bernie.geckolib.renderer.base.GeoRenderState;
import software.bernie.geckolib.renderer.base.RenderPassInfo;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoItemRenderer<T extends class_1792 & GeoAnimatable> {
    private final GeoModel<T> model;
    private final List<GeoRenderLayer> layers = new ArrayList<>();

    public GeoItemRenderer(GeoModel<T> model) { this.model = model; }

    public GeoItemRenderer<T> withRenderLayer(Function<? super GeoItemRenderer<T>, ? extends GeoRenderLayer> layer) {
        layers.add(layer.apply(this));
        return this;
    }

    public class_1921 getRenderType(GeoRenderState state, class_2960 texture) { return class_12249.method_76000(texture); }

    public void adjustModelBonesForRender(RenderPassInfo<GeoRenderState> renderPassInfo, BoneSnapshots snapshots) {}

    /**
     * Host: renders one stack: runs the item's controllers at the client world's time, gathers the durability
     * data, lets adjustModelBonesForRender change the geo file's bones, then submits the model and its layers.
     */
    @SuppressWarnings("unchecked")
    public BoneSnapshots render(class_1799 stack, class_4587 pose, class_11659 collector, int light) {
        T item = (T) stack.method_7909();
        class_1937 world = class_310.method_1551().field_1687;
        double seconds = world == null ? 0 : world.method_75260() / 20.0;
        // one manager per stack instance
        item.getAnimatableInstanceCache().getManagerForId(System.identityHashCode(stack))
                .process(item, seconds, model.animationLengths());
        GeoRenderState state = new GeoRenderState();
        if (stack.method_7963()) {
            state.addGeckolibData(DataTickets.MAX_DURABILITY, stack.method_7936());
            state.addGeckolibData(DataTickets.REMAINING_DURABILITY, stack.method_7936() - stack.method_7919());
        }
        BoneSnapshots bones = new BoneSnapshots(model.bones());
        adjustModelBonesForRender(new RenderPassInfo<>(state), bones);
        class_2960 texture = model.getTextureResource();
        // As in the block renderer, a missing texture throws rather than drawing the game's
        // missing-texture pattern.
        if (!GeoModel.exists(texture)) throw new IllegalStateException("Missing texture " + texture);
        collector.submit(getRenderType(state, texture), pose);
        for (GeoRenderLayer layer : layers) {
            class_1921 type = layer.renderType(texture);
            if (type != null) collector.submit(type, pose);
        }
        return bones;
    }
}
