/*
 * Lets a player command the servants that ServantSpawner lists as theirs within the scepter
 * radius. A plain use recalls them by clearing their stay flag and target and teleporting each one
 * near the player. A sneaking use expires them instead, and either path starts the cooldown. Using
 * the scepter on an entity either toggles stay/follow for one of the player's own servants, or
 * sends every nearby servant whose canAttack accepts that entity after it, and this path sets no
 * cooldown.
 */
package dalvevio.umc.creatures.item;

import java.util.List;

import dalvevio.umc.creatures.config.CreaturesConfig;
import dalvevio.umc.creatures.entity.ServantSpawner;
import dalvevio.umc.creatures.entity.SummonableMob;
import dalvevio.umc.creatures.registry.CreaturesSounds;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Command your servants. Right-click to recall (or, with shift, dismiss) the owner's servants
 * nearby; click another entity to send the servants after the exact thing you pointed at.
 */
public class NecromancerScepterItem extends Item {

    public NecromancerScepterItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The client only reports success; the server carries out the command.
        if (level.isClientSide) {
            return InteractionResultHolder.sidedSuccess(stack, true);
        }
        ServerLevel serverLevel = (ServerLevel) level;

        if (!CreaturesConfig.active() || !CreaturesConfig.NECROMANCY_ENABLED.get() || !CreaturesConfig.SCEPTER_ENABLED.get()) {
            player.displayClientMessage(Component.translatable("message.umc.creatures.disabled"), true);
            return InteractionResultHolder.fail(stack);
        }

        List<SummonableMob> servants = ServantSpawner.owned(serverLevel, player, CreaturesConfig.SCEPTER_RADIUS.get());
        // With nothing to command, the call fails before the cooldown is set, so the player can
        // try again at once.
        if (servants.isEmpty()) {
            player.displayClientMessage(Component.translatable("message.umc.scepter.none"), true);
            return InteractionResultHolder.fail(stack);
        }

        if (player.isShiftKeyDown()) {
            // Sneaking dismisses every listed servant through expire, and the message reports how
            // many were dismissed.
            servants.forEach(SummonableMob::expire);
            level.playSound(null, player.blockPosition(), CreaturesSounds.BANISH.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
            player.displayClientMessage(Component.translatable("message.umc.scepter.dismiss", servants.size()), true);
        } else {
            for (SummonableMob servant : servants) {
                // Stay and target are cleared first so the recalled servant is no longer held in
                // place or chasing a previous target.
                servant.setStaying(false);
                servant.setTarget(null);
                // Each offset is (nextDouble - 0.5) * 4, which gives up to 2 blocks either way on
                // x and z at the player's height; a roll of 0.9 gives +1.6. The teleport's boolean
                // result is ignored, and the particles are sent wherever the servant ends up.
                servant.randomTeleport(player.getX() + (level.random.nextDouble() - 0.5) * 4.0,
                        player.getY(), player.getZ() + (level.random.nextDouble() - 0.5) * 4.0, true);
                serverLevel.sendParticles(ParticleTypes.SOUL,
                        servant.getX(), servant.getY() + 1.0, servant.getZ(), 8, 0.3, 0.5, 0.3, 0.02);
            }
            level.playSound(null, player.blockPosition(), CreaturesSounds.SUMMON.get(), SoundSource.PLAYERS, 1.0f, 1.2f);
            player.displayClientMessage(Component.translatable("message.umc.scepter.recall", servants.size()), true);
        }

        // This cooldown value is used as ticks directly, unlike the seconds-based horn and
        // grimoire settings.
        player.getCooldowns().addCooldown(this, CreaturesConfig.SCEPTER_COOLDOWN_TICKS.get());
        return InteractionResultHolder.sidedSuccess(stack, false);
    }

    /**
     * Right-clicking an entity with the scepter:
     * <ul>
     *   <li>a <b>servant you own</b> → toggle stay/follow;</li>
     *   <li>anything else → send the servants that can attack it after <b>that exact entity</b>.</li>
     * </ul>
     */
    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        if (player.level().isClientSide) {
            // The client reports success; the server decides what the click does.
            return InteractionResult.SUCCESS;
        }
        if (!CreaturesConfig.active() || !CreaturesConfig.NECROMANCY_ENABLED.get() || !CreaturesConfig.SCEPTER_ENABLED.get()) {
            // When the feature is disabled, the click is passed on without any message, unlike in
            // use.
            return InteractionResult.PASS;
        }
        ServerLevel level = (ServerLevel) player.level();

        // Pointing at one of your own servants toggles stay/follow.
        if (target instanceof SummonableMob mob && player.getUUID().equals(mob.getOwnerUUID())) {
            // The message is chosen after the toggle, so it names the new state.
            mob.setStaying(!mob.isStaying());
            player.displayClientMessage(Component.translatable(
                    mob.isStaying() ? "message.umc.servant.stay" : "message.umc.servant.follow"), true);
            return InteractionResult.CONSUME;
        }

        // Otherwise: order every servant who can go after that specific mob.
        int commanded = 0;
        for (SummonableMob servant : ServantSpawner.owned(level, player, CreaturesConfig.SCEPTER_RADIUS.get())) {
            // Only servants whose canAttack accepts the target are ordered, and each is released
            // from staying so it can move.
            if (servant.canAttack(target)) {
                servant.setStaying(false);
                servant.setTarget(target);
                commanded++;
            }
        }
        // If no servant could attack, the interaction is passed on and no particles, sound or
        // message are produced.
        if (commanded == 0) {
            return InteractionResult.PASS;
        }

        // The particles appear 0.3 above the top of the target's bounding box to mark the chosen
        // entity.
        level.sendParticles(ParticleTypes.SOUL_FIRE_FLAME,
                target.getX(), target.getY() + target.getBbHeight() + 0.3, target.getZ(), 10, 0.2, 0.1, 0.2, 0.02);
        level.playSound(null, player.blockPosition(), CreaturesSounds.SUMMON.get(), SoundSource.PLAYERS, 0.8f, 1.6f);
        player.displayClientMessage(Component.translatable("message.umc.scepter.attack", commanded), true);
        return InteractionResult.CONSUME;
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        return true;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable(getDescriptionId() + ".tooltip"));
        tooltip.add(Component.translatable(getDescriptionId() + ".tooltip.sneak"));
    }
}
