// Stand-in for Minecraft's BlockPlaceContext: where a block is placed, and which way the placer looks.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/**
 * Unlike Minecraft's, this is not a UseOnContext and returns the position as given.
 */
public class BlockPlaceContext {
	private final BlockPos pos;
	private final Direction horizontalDirection;

	public BlockPlaceContext(BlockPos pos, Direction horizontalDirection) {
		this.pos = pos;
		this.horizontalDirection = horizontalDirection;
	}

	public BlockPos getClickedPos() {
		return pos;
	}

	public Direction getHorizontalDirection() {
		return horizontalDirection;
	}
}
