/*
 * Enforces coven rules for player actions on top of CovenData. create, invite, join, leave, kick
 * and disband first check the mod and coven switches. They then validate membership, leadership,
 * names or capacity, and only after that change the store and message the players involved. A
 * failed check messages the acting player and returns false. Chat lines reach online players only,
 * and every state change goes through CovenData so its index and save flag stay in step.
 */
package dalvevio.umc.spirit.coven;

import java.util.Optional;
import java.util.UUID;

import dalvevio.umc.spirit.config.SpiritConfig;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/**
 * The rules behind covens.
 *
 * <p>Each action reports failure as a chat message and returns false. Invites are stored in the coven.
 */
public final class CovenService {
    private CovenService() {}

    /**
     * Also serves as the player-facing gate: when either switch is off, it tells the player why
     * before returning false.
     */
    private static boolean enabled(ServerPlayer player) {
        if (SpiritConfig.ENABLED.get() && SpiritConfig.COVENS_ENABLED.get()) return true;
        player.sendSystemMessage(Component.translatable("message.umc.coven.disabled"));
        return false;
    }

    private static CovenData data(ServerPlayer player) { return CovenData.get(player.server); }

    public static Optional<Coven> covenOf(ServerPlayer player) {
        return data(player).ofPlayer(player.getUUID());
    }

    public static boolean create(ServerPlayer player, String rawName) {
        if (!enabled(player)) return false;
        CovenData data = data(player);
        // Length is checked after trimming, so "  ab " counts as two characters and is refused.
        // With a maximum of 16, a 17-character name is refused too.
        String name = rawName.trim();
        int maxLength = SpiritConfig.COVEN_NAME_MAX_LENGTH.get();
        if (name.length() < 3 || name.length() > maxLength) {
            player.sendSystemMessage(Component.translatable("message.umc.coven.bad_name", 3, SpiritConfig.COVEN_NAME_MAX_LENGTH.get()));
            return false;
        }
        // A player belongs to at most one coven, so creating while already in one is refused.
        if (data.ofPlayer(player.getUUID()).isPresent()) {
            player.sendSystemMessage(Component.translatable("message.umc.coven.already_member"));
            return false;
        }
        // byName ignores case, so a name differing from an existing one only in case is taken.
        if (data.byName(name).isPresent()) {
            player.sendSystemMessage(Component.translatable("message.umc.coven.name_taken", name));
            return false;
        }
        Coven coven = data.create(name, player.getUUID(), player.getGameProfile().getName());
        player.sendSystemMessage(Component.translatable("message.umc.coven.created", coven.name()).withStyle(ChatFormatting.LIGHT_PURPLE));
        return true;
    }

    public static boolean invite(ServerPlayer leader, ServerPlayer target) {
        if (!enabled(leader)) return false;
        CovenData data = data(leader);
        Optional<Coven> own = data.ofPlayer(leader.getUUID());
        if (own.isEmpty()) {
            leader.sendSystemMessage(Component.translatable("message.umc.coven.not_member"));
            return false;
        }
        Coven coven = own.get();
        // Only the leader may invite.
        if (!coven.leader().equals(leader.getUUID())) {
            leader.sendSystemMessage(Component.translatable("message.umc.coven.not_leader"));
            return false;
        }
        // Checked before the busy test so a leader inviting their own member gets the more
        // specific reply.
        if (coven.isMember(target.getUUID())) {
            leader.sendSystemMessage(Component.translatable("message.umc.coven.target_member", target.getDisplayName()));
            return false;
        }
        if (data.ofPlayer(target.getUUID()).isPresent()) {
            leader.sendSystemMessage(Component.translatable("message.umc.coven.target_busy", target.getDisplayName()));
            return false;
        }
        // The invite stays until the target joins. Inviting the same player again only re-adds the
        // same UUID to the set.
        data.invite(coven, target.getUUID());
        leader.sendSystemMessage(Component.translatable("message.umc.coven.invited", target.getDisplayName()));
        target.sendSystemMessage(Component.translatable("message.umc.coven.invite_received", coven.name(), leader.getDisplayName())
                .withStyle(ChatFormatting.LIGHT_PURPLE));
        return true;
    }

    public static boolean join(ServerPlayer player, String rawName, boolean ignoreInvite) {
        if (!enabled(player)) return false;
        CovenData data = data(player);
        if (data.ofPlayer(player.getUUID()).isPresent()) {
            player.sendSystemMessage(Component.translatable("message.umc.coven.already_member"));
            return false;
        }
        // The lookup uses the trimmed name and ignores case.
        Optional<Coven> found = data.byName(rawName.trim());
        if (found.isEmpty()) {
            player.sendSystemMessage(Component.translatable("message.umc.coven.unknown", rawName.trim()));
            return false;
        }
        return joinCoven(player, data, found.get(), ignoreInvite);
    }

