/*
 * Defines a SwordItem that keeps the tier-driven sword behaviour and adds one translated tooltip
 * line. The line's key is built from its description id in the same way as TooltipItem.
 */
package dalvevio.umc.creatures.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;

/** A sword with a one-line tooltip, {@code <description id>.tooltip}. */
public class TooltipSwordItem extends SwordItem {

    public TooltipSwordItem(Tier tier, Properties properties) {
        super(tier, properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // This mirrors TooltipItem because the class extends SwordItem rather than TooltipItem, so
        // the override is repeated here.
        tooltip.add(Component.translatable(getDescriptionId() + ".tooltip"));
    }
}
