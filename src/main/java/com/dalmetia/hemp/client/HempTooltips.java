package com.dalmetia.hemp.client;

import com.dalmetia.hemp.Grade;
import com.dalmetia.hemp.ModComponents;
import com.dalmetia.hemp.item.BongItem;
import com.dalmetia.hemp.item.PrerollPackItem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

/** Tooltip lines for what a stack carries in components and shows nowhere else. */
@Environment(EnvType.CLIENT)
public final class HempTooltips {
    public static void init() {
        // The callback runs after the item has built its own lines, so these follow the lore.
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            // Only an explicit grade is shown; an ungraded stack would otherwise read as B.
            if (Grade.has(stack)) lines.add(Grade.label(Grade.of(stack)));
            if (stack.method_7909() instanceof BongItem) {
                lines.add(class_2561.method_43469("tooltip.freaks_hemp.bong_water",
                        stack.method_58695(ModComponents.BONG_WATER, 0), BongItem.MAX_WATER)
                        .method_27692(class_124.field_1080));
            }
            // This is read for every stack but used only for a preroll pack.
            class_1799 banked = stack.method_58694(ModComponents.PACK_ITEM);
            // An empty pack has neither component, so it shows nothing.
            if (stack.method_7909() instanceof PrerollPackItem && banked != null) {
                lines.add(class_2561.method_43469("tooltip.freaks_hemp.pack",
                        PrerollPackItem.count(stack), PrerollPackItem.CAPACITY, banked.method_7964())
                        .method_27692(class_124.field_1080));
            }
        });
    }

    private HempTooltips() {
    }
}
