// Stand-in for Minecraft's ServerLevelAccessor: what spawn rules and spawners read of a server level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.block.state.BlockState;

public interface ServerLevelAccessor {
	ServerLevel getLevel();

	int getMoonPhase();

	long getDayTime();

	Difficulty getDifficulty();

	DifficultyInstance getCurrentDifficultyAt(BlockPos pos);

	BlockState getBlockState(BlockPos pos);

	boolean canSeeSky(BlockPos pos);
}
