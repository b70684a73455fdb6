// Stand-in for Minecraft's BiomeSpecialEffects: a biome's colours, particles and sounds (fields named as in the JSON).
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;

public class BiomeSpecialEffects {
	private int fog_color;
	private int sky_color;
	private int water_color;
	private int water_fog_color;
	private AmbientParticleSettings particle;
	private Holder<SoundEvent> ambient_sound;
	private AmbientMoodSettings mood_sound;
	private AmbientAdditionsSettings additions_sound;

	public static class Builder {
		private final BiomeSpecialEffects effects = new BiomeSpecialEffects();

		public Builder fogColor(int color) {
			effects.fog_color = color;
			return this;
		}

		public Builder skyColor(int color) {
			effects.sky_color = color;
			return this;
		}

		public Builder waterColor(int color) {
			effects.water_color = color;
			return this;
		}

		public Builder waterFogColor(int color) {
			effects.water_fog_color = color;
			return this;
		}

		public Builder ambientParticle(AmbientParticleSettings particle) {
			effects.particle = particle;
			return this;
		}

		public Builder ambientLoopSound(Holder<SoundEvent> sound) {
			effects.ambient_sound = sound;
			return this;
		}

		public Builder ambientMoodSound(AmbientMoodSettings mood) {
			effects.mood_sound = mood;
			return this;
		}

		public Builder ambientAdditionsSound(AmbientAdditionsSettings additions) {
			effects.additions_sound = additions;
			return this;
		}

		/**
		 * No colour is required here, so unset colours stay 0. The game's build throws when the
		 * fog, water, water fog or sky colour is missing.
		 */
		public BiomeSpecialEffects build() {
			return effects;
		}
	}
}