    /**
     * Public entry without the switch and already-member checks. The caller must make sure the
     * player is in no coven, because addMember re-points the index without removing them from
     * another coven.
     */
    public static boolean joinCoven(ServerPlayer player, CovenData data, Coven coven, boolean ignoreInvite) {
        // Passes when ignoreInvite is set, open joining is on, or an invite is pending.
        // ignoreInvite does not skip the size limit below.
        if (!ignoreInvite && !SpiritConfig.COVEN_OPEN_JOIN.get() && !coven.isInvited(player.getUUID())) {
            player.sendSystemMessage(Component.translatable("message.umc.coven.not_invited", coven.name()));
            return false;
        }
        // The count includes the leader. With a limit of 5, a coven of 5 is full and a sixth
        // player is refused.
        if (coven.members().size() >= SpiritConfig.COVEN_MAX_MEMBERS.get()) {
            player.sendSystemMessage(Component.translatable("message.umc.coven.full", coven.name()));
            return false;
        }
        data.addMember(coven, player.getUUID(), player.getGameProfile().getName());
        // The broadcast comes after adding, so the newcomer sees the joined line too.
        broadcast(player.server, coven,
                Component.translatable("message.umc.coven.joined", player.getDisplayName(), coven.name()).withStyle(ChatFormatting.LIGHT_PURPLE));
        return true;
    }

    public static boolean leave(ServerPlayer player) {
        if (!enabled(player)) return false;
        CovenData data = data(player);
        Optional<Coven> own = data.ofPlayer(player.getUUID());
        if (own.isEmpty()) {
            player.sendSystemMessage(Component.translatable("message.umc.coven.not_member"));
            return false;
        }
        Coven coven = own.get();
        // If the leader leaves, leadership passes to the earliest-joined remaining member, and the
        // last member leaving deletes the coven.
        data.removeMember(coven, player.getUUID());
        player.sendSystemMessage(Component.translatable("message.umc.coven.left", coven.name()));
        // The leaver is already out of memberIds, so they get only their personal line, and an
        // emptied coven has nobody left to tell.
        if (!coven.members().isEmpty())
            broadcast(player.server, coven, Component.translatable("message.umc.coven.member_left", player.getDisplayName()));
        return true;
    }

    public static boolean kick(ServerPlayer leader, ServerPlayer target) {
        if (!enabled(leader)) return false;
        CovenData data = data(leader);
        Optional<Coven> own = data.ofPlayer(leader.getUUID());
        // Non-members and ordinary members get the same not_leader reply.
        if (own.isEmpty() || !own.get().leader().equals(leader.getUUID())) {
            leader.sendSystemMessage(Component.translatable("message.umc.coven.not_leader"));
            return false;
        }
        Coven coven = own.get();
        // A leader cannot kick themselves, and the target must be a member of the leader's coven.
        if (!coven.isMember(target.getUUID()) || target.getUUID().equals(leader.getUUID())) {
            leader.sendSystemMessage(Component.translatable("message.umc.coven.target_not_member", target.getDisplayName()));
            return false;
        }
        data.removeMember(coven, target.getUUID());
        target.sendSystemMessage(Component.translatable("message.umc.coven.kicked", coven.name()));
        // Removal comes first, so the kicked player gets only the kicked line and not the
        // broadcast.
        broadcast(leader.server, coven, Component.translatable("message.umc.coven.member_kicked", target.getDisplayName()));
        return true;
    }

    public static boolean disband(ServerPlayer leader) {
        if (!enabled(leader)) return false;
        CovenData data = data(leader);
        Optional<Coven> own = data.ofPlayer(leader.getUUID());
        if (own.isEmpty() || !own.get().leader().equals(leader.getUUID())) {
            leader.sendSystemMessage(Component.translatable("message.umc.coven.not_leader"));
            return false;
        }
        Coven coven = own.get();
        // The broadcast goes out while the coven is still stored. disband clears only the index
        // and the store, leaving this object's members intact.
        broadcast(leader.server, coven, Component.translatable("message.umc.coven.disbanded", coven.name()));
        data.disband(coven);
        return true;
    }

    /**
     * Has no switch check, so it shows a coven regardless of the config.
     */
    public static void info(ServerPlayer viewer, Coven coven) {
        viewer.sendSystemMessage(Component.translatable("message.umc.coven.info_title", coven.name(), coven.members().size(),
                SpiritConfig.COVEN_MAX_MEMBERS.get()).withStyle(ChatFormatting.LIGHT_PURPLE));
        MutableComponent list = Component.empty();
        boolean first = true;
        for (UUID member : coven.memberIds()) {
            if (!first) list.append(Component.literal(", "));
            first = false;
            MutableComponent name = Component.literal(coven.memberName(member));
            // An offline leader ends up gray, because the later color replaces the gold.
            if (member.equals(coven.leader())) name.withStyle(ChatFormatting.GOLD);
            // Online status comes from the server player list by UUID, while the shown name comes
            // from the stored listing, so offline members still appear.
            if (viewer.server.getPlayerList().getPlayer(member) == null) name.withStyle(ChatFormatting.GRAY);
            list.append(name);
        }
        viewer.sendSystemMessage(Component.translatable("message.umc.coven.info_members", list));
    }

    /** Sends to every member that is online, offline members simply miss the line. */
    public static void broadcast(MinecraftServer server, Coven coven, Component message) {
        // Iterates in join order, so online members receive the message in that order.
        for (UUID member : coven.memberIds()) {
            ServerPlayer online = server.getPlayerList().getPlayer(member);
            if (online != null) online.sendSystemMessage(message);
        }
    }
}
