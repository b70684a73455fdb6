package dalvevio.umc.crafting.entity;

import dalvevio.umc.crafting.config.SpeciesConfig;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * The feeding-to-tame and order-to-sit interaction logic shared by the tamable animals. Each
 * species supplies its own taming food and tame chance through its {@link SpeciesConfig}.
 */
public final class TamingHelper {

    private TamingHelper() {}

    /** Runs the standard feed/heal/sit interaction. Returns {@link InteractionResult#PASS} when
     *  the interaction does nothing, so the caller can fall back to {@code super}. */
    public static InteractionResult interact(TamableAnimal animal, Player player, InteractionHand hand,
                                             SpeciesConfig species) {
        ItemStack stack = player.getItemInHand(hand);
        boolean clientSide = animal.level().isClientSide;

        if (animal.isTame()) {
            // Other players get PASS, so the caller's super handling still runs for them.
            if (!animal.isOwnedBy(player)) return InteractionResult.PASS;

            if (species.isTameFood(stack)) {
                // At full health the food is kept and PASS is returned, so feeding never wastes an
                // item.
                if (animal.getHealth() >= animal.getMaxHealth()) return InteractionResult.PASS;
                // Only the server consumes the item and heals. The client just returns success, so
                // the hand swings without changing state.
                if (!clientSide) {
                    stack.consume(1, player);
                    animal.heal(4.0F);
                }
                return InteractionResult.sidedSuccess(clientSide);
            }

            // A tamed animal with an empty hand toggles its sit order; client predicts, server applies.
            if (hand == InteractionHand.MAIN_HAND && stack.isEmpty()) {
                if (!clientSide) {
                    boolean sit = !animal.isOrderedToSit();
                    animal.setOrderedToSit(sit);
                    animal.setInSittingPose(sit);
                    animal.setJumping(false);
                    animal.getNavigation().stop();
                    animal.setTarget(null);
                }
                return InteractionResult.sidedSuccess(clientSide);
            }
            return InteractionResult.PASS;
        }

        // An untamed animal costs one food item per feed, whether or not taming succeeds.
        if (species.isTameFood(stack)) {
            if (!clientSide) {
                stack.consume(1, player);
                // nextDouble is in [0, 1), so a tameChance of 0.25 tames about one feed in four. A
                // chance of 0 never tames, and 1 or more always tames.
                if (animal.getRandom().nextDouble() < species.tameChance.get()) {
                    animal.tame(player);
                    animal.getNavigation().stop();
                    animal.setTarget(null);
                    // A newly tamed animal starts out sitting, with its path and target cleared.
                    animal.setOrderedToSit(true);
                    animal.setInSittingPose(true);
                    animal.level().broadcastEntityEvent(animal, (byte) 7); // taming hearts
                } else {
                    animal.level().broadcastEntityEvent(animal, (byte) 6); // smoke
                }
            }
            return InteractionResult.sidedSuccess(clientSide);
        }

        return InteractionResult.PASS;
    }
}
