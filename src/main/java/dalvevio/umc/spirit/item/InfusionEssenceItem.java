/*
 * Adds infusion energy of one type to the player who uses the item. use first refuses when the
 * spirit system, infusions or this type are disabled, then when the stored energy already reaches
 * the cap. Otherwise the server adds the configured essence time, clamped to the cap, and stores
 * the result of withEnergy back on the player. It also takes one item from non-creative players.
 * Messages go to the action bar and are sent only from the server.
 */
package dalvevio.umc.spirit.item;

import java.util.List;

import dalvevio.umc.spirit.config.SpiritConfig;
import dalvevio.umc.spirit.infusion.InfusionType;
import dalvevio.umc.spirit.infusion.SpiritInfusions;
import dalvevio.umc.spirit.registry.SpiritAttachments;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/** Used, it adds {@code essence_seconds} of its infusion's energy, up to {@code max_energy_seconds}. */
public class InfusionEssenceItem extends Item {
    private final InfusionType type;

    public InfusionEssenceItem(InfusionType type, Item.Properties properties) {
        super(properties);
        this.type = type;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        Component name = Component.translatable(type.translationKey());
        // The disabled checks run on both sides, so both return fail; the message is sent from the
        // server alone, so it appears once.
        if (!SpiritConfig.ENABLED.get() || !SpiritConfig.INFUSIONS_ENABLED.get() || !type.enabled()) {
            if (!level.isClientSide) {
                player.displayClientMessage(Component.translatable("message.umc.infusion_disabled"), true);
            }
            return InteractionResultHolder.fail(stack);
        }
        SpiritInfusions data = player.getData(SpiritAttachments.INFUSIONS);
        // Config values are in seconds and energy is in ticks: 600 seconds make a cap of 12000.
        int max = SpiritConfig.MAX_ENERGY_SECONDS.get() * 20;
        if (data.energy(type) >= max) {
            if (!level.isClientSide) {
                player.displayClientMessage(Component.translatable("message.umc.infusion_full", name), true);
            }
            return InteractionResultHolder.fail(stack);
        }
        if (!level.isClientSide) {
            // With a cap of 12000, energy 11000 and 60 essence seconds, 11000 + 1200 = 12200 is
            // clamped to 12000, and the partial gain still uses up the item.
            int energy = Math.min(max, data.energy(type) + SpiritConfig.ESSENCE_SECONDS.get() * 20);
            player.setData(SpiritAttachments.INFUSIONS, data.withEnergy(type, energy));
            player.displayClientMessage(Component.translatable("message.umc.infusion_gained", name), true);
            if (!player.getAbilities().instabuild) {
                stack.shrink(1);
            }
        }
        // The client gets success, so the hand swings, while the server returns consume.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("tooltip.umc.essence", SpiritConfig.ESSENCE_SECONDS.get()).withStyle(ChatFormatting.GRAY));
    }
}
