// Stand-in for Minecraft's PlacementUtils: the placement shorthands the project uses.
package net.minecraft.data.worldgen.placement;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.util.valueproviders.WeightedListInt;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightmapPlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class PlacementUtils {
	public static final PlacementModifier HEIGHTMAP = HeightmapPlacement.onHeightmap(Heightmap.Types.MOTION_BLOCKING);

	/** count tries, and with the chance count + extra. */
	public static PlacementModifier countExtra(int count, float extraChance, int extra) {
		Map<IntProvider, Integer> weights = new LinkedHashMap<>();
		// Minecraft throws when 1 / extraChance is not a whole number; this stub truncates, so 0.3
		// gives 3 and weights 2 and 1, a chance of one in three.
		int total = (int) (1.0F / extraChance);
		weights.put(ConstantInt.of(count), total - 1);
		weights.put(ConstantInt.of(count + extra), 1);
		return CountPlacement.of(new WeightedListInt(weights));
	}

	/** The feature, placed only into air. */
	public static <FC> Holder<PlacedFeature> onlyWhenEmpty(Feature<FC> feature, FC config) {
		return Holder.direct(new PlacedFeature(Holder.direct(new ConfiguredFeature<>(feature, config)),
				List.of(BlockPredicateFilter.forPredicate(BlockPredicate.ONLY_IN_AIR_PREDICATE))));
	}
}
