/*
 * Makes a drinkable tonic that starts drinking only while the creatures config is active and both
 * cure switches are on. Otherwise it fails at once and shows an action-bar message. When the
 * 32-tick drink ends on the server, the tonic tries to cure the player. Without a curse the tonic
 * is kept; after a cure, one tonic is spent and an empty glass bottle is returned.
 */
package dalvevio.umc.creatures.item;

import dalvevio.umc.creatures.config.CreaturesConfig;
import dalvevio.umc.creatures.form.CreatureForms;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/** A drink that lifts the drinker's curse and leaves the bottle. */
public class PurifyingTonicItem extends TooltipItem {

    public PurifyingTonicItem(Properties properties) {
        super(properties);
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // 32 ticks is about 1.6 seconds at 20 ticks per second, the same drinking time as a
        // vanilla potion.
        return 32;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // All three switches must hold; turning off any one of them blocks drinking.
        if (!CreaturesConfig.active() || !CreaturesConfig.CURE_ENABLED.get() || !CreaturesConfig.CURE_TONIC_ENABLED.get()) {
            // Both sides run use, so the message is sent only from the server, where it is shown
            // once. True puts it on the action bar.
            if (!level.isClientSide) {
                player.displayClientMessage(Component.translatable("message.umc.tonic.disabled"), true);
            }
            // A fail result leaves the held stack as it is and never starts the use animation.
            return InteractionResultHolder.fail(player.getItemInHand(hand));
        }
        return ItemUtils.startUsingInstantly(level, player, hand);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // The client and non-player drinkers get the stack back unchanged, so only a server
        // player's drink can change anything.
        if (level.isClientSide || !(entity instanceof ServerPlayer player)) {
            return stack;
        }
        // A false result from cure, which the message calls "not cursed", keeps the tonic and its
        // count.
        if (!CreatureForms.cure(player)) {
            player.displayClientMessage(Component.translatable("message.umc.tonic.not_cursed"), true);
            return stack;
        }
        // Shrinks the stack by one and hands out a glass bottle. A single tonic becomes the bottle
        // in hand; from a larger stack the bottle goes to the inventory.
        return ItemUtils.createFilledResult(stack, player, new ItemStack(Items.GLASS_BOTTLE), false);
    }
}
