package dalvevio.umc.spirit.world;

import java.util.Optional;

import dalvevio.umc.spirit.block.SpiritPortalBlock;
import dalvevio.umc.spirit.config.SpiritConfig;
import dalvevio.umc.spirit.registry.SpiritAttachments;
import dalvevio.umc.spirit.registry.SpiritBlocks;
import dalvevio.umc.spirit.registry.SpiritWorld;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.portal.DimensionTransition;
import net.minecraft.world.phys.Vec3;

/**
 * The mechanics of moving a player into and out of the spirit dimension: entering, leaving,
 * the void rescue, and preparing a safe arrival point.
 */
public final class SpiritTravel {

	/** Where a player stands on the arrival portal tile (blocks up from the block base). */
	private static final double PORTAL_HEIGHT = 3.0 / 16.0;

	private SpiritTravel() {}

	/** Whether the player is currently in the spirit dimension. */
	public static boolean isInSpirit(ServerPlayer player) {
		return player.level().dimension() == SpiritWorld.LEVEL;
	}

	/**
	 * Enters the spirit world for up to {@code durationTicks} gameticks (a non-positive value
	 * disables the passive auto-return). Snapshots the origin for the return trip. Fails if the
	 * dimension is disabled or missing, or the player is already there.
	 */
	public static boolean enter(ServerPlayer player, BlockPos pos, long durationTicks) {
		if (!SpiritConfig.ENABLED.get() || !SpiritConfig.WORLD_ENABLED.get() || isInSpirit(player))
			return false;
		ServerLevel dimension = player.server.getLevel(SpiritWorld.LEVEL);
		if (dimension == null) {
			player.displayClientMessage(Component.translatable("message.umc.spirit_world_missing"), true);
			return false;
		}

		BlockPos dest = prepareArrival(dimension, pos.getX(), pos.getZ());
		// The deadline is in the spirit dimension's game time, e.g. 1000 plus 600 gives 1200. The
		// value -1 marks no auto-return, as SpiritVisit expects.
		long returnAt = durationTicks > 0 ? dimension.getGameTime() + durationTicks : -1;
		// The snapshot is taken before travel, while player.level() is still the origin. After
		// travel it would record the spirit world instead.
		player.setData(SpiritAttachments.VISIT,
				new SpiritVisit(player.level().dimension(), pos.immutable(), player.getYRot(), returnAt, -1));

		// On a portal tile the player is lifted 3/16 of a block, so they stand on its top face
		// rather than inside it.
		boolean onPlatform = dimension.getBlockState(dest).is(SpiritBlocks.SPIRIT_PORTAL.get());
		Vec3 entryPos = Vec3.atBottomCenterOf(dest).add(0, onPlatform ? PORTAL_HEIGHT : 0, 0);
		travel(player, dimension, entryPos, player.getYRot());
		player.displayClientMessage(Component.translatable("message.umc.entered_spirit_world"), true);
		return true;
	}

	/**
	 * Returns the player to the point they left. Tries the entry snapshot first, then the
	 * respawn point, then the world spawn. Returns whether it fired (false if they were not in
	 * the spirit world).
	 */
	public static boolean leave(ServerPlayer player) {
		if (!isInSpirit(player))
			return false;
		Optional<SpiritVisit> visit = player.getExistingData(SpiritAttachments.VISIT);

		// Resolve the destination dimension, position, and return yaw.
		ServerLevel target = null; BlockPos targetPos = null; float targetYaw = player.getYRot();
		if (visit.isPresent()) {
			target    = player.server.getLevel(visit.get().originDimension());
			targetPos = visit.get().originPos();
			targetYaw = visit.get().originYaw();
		}
		// An origin dimension that no longer exists falls through to the respawn point. A missing
		// respawn position falls through to the world spawn.
		if (target == null) {
			target    = player.server.getLevel(player.getRespawnDimension());
			targetPos = player.getRespawnPosition();
		}
		if (target == null || targetPos == null) {
			target    = player.server.overworld();
			targetPos = target.getSharedSpawnPos();
		}

		Vec3 destination = safeStand(target, targetPos);
		// The visit is cleared before travel, so a later entry always starts from a fresh
		// snapshot.
		player.removeData(SpiritAttachments.VISIT);
		travel(player, target, destination, targetYaw);
		player.displayClientMessage(Component.translatable("message.umc.left_spirit_world"), true);
		return true;
	}

	/**
	 * Moves the player onto a prepared arrival point in the level they are currently in
	 * (used by the void-fall safety net).
	 */
	public static void rescue(ServerPlayer player) {
		// A ServerPlayer's level is a ServerLevel on the server side.
		ServerLevel dimension = (ServerLevel) player.level();
		// The player's current column is used, so they land straight above where they fell.
		BlockPos dest = prepareArrival(dimension, player.getBlockX(), player.getBlockZ());
		boolean onPlatform = dimension.getBlockState(dest).is(SpiritBlocks.SPIRIT_PORTAL.get());
		Vec3 entryPos = Vec3.atBottomCenterOf(dest).add(0, onPlatform ? PORTAL_HEIGHT : 0, 0);
		player.fallDistance = 0;
		travel(player, dimension, entryPos, player.getYRot());
	}

