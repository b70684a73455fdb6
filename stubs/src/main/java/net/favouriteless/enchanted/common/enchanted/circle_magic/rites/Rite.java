// Stand-in for Enchanted's Rite: cast at a circle, started, ticked each tick while onTick says so, then stopped.
package net.favouriteless.enchanted.common.enchanted.circle_magic.rites;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.favouriteless.enchanted.common.enchanted.circle_magic.RiteType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public abstract class Rite {
	/** The rites running now, ticked with their level. */
	private static final List<Rite> ACTIVE = new ArrayList<>();

	static {
		NeoForge.EVENT_BUS.addListener(LevelTickEvent.Post.class, event -> {
			if (event.getLevel() instanceof ServerLevel level) tickAll(level);
		});
	}

	protected final RiteType type;
	protected final ServerLevel level;
	protected final BlockPos pos;
	protected final RiteParams params;
	private boolean cancelled;
	private boolean stopped;

	public Rite(BaseRiteParams baseParams, RiteParams params) {
		this.type = baseParams.type();
		this.level = baseParams.level();
		this.pos = baseParams.pos();
		this.params = params;
	}

	protected abstract boolean onStart(RiteParams params);

	protected boolean onTick(RiteParams params) {
		return false;
	}

	protected void onStop(RiteParams params) {
	}

	protected void saveAdditional(CompoundTag tag, ServerLevel level) {
	}

	protected void loadAdditional(CompoundTag tag, ServerLevel level) {
	}

	/** Runs onStart; a rite that goes on is ticked from then on, else it stops at once. */
	public void start() {
		if (onStart(params)) ACTIVE.add(this);
		else stop();
	}

	/** One tick: counts it and runs onTick; false stops the rite. */
	public boolean tick() {
		if (stopped) return false;
		params.ticks++;
		if (onTick(params)) return true;
		stop();
		return false;
	}

	/** Ends the rite: onStop runs unless it was cancelled. */
	public void stop() {
		if (stopped) return;
		stopped = true;
		ACTIVE.remove(this);
		if (!cancelled) onStop(params);
	}

	/** Cancels the rite, giving the consumed items back at the circle. Returns false, so that onStart can return it. */
	protected boolean cancel() {
		cancelled = true;
		for (ItemStack stack : params.consumedItems) {
			level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5, stack.copy()));
		}
		params.consumedItems.clear();
		stop();
		return false;
	}

	public boolean isStopped() {
		return stopped;
	}

	protected Entity findEntity(UUID uuid) {
		return level.getEntity(uuid);
	}

	protected void randomParticles(ParticleOptions particle) {
		level.sendParticles(particle, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 5, 1.0, 0.5, 1.0, 0.0);
	}

	/** What the level saves of a running rite. */
	public CompoundTag save() {
		CompoundTag tag = new CompoundTag();
		tag.putInt("ticks", params.ticks);
		saveAdditional(tag, level);
		return tag;
	}

	/** A rite loaded with its level goes on running from where it was saved. */
	public void load(CompoundTag tag) {
		params.ticks = tag.getInt("ticks");
		loadAdditional(tag, level);
		if (!ACTIVE.contains(this)) ACTIVE.add(this);
	}

	/** Ticks every rite running in the level once, after the level's tick. */
	public static void tickAll(ServerLevel level) {
		for (Rite rite : List.copyOf(ACTIVE)) if (rite.level == level) rite.tick();
	}

	public record BaseRiteParams(RiteType type, ServerLevel level, BlockPos pos) {
	}

	public static class RiteParams {
		public final UUID caster;
		public UUID target;
		public final List<ItemStack> consumedItems;
		private int ticks;

		public RiteParams(UUID caster, UUID target, List<ItemStack> consumedItems) {
			this.caster = caster;
			this.target = target;
			this.consumedItems = new ArrayList<>(consumedItems);
		}

		public int ticks() {
			return ticks;
		}
	}
}
