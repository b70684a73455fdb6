/*
 * Defines a charm bound to one CreatureKind. Using it hands the decision to CreatureForms: if the
 * player's current kind matches, the form is toggled; otherwise the player gets an action-bar
 * message and the use fails.
 */
package dalvevio.umc.creatures.item;

import dalvevio.umc.creatures.form.CreatureForms;
import dalvevio.umc.creatures.form.CreatureKind;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A charm that changes the shape of a player cursed with its kind. */
public class TransformCharmItem extends TooltipItem {

    private final CreatureKind kind;

    public TransformCharmItem(CreatureKind kind, Properties properties) {
        super(properties);
        this.kind = kind;
    }

    public CreatureKind getKind() {
        return kind;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // On the client the use is reported as successful without any check. The real checks run
        // only on the server, where CreatureForms is consulted.
        if (!(player instanceof ServerPlayer serverPlayer)) {
            return InteractionResultHolder.sidedSuccess(stack, true);
        }
        if (CreatureForms.get(serverPlayer).kind() != kind) {
            player.displayClientMessage(Component.translatable("message.umc.charm.wrong_curse"), true);
            return InteractionResultHolder.fail(stack);
        }
        // The success result depends on whether toggle reports a change. The charm is never
        // consumed here, since the stack is returned unshrunk.
        return CreatureForms.toggle(serverPlayer)
                ? InteractionResultHolder.sidedSuccess(stack, false) : InteractionResultHolder.fail(stack);
    }
}
