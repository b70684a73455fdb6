// Stand-in for Minecraft's Level: dimension, game and day time (night, moon phase), rain, blocks and block entities by position, entities; no terrain or physics.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.attachment.AttachmentHolder;

public abstract class Level extends AttachmentHolder implements LevelReader {
	public static final ResourceKey<Level> OVERWORLD = key("overworld");
	public static final ResourceKey<Level> NETHER = key("the_nether");
	public static final ResourceKey<Level> END = key("the_end");
	public static final com.mojang.serialization.Codec<ResourceKey<Level>> RESOURCE_KEY_CODEC = ResourceKey.codec(Registries.DIMENSION);

	public final boolean isClientSide;
	public final RandomSource random = RandomSource.create();
	private final ResourceKey<Level> dimension;
	private final DamageSources damageSources = new DamageSources();
	protected final List<Entity> entities = new ArrayList<>();
	protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private long gameTime;
	private long dayTime;
	private boolean raining;
	private Difficulty difficulty = Difficulty.NORMAL;

	protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
		this.dimension = dimension;
		this.isClientSide = isClientSide;
	}

	private static ResourceKey<Level> key(String name) {
		return ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace(name));
	}

	public ResourceKey<Level> dimension() { return dimension; }
	public boolean isClientSide() { return isClientSide; }
	/**
	 * Gives an empty registry access here, whereas a game level hands out its loaded registries.
	 */
	public net.minecraft.core.RegistryAccess registryAccess() { return net.minecraft.core.RegistryAccess.EMPTY; }
	public MinecraftServer getServer() { return null; }
	public DamageSources damageSources() { return damageSources; }

	// ---- time ----

	public long getGameTime() { return gameTime; }
	public void setGameTime(long time) { gameTime = time; }
	public long getDayTime() { return dayTime; }
	public void setDayTime(long time) { dayTime = time; }

	/** Night is from 13000 to 23000 of each 24000-tick day. */
	public boolean isNight() {
		long time = Math.floorMod(dayTime, 24000L);
		return time >= 13000L && time < 23000L;
	}

	public boolean isDay() { return !isNight(); }

	/** The moon phase (0 = full) follows the day count. */
	public int getMoonPhase() {
		return (int) Math.floorMod(dayTime / 24000L, 8L);
	}

	public boolean isRaining() { return raining; }
	public void setRaining(boolean raining) { this.raining = raining; }

	public boolean isRainingAt(BlockPos pos) {
		// Only rain and open sky are checked here. The game also needs the biome at the position
		// to rain there rather than snow.
		return raining && canSeeSky(pos);
	}

	public Difficulty getDifficulty() { return difficulty; }
	public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }

	public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
		// Only the set difficulty is passed on here. The game also weighs day time, chunk
		// inhabited time and moon phase.
		return new DifficultyInstance(difficulty);
	}

	/** One tick of time passing. */
	protected void tickTime() {
		gameTime++;
		// Day time always runs with game time here, whereas the game holds it still when the
		// daylight cycle rule is off.
		dayTime++;
	}

	// ---- blocks ----

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	/**
	 * Flags are ignored and no neighbour updates or placement callbacks run. Unlike the game, this
	 * returns true even when nothing changes.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		if (state.isAir()) blocks.remove(pos);
		else blocks.put(pos.immutable(), state);
		// Placing a block without a block entity leaves any old block entity in place here,
		// whereas the game removes it when the block changes.
		if (state.getBlock() instanceof net.minecraft.world.level.block.EntityBlock entityBlock) {
			BlockEntity present = blockEntities.get(pos);
			if (present != null && present.getType().isValid(state)) {
				present.setBlockState(state);
			} else {
				BlockEntity made = entityBlock.newBlockEntity(pos.immutable(), state);
				if (made != null) {
					made.setLevel(this);
					blockEntities.put(pos.immutable(), made);
				}
			}
		}
		return true;
	}

	/** Scheduled block ticks: the block's tick runs once the delay has passed, if the block is still there. */
	protected final List<ScheduledTick> scheduledTicks = new ArrayList<>();

	public record ScheduledTick(BlockPos pos, net.minecraft.world.level.block.Block block, long at) {
	}

	public void scheduleTick(BlockPos pos, net.minecraft.world.level.block.Block block, int delay) {
		scheduledTicks.add(new ScheduledTick(pos.immutable(), block, gameTime + delay));
	}

	public int getMinBuildHeight() { return -64; }
	public int getMaxBuildHeight() { return 320; }

	/** The y above the top block of the column (solid blocks, or any block for WORLD_SURFACE); the bottom when empty. */
	public int getHeight(net.minecraft.world.level.levelgen.Heightmap.Types type, int x, int z) {
		int top = getMinBuildHeight();
		for (Map.Entry<BlockPos, BlockState> entry : blocks.entrySet()) {
			BlockPos at = entry.getKey();
			boolean counts = type == net.minecraft.world.level.levelgen.Heightmap.Types.WORLD_SURFACE ? !entry.getValue().isAir() : entry.getValue().isSolid();
			if (at.getX() == x && at.getZ() == z && counts) top = Math.max(top, at.getY() + 1);
		}
		return top;
	}

	public net.minecraft.world.level.chunk.LevelChunk getChunk(int chunkX, int chunkZ) {
		// Makes a new chunk object on each call, whereas the game returns the chunk it has loaded.
		return new net.minecraft.world.level.chunk.LevelChunk(this, new ChunkPos(chunkX, chunkZ));
	}

	public net.minecraft.world.level.chunk.LevelChunk getChunkAt(BlockPos pos) {
		return getChunk(pos.getX() >> 4, pos.getZ() >> 4);
	}

	/** No block with collision where the entity's feet or head are. */
	public boolean noCollision(Entity entity) {
		BlockPos feet = entity.blockPosition();
		return getBlockState(feet).getCollisionShape(this, feet).isEmpty()
				&& getBlockState(feet.above()).getCollisionShape(this, feet.above()).isEmpty();
	}

	/** The world spawn: the origin here. */
	public BlockPos getSharedSpawnPos() { return BlockPos.ZERO; }

	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
		return setBlock(pos, state, 3);
	}

	public boolean removeBlock(BlockPos pos, boolean moving) {
		blockEntities.remove(pos);
		return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
	}

	@Override
	public BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}

	public void setBlockEntity(BlockEntity blockEntity) {
		blockEntity.setLevel(this);
		blockEntities.put(blockEntity.getBlockPos().immutable(), blockEntity);
	}

	/** The block entities placed, as the host ticks and scans them. */
	public Map<BlockPos, BlockEntity> blockEntities() {
		return blockEntities;
	}

	/** The sky is seen when no block is set above the position in its column. */
	public boolean canSeeSky(BlockPos pos) {
		// Any block at or above the position hides the sky here, even glass, whereas the game goes
		// by sky light.
		for (BlockPos placed : blocks.keySet()) {
			if (placed.getX() == pos.getX() && placed.getZ() == pos.getZ() && placed.getY() >= pos.getY()) return false;
		}
		return true;
	}

	// ---- entities ----

	/** An entity event (taming hearts, smoke) for the clients to show; there are none here. */
	public void broadcastEntityEvent(Entity entity, byte event) {}

	public boolean addFreshEntity(Entity entity) {
		entity.setLevel(this);
		if (!entities.contains(entity)) entities.add(entity);
		return true;
	}

	public List<Entity> getAllEntities() {
		return entities;
	}

	public Entity getEntity(UUID id) {
		return entities.stream().filter(entity -> entity.getUUID().equals(id)).findFirst().orElse(null);
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : List.copyOf(entities)) {
			if (type.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(area) && filter.test(type.cast(entity))) {
				found.add(type.cast(entity));
			}
		}
		return found;
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
		return getEntitiesOfClass(type, area, entity -> true);
	}

	public List<Entity> getEntities(Entity except, AABB area, Predicate<? super Entity> filter) {
		return getEntitiesOfClass(Entity.class, area, entity -> entity != except && filter.test(entity));
	}

	public List<Entity> getEntities(Entity except, AABB area) {
		return getEntities(except, area, entity -> true);
	}

	public List<? extends Player> players() {
		return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
	}

	public Player getPlayerByUUID(UUID id) {
		return players().stream().filter(player -> player.getUUID().equals(id)).findFirst().orElse(null);
	}

	// ---- sounds and particles: nothing to hear or see here ----

	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}

	public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}

	public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}
}
