/*
 * Starts the spirit journey rite by sending its caster into the spirit world. onStart cancels when
 * any of the three config switches is off, or the caster is not a server player or is already
 * there. Otherwise it plays soul particles and a sound at the rite block and hands the player to
 * SpiritTravel.enter above it.
 */
package dalvevio.umc.spirit.rite;

import dalvevio.umc.spirit.config.SpiritConfig;
import dalvevio.umc.spirit.world.SpiritTravel;

import net.favouriteless.enchanted.common.enchanted.circle_magic.rites.Rite;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

/**
 * Sends the casting player into the spirit world, for the configured duration.
 * <p>
 * The duration comes from {@code SpiritConfig.RITE_DURATION_SECONDS} and is converted to
 * ticks on entry.
 */
public class SpiritJourneyRite extends Rite {

	public SpiritJourneyRite(BaseRiteParams baseParams, RiteParams params) {
		super(baseParams, params);
	}

	@Override
	protected boolean onStart(RiteParams params) {
		if (!SpiritConfig.ENABLED.get() || !SpiritConfig.WORLD_ENABLED.get() || !SpiritConfig.RITE_ENABLED.get())
			return cancel();
		// A missing caster id skips the lookup, so the check below sees null and cancels.
		Entity caster = params.caster == null ? null : findEntity(params.caster);
		if (!(caster instanceof ServerPlayer player) || SpiritTravel.isInSpirit(player))
			return cancel();

		level.sendParticles(ParticleTypes.SOUL, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
				40, 0.8, 0.8, 0.8, 0.05);
		level.playSound(null, pos, SoundEvents.AMETHYST_BLOCK_RESONATE, SoundSource.MASTER, 1.0f, 0.5f);

		// Seconds become ticks at 20 per second, so 30 gives 600; a non-positive result disables
		// the passive auto-return inside enter.
		long duration = SpiritConfig.RITE_DURATION_SECONDS.get() * 20L;
		if (!SpiritTravel.enter(player, pos.above(), duration)) {
			player.sendSystemMessage(Component.translatable("message.umc.spirit_world_missing"));
			return cancel();
		}
		return false;
	}

}
