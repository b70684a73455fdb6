// Stand-in for Minecraft's LevelChunk: a view of a level's 16x16 column.
package net.minecraft.world.level.chunk;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class LevelChunk {
	private final Level level;
	private final ChunkPos pos;

	public LevelChunk(Level level, ChunkPos pos) {
		this.level = level;
		this.pos = pos;
	}

	/** The level's block entities inside this column. */
	public Map<BlockPos, BlockEntity> getBlockEntities() {
		Map<BlockPos, BlockEntity> inside = new LinkedHashMap<>();
		level.blockEntities().forEach((at, entity) -> {
			if (at.getX() >> 4 == pos.x && at.getZ() >> 4 == pos.z) inside.put(at, entity);
		});
		return inside;
	}
}
