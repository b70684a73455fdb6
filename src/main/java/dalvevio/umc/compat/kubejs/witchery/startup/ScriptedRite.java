package dalvevio.umc.compat.kubejs.witchery.startup;

import dev.latvian.mods.kubejs.script.ConsoleJS;

import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Function;

import net.favouriteless.enchanted.common.enchanted.circle_magic.rites.Rite;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

/**
 * Concrete {@link Rite} that executes KubeJS-declared rite behavior.
 */
public class ScriptedRite extends Rite {
	private static final String DATA_KEY = "KubeData";
	/**
	 * Sentinel for a callback that threw; it is distinct from every script return value, including
	 * null, so a failure is never taken as "no answer".
	 */
	private static final Object FAILED = new Object();

	/** Factory that declared this rite, used for diagnostics and callback access. */
	private final ScriptedRiteFactory factory;
	/** Mutable rite-local state persisted as part of the base Rite save data. */
	private CompoundTag data = new CompoundTag();

	public ScriptedRite(final BaseRiteParams baseParams, final RiteParams params, final ScriptedRiteFactory factory) {
		super(baseParams, params);
		this.factory = factory;
	}

	/** Calls the scripted start hook and returns whether the rite may continue. */
	@Override
	protected boolean onStart(final RiteParams params) {
		final RiteDefinition def = this.factory.definition();
		final Function<RiteContext, Object> start = def.start();
		if (start == null) {
			return keepsGoing(def);
		}
		final Object result = this.invoke(start, params);
		// A start hook that throws cancels the rite and returns the result of cancel() instead of
		// letting the rite begin.
		if (result == FAILED) return this.cancel();
		// A null result means the script gave no answer, so the default from keepsGoing applies.
		return result == null ? keepsGoing(def) : truthy(result);
	}

	/** Calls the scripted tick hook and applies duration expiry when configured. */
	@Override
	protected boolean onTick(final RiteParams params) {
		final RiteDefinition def = this.factory.definition();
		boolean keepGoing = keepsGoing(def);
		final Function<RiteContext, Object> tick = def.tick();
		if (tick != null) {
			final Object result = this.invoke(tick, params);
			// A tick hook that throws stops the rite at once, without the duration check.
			if (result == FAILED) return false;
			keepGoing = result == null ? keepGoing : truthy(result);
		}
		// The duration overrides the script: with durationTicks 100, the rite stops once ticks
		// reaches 100, even if the hook returned true. Zero or less means no limit.
		if (def.durationTicks() > 0 && params.ticks() >= def.durationTicks()) keepGoing = false;
		return keepGoing;
	}

	/** A rite with a tick callback or a duration keeps going unless a callback says otherwise. */
	private static boolean keepsGoing(final RiteDefinition def) {
		// Without a tick hook or a positive duration, the default is false, so the rite stops
		// unless a hook returns a truthy value.
		return def.tick() != null || def.durationTicks() > 0;
	}

	/** Runs cleanup hooks while swallowing script errors so stopping always completes. */
	@Override
	protected void onStop(final RiteParams params) {
		final Consumer<RiteContext> stop = this.factory.definition().stop();
		if (stop == null) return;
		try {
			stop.accept(new RiteContext(this, params));
		} catch (final Exception ex) {
			ConsoleJS.STARTUP.error("Error en onStop del rito " + this.factory.id(), ex);
		}
	}

	/** Persists rite-local scripted data under its own key in the rite save tag. */
	@Override
	protected void saveAdditional(final CompoundTag tag, final ServerLevel level) {
		// Copying means later script edits to data do not change a tag that was already written.
		tag.put(DATA_KEY, this.data.copy());
	}

	/** Restores rite-local scripted data from the base rite save tag. */
	@Override
	protected void loadAdditional(final CompoundTag tag, final ServerLevel level) {
		// A save without the key loads as an empty tag rather than null.
		this.data = tag.getCompound(DATA_KEY);
	}

	/** Executes one scripted lifecycle callback and isolates script exceptions. */
	private Object invoke(final Function<RiteContext, Object> callback, final RiteParams params) {
		try {
			return callback.apply(new RiteContext(this, params));
		} catch (final Exception ex) {
			ConsoleJS.STARTUP.error("Error en el rito " + this.factory.id(), ex);
			return FAILED;
		}
	}

	/** Treats false and zero as false; other values are true. */
	private static boolean truthy(final Object value) {
		// Only false, numeric zero (including -0.0) and null count as false. Strings, including
		// empty ones, and NaN count as true.
		if (value instanceof final Boolean b) return b;
		if (value instanceof final Number n) return n.doubleValue() != 0.0;
		return true;
	}

	/** Gives context access to the owning factory. */
	ScriptedRiteFactory factory() { return this.factory; }

	/** Returns the mutable rite-local data tag owned by this rite instance. */
	CompoundTag data() { return this.data; }

	/** Cancels this rite through the protected base-class operation. */
	boolean cancelRite() { return this.cancel(); }

	/** Resolves an entity by UUID, returning null when no UUID is supplied. */
	@Nullable
	Entity lookup(@Nullable final UUID uuid) { return uuid == null ? null : this.findEntity(uuid); }

	/** Emits random particles using the base rite particle helper. */
	void particles(final ParticleOptions particle) { this.randomParticles(particle); }

	/** Exposes the current server level to context helpers. */
	ServerLevel serverLevel() { return this.level; }

	/** Exposes the circle block position to context helpers. */
	BlockPos blockPos() { return this.pos; }
}
