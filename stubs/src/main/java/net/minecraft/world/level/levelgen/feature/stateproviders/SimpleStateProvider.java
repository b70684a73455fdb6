// Stand-in for Minecraft's SimpleStateProvider: always the same state (fields named as in the JSON).
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.world.level.block.state.BlockState;

public class SimpleStateProvider extends BlockStateProvider {
	private final String type = "minecraft:simple_state_provider";
	private final BlockState state;

	protected SimpleStateProvider(BlockState state) {
		this.state = state;
	}
}
