// Stand-in for Minecraft's TreeConfiguration: trunk, foliage, dirt and size of a tree (fields named as in the JSON).
package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.List;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.featuresize.FeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;

public class TreeConfiguration {
	private final BlockStateProvider trunk_provider;
	private final TrunkPlacer trunk_placer;
	private final BlockStateProvider foliage_provider;
	private final FoliagePlacer foliage_placer;
	private final BlockStateProvider dirt_provider;
	private final FeatureSize minimum_size;
	/**
	 * Always empty here, as the builder has no decorators setter, unlike Minecraft's.
	 */
	private final List<Object> decorators = List.of();
	private final boolean ignore_vines;
	/**
	 * Always false here, as the builder has no forceDirt setter, unlike Minecraft's.
	 */
	private final boolean force_dirt = false;

	private TreeConfiguration(TreeConfigurationBuilder builder) {
		this.trunk_provider = builder.trunkProvider;
		this.trunk_placer = builder.trunkPlacer;
		this.foliage_provider = builder.foliageProvider;
		this.foliage_placer = builder.foliagePlacer;
		this.dirt_provider = builder.dirtProvider;
		this.minimum_size = builder.minimumSize;
		this.ignore_vines = builder.ignoreVines;
	}

	public static class TreeConfigurationBuilder {
		private final BlockStateProvider trunkProvider;
		private final TrunkPlacer trunkPlacer;
		private final BlockStateProvider foliageProvider;
		private final FoliagePlacer foliagePlacer;
		private final FeatureSize minimumSize;
		private BlockStateProvider dirtProvider = BlockStateProvider.simple(Blocks.DIRT);
		private boolean ignoreVines;

		public TreeConfigurationBuilder(BlockStateProvider trunkProvider, TrunkPlacer trunkPlacer, BlockStateProvider foliageProvider,
				FoliagePlacer foliagePlacer, FeatureSize minimumSize) {
			this.trunkProvider = trunkProvider;
			this.trunkPlacer = trunkPlacer;
			this.foliageProvider = foliageProvider;
			this.foliagePlacer = foliagePlacer;
			this.minimumSize = minimumSize;
		}

		public TreeConfigurationBuilder dirt(BlockStateProvider dirtProvider) {
			this.dirtProvider = dirtProvider;
			return this;
		}

		public TreeConfigurationBuilder ignoreVines() {
			this.ignoreVines = true;
			return this;
		}

		public TreeConfiguration build() {
			return new TreeConfiguration(this);
		}
	}
}
