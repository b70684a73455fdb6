// Stand-in for Minecraft's RandomPatchConfiguration: a placed feature tried around a spot (fields named as in the JSON).
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public record RandomPatchConfiguration(int tries, int xz_spread, int y_spread, Holder<PlacedFeature> feature) {
}
