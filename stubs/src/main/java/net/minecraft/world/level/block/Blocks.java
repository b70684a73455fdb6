// Stand-in for Minecraft's vanilla blocks: those the project names.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
	public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of().air()));
	/**
	 * Without a strength call, stone's destroy time stays 0 here; Minecraft's stone has 1.5.
	 */
	public static final Block STONE = register("stone", new Block(BlockBehaviour.Properties.of()));
	public static final Block GRASS_BLOCK = register("grass_block", new Block(BlockBehaviour.Properties.of().randomTicks()));
	public static final Block DIRT = register("dirt", new Block(BlockBehaviour.Properties.of()));
	public static final Block FARMLAND = register("farmland", new Block(BlockBehaviour.Properties.of().randomTicks()));
	public static final Block SHORT_GRASS = register("short_grass", new Block(BlockBehaviour.Properties.of().replaceable().noCollission().instabreak()));
	public static final Block TALL_GRASS = register("tall_grass", new Block(BlockBehaviour.Properties.of().replaceable().noCollission().instabreak()));
	public static final Block FERN = register("fern", new Block(BlockBehaviour.Properties.of().replaceable().noCollission().instabreak()));
	public static final Block DANDELION = register("dandelion", new FlowerBlock(net.minecraft.world.effect.MobEffects.SATURATION, 0.35F,
			BlockBehaviour.Properties.of().noCollission().instabreak()));
	public static final Block BEETROOTS = register("beetroots", new CropBlock(BlockBehaviour.Properties.of().noCollission().randomTicks().instabreak()));
	/**
	 * Bedrock also keeps destroy time 0 here; in Minecraft it is -1, which makes it unbreakable.
	 */
	public static final Block BEDROCK = register("bedrock", new Block(BlockBehaviour.Properties.of()));
	public static final Block WATER = register("water", new Block(BlockBehaviour.Properties.of().replaceable().noCollission()));

	private Blocks() {}

	private static Block register(String id, Block block) {
		return Registry.register(BuiltInRegistries.BLOCK, id, block);
	}

	/** Called once by the registry so that the vanilla blocks are in it. */
	public static void bootstrap() {}
}
