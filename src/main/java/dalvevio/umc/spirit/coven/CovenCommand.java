/*
 * Registers the coven subcommands under /umc when the command-register event fires. Each executor
 * resolves the calling player and passes the arguments to CovenService, and result turns the
 * service's boolean into the command's return value. info is the only branch that chooses its own
 * message, when the caller has no coven.
 */
package dalvevio.umc.spirit.coven;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/** {@code /umc coven <create|invite|join|leave|kick|disband|info>}, each on {@link CovenService}. */
@EventBusSubscriber(modid = "umc")
public final class CovenCommand {
    private CovenCommand() {}

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // greedyString takes the rest of the line, so coven names may contain spaces but must be
        // the last argument.
        event.getDispatcher().register(Commands.literal("umc").then(Commands.literal("coven")
                .then(Commands.literal("create").then(Commands.argument("name", StringArgumentType.greedyString())
                        .executes(c -> result(CovenService.create(self(c), StringArgumentType.getString(c, "name"))))))
                .then(Commands.literal("invite").then(Commands.argument("player", EntityArgument.player())
                        .executes(c -> result(CovenService.invite(self(c), EntityArgument.getPlayer(c, "player"))))))
                .then(Commands.literal("join").then(Commands.argument("name", StringArgumentType.greedyString())
                        .executes(c -> result(CovenService.join(self(c), StringArgumentType.getString(c, "name"), false)))))
                .then(Commands.literal("leave").executes(c -> result(CovenService.leave(self(c)))))
                .then(Commands.literal("kick").then(Commands.argument("player", EntityArgument.player())
                        .executes(c -> result(CovenService.kick(self(c), EntityArgument.getPlayer(c, "player"))))))
                .then(Commands.literal("disband").executes(c -> result(CovenService.disband(self(c)))))
                .then(Commands.literal("info").executes(c -> {
                    // info always returns 1, even when it only reports that the player is not a
                    // member.
                    ServerPlayer player = self(c);
                    CovenService.covenOf(player).ifPresentOrElse(coven -> CovenService.info(player, coven),
                            () -> player.sendSystemMessage(Component.translatable("message.umc.coven.not_member")));
                    return 1;
                }))));
    }

    /**
     * A source that is not a player, such as the console, makes this throw. Brigadier then reports
     * the error instead of running the subcommand.
     */
    private static ServerPlayer self(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        return context.getSource().getPlayerOrException();
    }

    private static int result(boolean done) {
        // A return of 1 marks success and 0 marks failure for a command's result.
        return done ? 1 : 0;
    }
}
