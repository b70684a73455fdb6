// Stand-in for Minecraft's MobEffectInstance: an effect with duration and amplifier.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
	private final Holder<MobEffect> effect;
	private int duration;
	private int amplifier;
	private final boolean ambient;
	private final boolean visible;
	private final boolean showIcon;

	public MobEffectInstance(Holder<MobEffect> effect) {
		this(effect, 0, 0);
	}

	public MobEffectInstance(Holder<MobEffect> effect, int duration) {
		this(effect, duration, 0);
	}

	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
		this(effect, duration, amplifier, false, true, true);
	}

	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this(effect, duration, amplifier, ambient, visible, visible);
	}

	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.visible = visible;
		this.showIcon = showIcon;
	}

	public Holder<MobEffect> getEffect() {
		return effect;
	}

	public int getDuration() {
		return duration;
	}

	public int getAmplifier() {
		return amplifier;
	}

	public static final int INFINITE_DURATION = -1;

	public boolean isInfiniteDuration() {
		return duration == INFINITE_DURATION;
	}

	public boolean isAmbient() {
		return ambient;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean showIcon() {
		return showIcon;
	}

	public boolean is(Holder<MobEffect> other) {
		return effect.is(other);
	}

	/** As the game: a higher amplifier, or a longer duration at the same one, is taken over from the other instance. */
	public boolean update(MobEffectInstance other) {
		// Unlike the game, a weaker but longer instance is dropped rather than kept hidden, and
		// the ambient and visibility flags are never taken over.
		boolean longer = !isInfiniteDuration() && (other.isInfiniteDuration() || other.duration > duration);
		if (other.amplifier < amplifier || other.amplifier == amplifier && !longer) return false;
		amplifier = other.amplifier;
		duration = other.duration;
		return true;
	}

	/** Counts down one tick; false once the effect has run out. */
	public boolean tick() {
		// Unlike the game, an infinite duration ends on the first tick, and applyEffectTick is
		// never run.
		if (duration > 0) duration--;
		return duration > 0;
	}

	@Override
	public String toString() {
		return effect.getRegisteredName() + " x" + (amplifier + 1) + ", " + duration;
	}
}
