/*
 * A placeable bong item whose water level is stored in a BONG_WATER component. Right-click either
 * refills it when aimed at water or, if it holds water and the player carries hemp and an igniter,
 * starts a 40-tick use. method_7852 runs on every use tick, emitting smoke and sounds. On the
 * final tick it consumes the hemp and igniter, drains one water, hands off to BongBlock.ripBowl
 * and sets a cooldown. A GeckoLib cache and controller loop an effect animation, and the renderer
 * is supplied through a static hook.
 */
package com.dalmetia.hemp.item;

import com.dalmetia.hemp.HighHandler;
import com.dalmetia.hemp.ModComponents;
import com.dalmetia.hemp.ModTags;
import com.dalmetia.hemp.block.BongBlock;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3486;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/** Fill with right-click on water, carry hemp and an igniter, hold right-click to take a hit. */
public class BongItem extends class_1747 implements GeoItem {
    /**
     * A full fill allows six hits, since each finished hit removes one point.
     */
    public static final int MAX_WATER = 6;
    /** Length of one hit, in ticks. */
    private static final int HIT_TICKS = 40;

    public BongItem(class_2248 block, class_1792.class_1793 properties) {
        super(block, properties);
    }

    /** Only places the bong as a block while sneaking. */
    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1657 placer = ctx.method_8036();
        // A null placer falls through to normal placement; a player who is not sneaking gets
        // field_5811 and nothing is placed.
        if (placer != null && !placer.method_5715()) return class_1269.field_5811;
        return super.method_7884(ctx);
    }

    @Override
    public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 bong = player.method_5998(hand);
        int water = bong.method_58695(ModComponents.BONG_WATER, 0);
        // The raycast uses field_1345 fluid handling, so a water block can be the hit target.
        class_3965 hit = method_7872(level, player, class_3959.class_242.field_1345);
        if (hit.method_17783() == class_239.class_240.field_1332
                && level.method_8316(hit.method_17777()).method_15767(class_3486.field_15517)) {
            // Aiming at water with a full bong does not return here and falls through to the hemp
            // and igniter checks, so a hit can still start.
            if (water < MAX_WATER) {
                bong.method_57379(ModComponents.BONG_WATER, MAX_WATER);
                level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                        class_3417.field_14779, class_3419.field_15248, 1f, 0.9f);
                HighHandler.message(player, "message.freaks_hemp.bong_filled");
                return class_1269.field_5812;
            }
        } else if (water <= 0) {
            // Reached only when not aiming at water and the bong holds no water.
            HighHandler.message(player, "message.freaks_hemp.bong_no_water_item");
            return class_1269.field_5814;
        }
        if (findHemp(player).method_7960()) {
            HighHandler.message(player, "message.freaks_hemp.need_hemp");
            return class_1269.field_5814;
        }
        if (findIgniter(player).method_7960()) {
            HighHandler.message(player, "message.freaks_hemp.need_fire_bong");
            return class_1269.field_5814;
        }
        // Only starts continuous use; hemp and the igniter are consumed later in method_7852,
        // which looks them up again.
        player.method_6019(hand);
        return class_1269.field_21466;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_39058;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 entity) {
        return HIT_TICKS;
    }

    @Override
    public void method_7852(class_1937 level, class_1309 entity, class_1799 bong, int remaining) {
        // Smoke curls up from the chamber in front of the player while the hit lasts.
        if (!(level instanceof class_3218 sl) || !(entity instanceof class_1657 player)) return;
        class_243 look = player.method_5828(1f);
        class_243 chamber = player.method_33571().method_1019(look.method_1021(0.5)).method_1031(0, -0.45, 0);
        // remaining counts down from HIT_TICKS, so particles appear every 4th tick and the sound
        // plays every 6th tick.
        if (remaining % 4 == 0) {
            sl.method_65096(class_2398.field_11241, chamber.field_1352, chamber.field_1351, chamber.field_1350,
                    3, 0.06, 0.04, 0.06, 0.01);
            sl.method_65096(class_2398.field_27783, chamber.field_1352 + look.field_1350 * 0.15,
                    chamber.field_1351 + 0.15, chamber.field_1350 - look.field_1352 * 0.15, 1, 0.01, 0.01, 0.01, 0.0);
        }
        if (remaining % 6 == 0) {
            sl.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_15065, class_3419.field_15248, 0.6f,
                    0.8f + player.method_59922().method_43057() * 0.4f);
        }
        // Consumption runs once per hit, on the tick where remaining is 1; a use stopped earlier
        // never reaches this point.
        if (remaining != 1) return;
        // At the end, consume the hemp and igniter, drain water and hit the player.
        class_1799 hemp = findHemp(player);
        class_1799 igniter = findIgniter(player);
        // The inventory may have changed since the use began, so a missing hemp or igniter ends
        // the hit without draining water or calling ripBowl.
        if (hemp.method_7960() || igniter.method_7960()) return;
        // The index is read before method_7934 shrinks the hemp stack, which may empty it.
        int strainIndex = BongBlock.packIndex(hemp);
        if (!player.method_68878()) {
            hemp.method_7934(1);
            // Damageable igniters lose one point of durability; other igniters are reduced by one
            // item.
            if (igniter.method_7963()) {
                igniter.method_7956(1, sl, player instanceof class_3222 sp ? sp : null, i -> {});
            } else {
                igniter.method_7934(1);
            }
        }
        // Water 1 becomes 0, so the component is removed and the player is told; water 6 becomes 5
        // and is stored.
        int w = bong.method_58695(ModComponents.BONG_WATER, 0) - 1;
        if (w <= 0) {
            bong.method_57381(ModComponents.BONG_WATER);
            HighHandler.message(player, "message.freaks_hemp.bong_water_out");
        } else {
            bong.method_57379(ModComponents.BONG_WATER, w);
        }
        // Passes the strain index, 0 and HIT_TICKS to BongBlock.ripBowl, which hits the player.
        BongBlock.ripBowl(sl, player, strainIndex, 0, HIT_TICKS);
        player.method_7357().method_62835(bong, 20); // Short cooldown between hits.
    }

    /**
     * The offhand is checked first, then each inventory slot in index order; the first stack with
     * a positive pack index is returned, and field_8037 means none was found.
     */
    private static class_1799 findHemp(class_1657 player) {
        class_1799 off = player.method_6079();
        if (isHemp(off)) return off;
        class_1661 inv = player.method_31548();
        for (int i = 0; i < inv.method_5439(); i++) {
            final class_1799 s = inv.method_5438(i);
            if (isHemp(s)) return s;
        }
        return class_1799.field_8037;
    }

    /** An igniter-tagged stack from the offhand, else from anywhere in the inventory. */
    private static class_1799 findIgniter(class_1657 player) {
        class_1799 off = player.method_6079();
        if (off.method_31573(ModTags.IGNITERS)) return off;
        class_1661 inv = player.method_31548();
        for (int i = 0; i < inv.method_5439(); i++) {
            if (inv.method_5438(i).method_31573(ModTags.IGNITERS)) return inv.method_5438(i);
        }
        return class_1799.field_8037;
    }

    private static boolean isHemp(class_1799 s) {
        // A pack index of 0 or less means the stack is not hemp.
        return BongBlock.packIndex(s) > 0;
    }

    // GeckoLib: looping smoke animation on the item model.
    private static final RawAnimation FX = RawAnimation.begin().thenLoop("animation.fx.loop");
    /**
     * One cache per item instance, handed out by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The "fx" controller has transition 0 and always continues the looping FX animation.
        controllers.add(new AnimationController<>("fx", 0, state -> state.setAndContinue(FX)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    /** Set on the client to supply the item's renderer. */
    public static Function<BongItem, GeoRenderProvider> renderHook;

    /**
     * With renderHook unset, the consumer is never given a renderer.
     */
    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        // Hook set by the client entrypoint.
        if (renderHook != null) consumer.accept(renderHook.apply(this));
    }
}
