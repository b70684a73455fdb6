// Stand-in for Minecraft's block sound types: the constants the project names.
package net.minecraft.world.level.block;

public final class SoundType {
	public static final SoundType STONE = new SoundType(), WOOD = new SoundType(), GRASS = new SoundType(), WOOL = new SoundType(),
			MOSS = new SoundType(), AMETHYST = new SoundType(), AMETHYST_CLUSTER = new SoundType(), AZALEA_LEAVES = new SoundType();
}
