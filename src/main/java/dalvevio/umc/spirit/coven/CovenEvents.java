package dalvevio.umc.spirit.coven;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import dalvevio.umc.spirit.config.SpiritConfig;
import dalvevio.umc.spirit.registry.SpiritEffects;

import net.favouriteless.enchanted.common.blocks.entity.AltarBlockEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Keeps coven membership names fresh and applies the coven bonuses to online members.
 *
 * <p>The bonuses are computed from whoever is online each second and granted as short effects,
 * so a member who leaves or logs off loses them once the effect runs out.
 */
@EventBusSubscriber(modid = "umc")
public final class CovenEvents {
    private CovenEvents() {}

    /** A member's online name may have changed while they were away, keep the coven listing honest. */
    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Only server-side players have a coven lookup.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        CovenData data = CovenData.get(player.server);
        data.ofPlayer(player.getUUID()).ifPresent(coven ->
                data.renameMember(coven, player.getUUID(), player.getGameProfile().getName()));
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        MinecraftServer server = event.getServer();
        // At 20 ticks per second, this runs once a second.
        if (server.getTickCount() % 20 != 0) return; // once a second
        if (!SpiritConfig.ENABLED.get() || !SpiritConfig.COVENS_ENABLED.get()) return;

        boolean bond = SpiritConfig.BOND_ENABLED.get();
        boolean power = SpiritConfig.POWER_BONUS_ENABLED.get();
        if (!bond && !power) return;

        CovenData data = CovenData.get(server);
        Map<UUID, List<ServerPlayer>> online = new HashMap<>();
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            // Spectators neither count toward bonuses nor receive them.
            if (player.isSpectator()) continue;
            Optional<Coven> coven = data.ofPlayer(player.getUUID());
            // Groups online players by coven id. Each list holds only members of one coven.
            coven.ifPresent(value -> online.computeIfAbsent(value.id(), key -> new ArrayList<>()).add(player));
        }

        for (List<ServerPlayer> members : online.values()) {
            if (bond) applyBond(members);
            if (power) boostAltars(members);
        }
    }

    /**
     * A player counts themselves plus every other listed member in the same level within the
     * radius. Example: with minMembers 3, five together gives amplifier 2, capped at maxAmplifier.
     */
    private static void applyBond(List<ServerPlayer> members) {
        int radius = SpiritConfig.BOND_RADIUS.get();
        int minMembers = SpiritConfig.BOND_MIN_MEMBERS.get();
        int maxAmplifier = SpiritConfig.BOND_MAX_AMPLIFIER.get();
        double radiusSqr = (double)radius * radius;

        for (ServerPlayer player : members) {
            int together = 1;
            for (ServerPlayer other : members) {
                if (other != player && other.level() == player.level() && other.distanceToSqr(player) <= radiusSqr)
                    together++;
            }
            if (together < minMembers) continue;
            int amplifier = Math.min(together - minMembers, maxAmplifier);
            // Refreshed every second with a short duration, so it vanishes soon after
            // the witch drifts away or the coven thins out and is steady while they stand together.
            player.addEffect(new MobEffectInstance(SpiritEffects.COVEN_BOND, 100, amplifier, true, false, true));
        }
    }

    /**
     * Altars go into a set, so an altar near several members is charged once per call. Example: 4
     * members near, max 3, 2.0 per member gives 6.0 power.
     */
    private static void boostAltars(List<ServerPlayer> members) {
        int radius = SpiritConfig.POWER_BONUS_RADIUS.get();
        double radiusSqr = (double)radius * radius;
        int maxMembers = SpiritConfig.POWER_BONUS_MAX_MEMBERS.get();
        double perMember = SpiritConfig.POWER_BONUS_PER_MEMBER.get();

        Set<AltarBlockEntity> altars = new HashSet<>();
        for (ServerPlayer player : members) {
            collectAltars((ServerLevel)player.level(), player, radius, radiusSqr, altars);
        }

        for (AltarBlockEntity altar : altars) {
            int near = 0;
            for (ServerPlayer player : members) {
                // Recounted per altar, because collectAltars only records that some member was in
                // reach.
                if (player.level() == altar.getLevel() && player.blockPosition().distSqr(altar.getBlockPos()) <= radiusSqr)
                    near++;
            }
            if (near > 0) AltarPower.add(altar, Math.min(near, maxMembers) * perMember);
        }
    }

    /** Finds the altars within reach of a member by scanning the loaded chunks around them. */
    private static void collectAltars(ServerLevel level, ServerPlayer player, int radius, double radiusSqr, Set<AltarBlockEntity> out) {
        ChunkPos center = player.chunkPosition();
        // Radius in chunks plus one covers the full radius even when the player stands at a chunk
        // edge. Example: radius 20 gives 2, a 5 by 5 chunk area. getChunkNow does not load chunks,
        // so altars in unloaded chunks are skipped.
        int chunks = (radius >> 4) + 1;
        for (int dx = -chunks; dx <= chunks; dx++) {
            for (int dz = -chunks; dz <= chunks; dz++) {
                LevelChunk chunk = level.getChunkSource().getChunkNow(center.x + dx, center.z + dz);
                if (chunk == null) continue;
                for (BlockEntity entity : chunk.getBlockEntities().values()) {
                    if (entity instanceof AltarBlockEntity altar && altar.getBlockPos().distSqr(player.blockPosition()) <= radiusSqr)
                        out.add(altar);
                }
            }
        }
    }
}
