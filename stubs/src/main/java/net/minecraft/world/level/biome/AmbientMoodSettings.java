// Stand-in for Minecraft's AmbientMoodSettings: a biome's mood sound (fields named as in the JSON).
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;

public class AmbientMoodSettings {
	private final Holder<SoundEvent> sound;
	private final int tick_delay;
	private final int block_search_extent;
	private final double offset;

	public AmbientMoodSettings(Holder<SoundEvent> sound, int tickDelay, int blockSearchExtent, double offset) {
		this.sound = sound;
		this.tick_delay = tickDelay;
		this.block_search_extent = blockSearchExtent;
		this.offset = offset;
	}
}
