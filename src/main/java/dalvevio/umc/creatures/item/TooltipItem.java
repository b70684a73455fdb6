/*
 * Defines a plain item that adds one translated line under its name whenever its tooltip is shown.
 * The line's key is the item's own description id with ".tooltip" appended.
 */
package dalvevio.umc.creatures.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/** An item with a one-line tooltip, {@code <description id>.tooltip}. */
public class TooltipItem extends Item {

    public TooltipItem(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // The line is added whatever the tooltip flag, so normal and advanced tooltips both show
        // it.
        tooltip.add(Component.translatable(getDescriptionId() + ".tooltip"));
    }
}
