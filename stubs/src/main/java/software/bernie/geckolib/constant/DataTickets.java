// Stand-in for GeckoLib's DataTickets: the render data keys the mod reads.
package software.bernie.geckolib.constant;

import software.bernie.geckolib.constant.dataticket.DataTicket;

public final class DataTickets {
    public static final DataTicket<Integer> MAX_DURABILITY = new DataTicket<>("max_durability");
    public static final DataTicket<Integer> REMAINING_DURABILITY = new DataTicket<>("remaining_durability");

    private DataTickets() {}
}
