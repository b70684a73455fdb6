// Stand-in for Minecraft's AmbientAdditionsSettings: a biome's occasional sound (fields named as in the JSON).
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;

public class AmbientAdditionsSettings {
	private final Holder<SoundEvent> sound;
	private final double tick_chance;

	public AmbientAdditionsSettings(Holder<SoundEvent> sound, double tickChance) {
		this.sound = sound;
		this.tick_chance = tickChance;
	}
}
