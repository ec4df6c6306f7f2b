/*
 * Runs the vape pen as a fixed 24-tick use that, on its last tick, gives a 14-second HEMP high.
 * findCart locates a Rosin Cartridge for both starting use and the final hit, and each hit adds
 * one damage to that cart, removing it at its limit. Players passing method_68878 need no cart and
 * cause no wear. The 20-tick cooldown lands on the pen, so several carts can't bypass it.
 */
package com.dalmetia.hemp.item;

import com.dalmetia.hemp.HighHandler;
import com.dalmetia.hemp.ModItems;
import com.dalmetia.hemp.Strain;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Each hit draws from a Rosin Cartridge in the off hand or inventory and wears that cart down;
 * a cart is used up when its durability runs out.
 */
public class VapePenItem extends class_1792 {

    private static final int HIT_TICKS = 24;
    private static final int SECONDS = 14;

    public VapePenItem(class_1792.class_1793 pProperties) {
        super(pProperties);
    }

    private static class_1799 findCart(class_1657 player) {
        // The off hand is checked before the inventory scan, so a cart held there is always drawn
        // from first.
        if (player.method_6079().method_31574(ModItems.ROSIN_CART)) {
            return player.method_6079();
        }
        // Slots are scanned in index order and the first cart found is used; with none, the shared
        // empty stack is returned and callers test it with method_7960.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_31574(ModItems.ROSIN_CART)) {
                return stack;
            }
        }
        return class_1799.field_8037;
    }

    @Override
    public class_1269 method_7836(class_1937 pLevel, class_1657 pPlayer, class_1268 pHand) {
        // Players passing method_68878 can start use with no cart at all.
        if (findCart(pPlayer).method_7960() && !pPlayer.method_68878()) {
            HighHandler.message(pPlayer, "message.freaks_hemp.vape_no_cart");
            return class_1269.field_5814;
        }
        pPlayer.method_6019(pHand);
        return class_1269.field_21466;
    }

    @Override
    public class_1839 method_7853(class_1799 pStack) {
        return class_1839.field_39058;
    }

    @Override
    public int method_7881(class_1799 pStack, class_1309 pEntity) {
        return HIT_TICKS;
    }

    @Override
    public void method_7852(class_1937 pLevel, class_1309 pEntity, class_1799 pStack, int pRemainingUseDuration) {
        if (!(pLevel instanceof class_3218 sl)) {
            return;
        }
        // A quiet sound plays every sixth tick of the 24-tick draw.
        if (pRemainingUseDuration % 6 == 0) {
            sl.method_43128(null, pEntity.method_23317(), pEntity.method_23318(), pEntity.method_23321(), class_3417.field_20612, class_3419.field_15248, 0.15f, 2.0f);
        }
        if (pRemainingUseDuration != 1) {
            return;
        }
        // The cart is looked up again on the last tick, so one moved away during the draw cancels
        // the hit entirely.
        if (pEntity instanceof class_1657 player && !player.method_68878()) {
            class_1799 cart = findCart(player);
            if (cart.method_7960()) {
                return; // no cart left
            }
            // E.g. a cart with maximum 10 at 9 damage goes to 10, reaches the limit and is shrunk
            // by one.
            cart.method_7974(cart.method_7919() + 1);
            if (cart.method_7919() >= cart.method_7936()) {
                cart.method_7934(1); // spent and gone
                HighHandler.message(player, "message.freaks_hemp.vape_cart_empty");
            }
        }
        // Non-player users and method_68878 players reach this hit without touching any cart.
        HighHandler.hit(pEntity, SECONDS, Strain.HEMP);
        class_243 mouth = pEntity.method_33571().method_1019(pEntity.method_5828(1.0f).method_1021(0.4)).method_1031(0.0, -0.1, 0.0);
        sl.method_65096(class_2398.field_11204, mouth.field_1352, mouth.field_1351, mouth.field_1350, 6, 0.1, 0.05, 0.1, 0.02);
        sl.method_43128(null, pEntity.method_23317(), pEntity.method_23318(), pEntity.method_23321(), class_3417.field_15102, class_3419.field_15248, 0.1f, 1.8f);
        // The cooldown goes on the pen itself, not the cart.
        if (pEntity instanceof class_1657 player) {
            player.method_7357().method_62835(pStack, 20);
        }
    }
}
