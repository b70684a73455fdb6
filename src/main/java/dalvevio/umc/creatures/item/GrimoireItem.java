/*
 * When right-clicked on the server, checks the feature toggles, the caster's health, the free
 * servant slots and, outside creative mode, an imp horn. It then takes the payment and summons
 * imps around the caster through ServantSpawner. Every check runs before anything is taken, so a
 * refused rite costs nothing, and creative players skip both the health cost and the horn. After
 * summoning it shows flame particles, plays the summon sound, reports the count and starts the
 * item cooldown.
 */
package dalvevio.umc.creatures.item;

import java.util.List;

import dalvevio.umc.creatures.config.CreaturesConfig;
import dalvevio.umc.creatures.entity.ServantSpawner;
import dalvevio.umc.creatures.registry.CreaturesEntities;
import dalvevio.umc.creatures.registry.CreaturesItems;
import dalvevio.umc.creatures.registry.CreaturesSounds;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * The grimoire – summons imps bound to the player as servants.
 *
 * <p>The rite costs a chunk of the caster's own health and, if configured, an imp horn.
 */
public class GrimoireItem extends Item {

    public GrimoireItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The client reports success at once so the hand swings; all checks and effects run in the
        // server's copy of this call.
        if (level.isClientSide) {
            return InteractionResultHolder.sidedSuccess(stack, true);
        }
        ServerLevel serverLevel = (ServerLevel) level;

        if (!CreaturesConfig.active() || !CreaturesConfig.DEMONOLOGY_ENABLED.get() || !CreaturesConfig.GRIMOIRE_ENABLED.get()) {
            player.displayClientMessage(Component.translatable("message.umc.creatures.disabled"), true);
            return InteractionResultHolder.fail(stack);
        }

        boolean creative = player.getAbilities().instabuild;
        float healthCost = (float) (double) CreaturesConfig.GRIMOIRE_HEALTH_COST.get();

        // Health must be strictly above the cost: with a cost of 6, a caster at exactly 6 health
        // is refused.
        if (!creative && player.getHealth() <= healthCost) {
            player.displayClientMessage(Component.translatable("message.umc.grimoire.too_weak"), true);
            return InteractionResultHolder.fail(stack);
        }
        if (ServantSpawner.remainingSlots(serverLevel, player) <= 0) {
            player.displayClientMessage(Component.translatable("message.umc.servants.limit"), true);
            return InteractionResultHolder.fail(stack);
        }
        boolean needsHorn = CreaturesConfig.GRIMOIRE_REQUIRES_IMP_HORN.get() && !creative;
        // The horn stack is kept as a reference into the inventory so it can be shrunk later, once
        // every check has passed.
        ItemStack horn = needsHorn ? findHorn(player) : ItemStack.EMPTY;
        if (needsHorn && horn.isEmpty()) {
            player.displayClientMessage(Component.translatable("message.umc.grimoire.no_horn"), true);
            return InteractionResultHolder.fail(stack);
        }

        // Pay the price — right before the rite takes effect.
        if (!creative) {
            // The health is paid as magic damage, and only then is the horn shrunk by one.
            player.hurt(player.damageSources().magic(), healthCost);
            if (needsHorn) {
                horn.shrink(1);
            }
        }

        // The spawn centre is one block above the caster's feet; spawned is the count that
        // ServantSpawner returns, and it is the number the message shows.
        int spawned = ServantSpawner.summonMany(serverLevel, CreaturesEntities.IMP.get(),
                player.position().add(0, 1, 0), 2.0, player, CreaturesConfig.GRIMOIRE_IMP_COUNT.get());

        serverLevel.sendParticles(ParticleTypes.FLAME,
                player.getX(), player.getY() + 1.0, player.getZ(), 20, 0.5, 0.6, 0.5, 0.05);
        level.playSound(null, player.blockPosition(), CreaturesSounds.SUMMON.get(), SoundSource.PLAYERS, 1.0f, 0.6f);
        player.displayClientMessage(Component.translatable("message.umc.grimoire.bound", spawned), true);

        // The config value is in seconds; multiplying by 20 ticks per second turns 30 seconds into
        // 600 ticks.
        player.getCooldowns().addCooldown(this, CreaturesConfig.GRIMOIRE_COOLDOWN_SECONDS.get() * 20);
        return InteractionResultHolder.sidedSuccess(stack, false);
    }

    /** First imp horn found anywhere in the inventory, empty stack if none. */
    private static ItemStack findHorn(Player player) {
        // Only the main inventory list is searched, and the first matching stack is returned.
        for (ItemStack stack : player.getInventory().items) {
            if (stack.is(CreaturesItems.IMP_HORN.get())) {
                return stack;
            }
        }
        return ItemStack.EMPTY;
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        // The item is always drawn with the enchantment glint.
        return true;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable(getDescriptionId() + ".tooltip"));
    }
}
