// Stand-in for Minecraft's SimpleBlockConfiguration: the block a simple_block feature places (fields named as in the JSON).
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public record SimpleBlockConfiguration(BlockStateProvider to_place) {
}
