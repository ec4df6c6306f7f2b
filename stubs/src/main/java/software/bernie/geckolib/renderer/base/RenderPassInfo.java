// Stand-in for GeckoLib's RenderPassInfo: one render pass over a render state.
package software.bernie.geckolib.renderer.base;

import software.bernie.geckolib.constant.dataticket.DataTicket;

public class RenderPassInfo<R extends GeoRenderState> {
    private final R renderState;

    public RenderPassInfo(R renderState) { this.renderState = renderState; }

    public <D> D getGeckolibData(DataTicket<D> ticket) { return renderState.getGeckolibData(ticket); }
}
