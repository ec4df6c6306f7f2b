// Stand-in for GeckoLib's GeoRenderState: the data gathered for one render.
package software.bernie.geckolib.renderer.base;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.constant.dataticket.DataTicket;

public class GeoRenderState {
    private final Map<DataTicket<?>, Object> data = new HashMap<>();

    public <D> void addGeckolibData(DataTicket<D> ticket, D value) { data.put(ticket, value); }

    @SuppressWarnings("unchecked")
    public <D> D getGeckolibData(DataTicket<D> ticket) { return (D) data.get(ticket); }
}
