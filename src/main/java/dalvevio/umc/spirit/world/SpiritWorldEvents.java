package dalvevio.umc.spirit.world;

import java.util.List;
import java.util.Optional;

import dalvevio.umc.spirit.config.SpiritConfig;
import dalvevio.umc.spirit.infusion.InfusionType;
import dalvevio.umc.spirit.infusion.SpiritInfusions;
import dalvevio.umc.spirit.registry.SpiritAttachments;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Per-player behaviour in the spirit world: the void rescue, the return timers and the
 * periodic energy gain.
 */
@EventBusSubscriber(modid = "umc")
public final class SpiritWorldEvents {

	private SpiritWorldEvents() {}

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// Only server players in the spirit world are handled. Client ticks and other dimensions
		// return early.
		if (!(event.getEntity() instanceof ServerPlayer player) || !SpiritTravel.isInSpirit(player))
			return;

		// Void safety: a player below the rescue height is rescued regardless of visit state.
		if (player.tickCount % 10 == 0 && player.getY() < SpiritConfig.VOID_RESCUE_HEIGHT.get()
				&& !player.isSpectator()) {
			// The check runs every 10 ticks, half a second. Returning here skips timers and energy
			// gain for this tick.
			SpiritTravel.rescue(player);
			return;
		}

		Optional<SpiritVisit> visit = player.getExistingData(SpiritAttachments.VISIT);

		// Visit timers run first; a return ends this tick's handling.
		if (visit.isPresent() && tickVisit(player, visit.get()))
			return;

		gainEnergy(player);
	}

	/**
	 * Advances a visit's timers: return on auto-return expiry, or tick the return countdown
	 * and return when it lapses.
	 *
	 * @return whether the visit ended this tick
	 */
	private static boolean tickVisit(ServerPlayer player, SpiritVisit visit) {
		long now = player.level().getGameTime();
		// When both deadlines have lapsed, the auto-return is handled first.
		if (visit.returnAt() >= 0 && now >= visit.returnAt()) {
			SpiritTravel.leave(player);
			return true;
		}
		if (visit.countdownEnd() >= 0) {
			if (now >= visit.countdownEnd()) {
				SpiritTravel.leave(player);
				return true;
			}
			// The message is shown once a second, timed by the player's own tick count rather than
			// game time.
			if (player.tickCount % 20 == 0) {
				// Ticks round up to whole seconds, e.g. 21 ticks left gives 2 and 1 tick gives 1,
				// so 0 is never shown before leaving.
				long seconds = (visit.countdownEnd() - now + 19) / 20;
				player.displayClientMessage(Component.translatable("message.umc.returning", seconds), true);
			}
		}
		return false;
	}

	/** Periodically grants energy of a random enabled infusion type while the player is in the spirit world. */
	private static void gainEnergy(ServerPlayer player) {
		if (!SpiritConfig.INFUSIONS_ENABLED.get() || !SpiritConfig.WORLD_GAIN_ENABLED.get())
			return;
		// Energy is kept in ticks, e.g. an interval of 60 seconds grants energy every 1200 ticks.
		int interval = SpiritConfig.WORLD_GAIN_INTERVAL_SECONDS.get() * 20;
		if (player.tickCount % interval != 0)
			return;

		List<InfusionType> available = InfusionType.all().stream().filter(InfusionType::enabled).toList();
		if (available.isEmpty())
			return;

		InfusionType type = available.get(player.getRandom().nextInt(available.size()));
		SpiritInfusions current = player.getData(SpiritAttachments.INFUSIONS);
		int cap = SpiritConfig.MAX_ENERGY_SECONDS.get() * 20;
		// The total is clamped to the cap in ticks. A player already at the cap gains nothing and
		// gets no message.
		int gained = Math.min(cap, current.energy(type) + SpiritConfig.WORLD_GAIN_SECONDS.get() * 20);
		if (gained != current.energy(type)) {
			player.setData(SpiritAttachments.INFUSIONS, current.withEnergy(type, gained));
			player.displayClientMessage(Component.translatable("message.umc.infusion_gained",
					Component.translatable(type.translationKey())), true);
		}
	}

	/**
	 * Begins (or cancels) the countdown back to the world. Leaves at once when
	 * {@code RETURN_DELAY_SECONDS} is not positive. Reports and does nothing outside the
	 * spirit world.
	 */
	public static void startReturn(ServerPlayer player) {
		Optional<SpiritVisit> visit = player.getExistingData(SpiritAttachments.VISIT);
		if (!SpiritTravel.isInSpirit(player)) {
			player.displayClientMessage(Component.translatable("message.umc.not_in_spirit_world"), true);
			return;
		}
		int delaySeconds = SpiritConfig.RETURN_DELAY_SECONDS.get();

		// No delay configured: leave at once.
		if (delaySeconds <= 0) {
			SpiritTravel.leave(player);
			return;
		}

		// A player with no snapshot still gets a countdown, ending at their respawn point or the
		// world spawn.
		SpiritVisit current = visit.orElseGet(() -> fallbackVisit(player));
		if (current.countdownEnd() >= 0) {
			// Already counting down — a second press cancels the countdown.
			player.setData(SpiritAttachments.VISIT, current.withCountdown(-1));
			player.displayClientMessage(Component.translatable("message.umc.return_cancelled"), true);
		} else {
			// For example, a delay of 5 at game time 1000 ends at 1100.
			long end = player.level().getGameTime() + delaySeconds * 20L;
			player.setData(SpiritAttachments.VISIT, current.withCountdown(end));
		}
	}

	/** A stand-in visit for a player without a snapshot: their respawn point, or the world spawn. */
	private static SpiritVisit fallbackVisit(ServerPlayer player) {
		ServerLevel home = player.server.getLevel(player.getRespawnDimension());
		if (home != null && player.getRespawnPosition() != null)
			return new SpiritVisit(home.dimension(), player.getRespawnPosition(), player.getRespawnAngle(), -1, -1);
		ServerLevel overworld = player.server.overworld();
		return new SpiritVisit(overworld.dimension(), overworld.getSharedSpawnPos(), 0, -1, -1);
	}

}