	/**
	 * Sends the player to {@code dim} at {@code pos}, resetting fall distance and motion, and
	 * applies the configured portal cooldown.
	 */
	private static void travel(ServerPlayer player, ServerLevel dim, Vec3 pos, float yaw) {
		player.fallDistance = 0;
		player.changeDimension(new DimensionTransition(
				dim, pos, Vec3.ZERO, yaw, player.getXRot(), DimensionTransition.PLAY_PORTAL_SOUND));
		// The cooldown is set after the transition, so it counts from the moment of arrival.
		player.setPortalCooldown(SpiritConfig.PORTAL_COOLDOWN_TICKS.get());
	}

	/**
	 * Prepares the arrival column and returns the block the player lands <em>on</em>:
	 * <ul>
	 *   <li>The arrival height is the heightmap surface, or {@code Y=72} (capped below the build
	 *       limit) when the column has no surface.</li>
	 *   <li>If the block below is not sturdy, a 3×3 spirit-stone floor is placed under it.</li>
	 *   <li>A 3-tall column is cleared of breakable blocks, and, if enabled, an active
	 *       {@link SpiritPortalBlock} is placed at the arrival point.</li>
	 * </ul>
	 */
	public static BlockPos prepareArrival(ServerLevel level, int x, int z) {
		// Ensure the target chunk is loaded before querying / modifying it.
		level.getChunk(x >> 4, z >> 4);

		int groundY = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
		int minY    = level.getMinBuildHeight();

		// No surface in the column: fall back to a fixed height.
		boolean hasSurface = groundY > minY + 1;
		// A height at or just above the minimum build height means an empty column, e.g. min -64
		// and ground -64. The platform then goes at Y=72, or 8 below the top in a lower world,
		// e.g. max 64 gives 56.
		int platY = hasSurface ? groundY : Math.min(level.getMaxBuildHeight() - 8, 72);
		BlockPos dest = new BlockPos(x, platY, z);

		BlockPos platform = dest.below();
		// Only a non-sturdy top face gets the 3×3 floor, so natural ground is left as it is.
		if (!level.getBlockState(platform).isFaceSturdy(level, platform, Direction.UP)) {
			BlockState stone = SpiritBlocks.SPIRIT_STONE.get().defaultBlockState();
			for (BlockPos p : BlockPos.betweenClosed(platform.offset(-1, 0, -1),
					platform.offset(1, 0, 1)))
				level.setBlock(p, stone, Block.UPDATE_ALL);
		}

		// Clear the 3-tall column so the player never arrives inside a block; unbreakable blocks stay.
		for (int i = 0; i < 3; i++) {
			BlockPos clear = dest.above(i);
			BlockState occ = level.getBlockState(clear);
			// A portal tile already at this point is kept, so a repeat arrival reuses it.
			if (!occ.isAir() && !occ.is(SpiritBlocks.SPIRIT_PORTAL.get()))
				if (occ.getDestroySpeed(level, clear) >= 0)
					level.setBlock(clear, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
		}

		// The tile is placed at dest itself. enter() and rescue() detect it there and add
		// PORTAL_HEIGHT.
		if (SpiritConfig.ARRIVAL_PLATFORM.get() && !level.getBlockState(dest).is(SpiritBlocks.SPIRIT_PORTAL.get()))
			level.setBlock(dest, SpiritBlocks.SPIRIT_PORTAL.get().defaultBlockState()
					.setValue(SpiritPortalBlock.ACTIVE, true), Block.UPDATE_ALL);

		return dest;
	}

	/** A safe place to stand at the return point: on the portal tile if there, else the first free space up. */
	private static Vec3 safeStand(ServerLevel level, BlockPos pos) {
		// Loading the chunk first means the block lookups below read real blocks.
		level.getChunkAt(pos);
		if (level.getBlockState(pos).is(SpiritBlocks.SPIRIT_PORTAL.get()))
			return Vec3.atBottomCenterOf(pos).add(0, PORTAL_HEIGHT, 0);
		int top = level.getMaxBuildHeight() - 2;
		// The scan goes at most 24 blocks up and stops 2 below the build limit, so free.above()
		// stays inside the world. The first two-high gap wins.
		for (int dy = 0; dy < 24 && pos.getY() + dy < top; dy++) {
			BlockPos free = pos.above(dy);
			if (level.getBlockState(free).getCollisionShape(level, free).isEmpty()
					&& level.getBlockState(free.above()).getCollisionShape(level, free.above()).isEmpty())
				return Vec3.atBottomCenterOf(free);
		}
		// If no gap is found, the player goes one block above the target, even if that block is
		// solid.
		return Vec3.atBottomCenterOf(pos.above());
	}

}
