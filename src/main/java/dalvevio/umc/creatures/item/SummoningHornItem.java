/*
 * Summons undead servants in two stages. First, use checks the toggles and, on the server, the
 * grave dust and free servant slots, then starts a 30-tick horn animation. When the animation
 * completes, finishUsingItem pays the dust and does the summoning. Each servant is separately
 * chosen as a zombie or skeleton servant and spawned one at a time through ServantSpawner.
 * countDust and consumeDust count and remove dust from the main inventory, and creative players
 * pay nothing.
 */
package dalvevio.umc.creatures.item;

import java.util.List;

import dalvevio.umc.creatures.config.CreaturesConfig;
import dalvevio.umc.creatures.entity.ServantSpawner;
import dalvevio.umc.creatures.entity.UndeadServantEntity;
import dalvevio.umc.creatures.registry.CreaturesEntities;
import dalvevio.umc.creatures.registry.CreaturesItems;
import dalvevio.umc.creatures.registry.CreaturesSounds;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/** Summons undead servants at the cost of grave dust. */
public class SummoningHornItem extends Item {

    public SummoningHornItem(Properties properties) {
        super(properties);
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.TOOT_HORN;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // 30 ticks is one and a half seconds of tooting before finishUsingItem runs.
        return 30;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The toggle check runs on both sides so a disabled horn never starts its animation; the
        // message is sent only from the server, so it is shown once.
        if (!CreaturesConfig.active() || !CreaturesConfig.NECROMANCY_ENABLED.get() || !CreaturesConfig.HORN_ENABLED.get()) {
            if (!level.isClientSide) {
                player.displayClientMessage(Component.translatable("message.umc.creatures.disabled"), true);
            }
            return InteractionResultHolder.fail(stack);
        }
        // The dust and slot checks run only on the server, while the client goes on to start the
        // animation.
        if (!level.isClientSide) {
            int cost = CreaturesConfig.HORN_GRAVE_DUST_COST.get();
            if (!player.getAbilities().instabuild && countDust(player) < cost) {
                player.displayClientMessage(Component.translatable("message.umc.horn.no_dust", cost), true);
                return InteractionResultHolder.fail(stack);
            }
            if (ServantSpawner.remainingSlots((ServerLevel) level, player) <= 0) {
                player.displayClientMessage(Component.translatable("message.umc.servants.limit"), true);
                return InteractionResultHolder.fail(stack);
            }
        }
        // Run the horn's charge-up animation; the dust and the calling happen in finishUsingItem.
        return ItemUtils.startUsingInstantly(level, player, hand);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // Only a player on the server triggers the summon; any other entity, or the client side,
        // gets the stack back unchanged.
        if (level.isClientSide || !(entity instanceof Player player)) {
            return stack;
        }
        ServerLevel serverLevel = (ServerLevel) level;
        int cost = CreaturesConfig.HORN_GRAVE_DUST_COST.get();
        if (!player.getAbilities().instabuild) {
            // Dust is counted again because the inventory may have changed during the use; if it
            // now falls short, nothing is summoned and no cooldown starts.
            if (countDust(player) < cost) {
                return stack;
            }
            consumeDust(player, cost);
        }

        int spawned = 0;
        // Each pass flips a coin between zombie and skeleton and summons one servant within 3
        // blocks, so a count of 3 might give two zombies and a skeleton. spawned adds up what each
        // call reports.
        for (int i = 0; i < CreaturesConfig.HORN_COUNT.get(); i++) {
            EntityType<UndeadServantEntity> type = level.random.nextBoolean()
                    ? CreaturesEntities.ZOMBIE_SERVANT.get()
                    : CreaturesEntities.SKELETON_SERVANT.get();
            spawned += ServantSpawner.summonMany(serverLevel, type, player.position(), 3.0, player, 1);
        }

        // Plays the goat horn sound variant at index 2 at a lowered pitch, then the summon sound.
        level.playSound(null, player.blockPosition(), SoundEvents.GOAT_HORN_SOUND_VARIANTS.get(2).value(),
                SoundSource.PLAYERS, 1.2f, 0.7f);
        level.playSound(null, player.blockPosition(), CreaturesSounds.SUMMON.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
        player.displayClientMessage(Component.translatable("message.umc.horn.summoned", spawned), true);

        // Seconds are converted to ticks at 20 per second.
        player.getCooldowns().addCooldown(this, CreaturesConfig.HORN_COOLDOWN_SECONDS.get() * 20);
        return stack;
    }

    /**
     * Sums grave dust across all main-inventory stacks, so dust split over several slots counts
     * together.
     */
    private static int countDust(Player player) {
        int total = 0;
        for (ItemStack stack : player.getInventory().items) {
            if (stack.is(CreaturesItems.GRAVE_DUST.get())) {
                total += stack.getCount();
            }
        }
        return total;
    }

    /**
     * Takes dust from stacks in slot order until the amount is met: a cost of 5 with stacks of 3
     * and 4 empties the first stack and leaves 2 in the second. With less dust than the amount it
     * takes all there is, so callers check countDust first.
     */
    private static void consumeDust(Player player, int amount) {
        int remaining = amount;
        for (ItemStack stack : player.getInventory().items) {
            if (remaining <= 0) {
                return;
            }
            if (stack.is(CreaturesItems.GRAVE_DUST.get())) {
                int taken = Math.min(remaining, stack.getCount());
                stack.shrink(taken);
                remaining -= taken;
            }
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable(getDescriptionId() + ".tooltip"));
    }
}
