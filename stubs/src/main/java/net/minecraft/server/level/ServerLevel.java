// Stand-in for Minecraft's ServerLevel: a level of the server, ticking its time and entities with NeoForge's tick events.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(dimension, false);
		this.server = server;
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	@Override
	public ServerLevel getLevel() {
		return this;
	}

	private final net.minecraft.world.level.storage.DimensionDataStorage dataStorage = new net.minecraft.world.level.storage.DimensionDataStorage();

	public net.minecraft.world.level.storage.DimensionDataStorage getDataStorage() {
		return dataStorage;
	}

	public ServerChunkCache getChunkSource() {
		return new ServerChunkCache(this);
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<ServerPlayer> players() {
		return (List<ServerPlayer>) super.players();
	}

	public boolean addFreshEntityWithPassengers(Entity entity) {
		return addFreshEntity(entity);
	}

	/** Particles are sent to the clients; here there is nothing to draw. */
	public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count,
			double dx, double dy, double dz, double speed) {
		return count;
	}

	/** A block that ticks randomly gets a random tick at 3 chances in 4096 a tick, as at the game's random tick speed. */
	private static final int RANDOM_TICK_SPEED = 3;

	/** One tick: time passes, then each entity ticks between EntityTickEvent.Pre and Post; removed ones leave. Blocks get their random and scheduled ticks. */
	public void tick() {
		tickTime();
		for (Entity entity : List.copyOf(entities)) {
			if (entity.isRemoved() || entity.level() != this) continue;
			if (NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity)).isCanceled()) continue;
			entity.tick();
			NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
			if (!entity.isRemoved() && entity.level() == this) getBlockState(entity.blockPosition()).entityInside(this, entity.blockPosition(), entity);
		}
		blocks.entrySet().stream().filter(placed -> placed.getValue().isRandomlyTicking() && random.nextInt(4096) < RANDOM_TICK_SPEED)
				.map(java.util.Map.Entry::getKey).toList().forEach(pos -> getBlockState(pos).randomTick(this, pos, random));
		for (ScheduledTick due : List.copyOf(scheduledTicks)) {
			if (due.at() > getGameTime()) continue;
			scheduledTicks.remove(due);
			if (getBlockState(due.pos()).is(due.block())) getBlockState(due.pos()).tick(this, due.pos(), random);
		}
		entities.removeIf(entity -> entity.isRemoved() || entity.level() != this);
	}
}
