/*
 * Registers `/umc form <player> <form>` for permission level 2 and above, with one literal per
 * form that runs apply on the chosen player. apply refuses a disabled form with result 0.
 * Otherwise, when the player's kind changes, it cures the player and stores the new kind. It then
 * sets the hunter flag, transforms the player or sends the hunter message, and reports success
 * with result 1.
 */
package dalvevio.umc.creatures.command;

import dalvevio.umc.creatures.config.CreaturesConfig;
import dalvevio.umc.creatures.form.CreatureForms;
import dalvevio.umc.creatures.form.CreatureKind;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/** {@code /umc form <player> <werewolf|vampire|hunter|human>}: makes a player that, in that form. */
@EventBusSubscriber(modid = "umc")
public final class FormCommand {
    private FormCommand() {
    }

    @SubscribeEvent
    public static void register(RegisterCommandsEvent event) {
        var playerArgument = Commands.argument("player", EntityArgument.player());
        // All four literals hang off the same player-argument node before it is attached. Each
        // lambda captures its own loop value of form.
        for (String form : new String[] {"werewolf", "vampire", "hunter", "human"}) {
            playerArgument.then(Commands.literal(form).executes(ctx -> apply(ctx.getSource(), EntityArgument.getPlayer(ctx, "player"), form)));
        }
        // The permission check sits on "form", so it guards every player and form branch below it.
        event.getDispatcher().register(Commands.literal("umc")
                .then(Commands.literal("form").requires(source -> source.hasPermission(2)).then(playerArgument)));
    }

    private static int apply(CommandSourceStack source, ServerPlayer player, String form) {
        CreatureKind kind = CreatureKind.byName(form);
        Component name = Component.translatable("form.umc." + form);
        // A name that maps to a real kind asks CreatureForms whether that kind is enabled. For a
        // name that maps to NONE, only "hunter" is gated, by an active config and HUNTER_ENABLED;
        // any other such name, such as "human", passes.
        boolean enabled = kind != CreatureKind.NONE ? CreatureForms.isKindEnabled(kind)
                : !form.equals("hunter") || CreaturesConfig.active() && CreaturesConfig.HUNTER_ENABLED.get();
        if (!enabled) {
            source.sendFailure(Component.translatable("commands.umc.form.disabled", name));
            return 0;
        }
        // The cure and the new kind are applied only when the kind differs. Giving a player the
        // form they already have keeps their stored state, apart from the hunter flag and the
        // transform below.
        if (CreatureForms.get(player).kind() != kind) {
            CreatureForms.cure(player);
            CreatureForms.set(player, CreatureForms.get(player).withKind(kind));
        }
        // Set on every run, true only for "hunter", so choosing any other form clears a hunter
        // flag set earlier.
        CreatureForms.setHunter(player, form.equals("hunter"));
        if (kind != CreatureKind.NONE) {
            CreatureForms.transform(player, false);
        } else if (form.equals("hunter")) {
            player.displayClientMessage(Component.translatable("message.umc.hunter.become"), false);
        }
        // Passing true also relays the success message to other operators.
        source.sendSuccess(() -> Component.translatable("commands.umc.form.success", player.getDisplayName(), name), true);
        return 1;
    }
}
