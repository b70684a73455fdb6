// Stand-in for Minecraft's ServerChunkCache: every chunk of a level counts as loaded.
package net.minecraft.server.level;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.LevelChunk;

public class ServerChunkCache {
	private final ServerLevel level;

	public ServerChunkCache(ServerLevel level) {
		this.level = level;
	}

	public LevelChunk getChunkNow(int chunkX, int chunkZ) {
		return new LevelChunk(level, new ChunkPos(chunkX, chunkZ));
	}
}
