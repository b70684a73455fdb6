// Stand-in for Minecraft's Mob: goals (stored, not simulated), target, navigation and controls (recorded), persistence, melee hit.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
	public final GoalSelector goalSelector = new GoalSelector();
	public final GoalSelector targetSelector = new GoalSelector();
	protected MoveControl moveControl;
	protected LookControl lookControl;
	protected PathNavigation navigation;
	protected int xpReward;
	private LivingEntity target;
	private boolean persistenceRequired;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		this.moveControl = new MoveControl(this);
		this.lookControl = new LookControl(this);
		this.navigation = createNavigation(level);
		if (level != null && !level.isClientSide) registerGoals();
	}

	public static AttributeSupplier.Builder createMobAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0).add(Attributes.ATTACK_KNOCKBACK);
	}

	/** The spawn rule every mob shares; with no terrain here it always holds. */
	public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
		return true;
	}

	protected void registerGoals() {}

	protected PathNavigation createNavigation(Level level) {
		return new GroundPathNavigation(this, level);
	}

	public PathNavigation getNavigation() { return navigation; }
	public MoveControl getMoveControl() { return moveControl; }
	public LookControl getLookControl() { return lookControl; }
	public LivingEntity getTarget() { return target; }
	public void setTarget(LivingEntity target) { this.target = target; }
	public void setPersistenceRequired() { persistenceRequired = true; }
	public boolean isPersistenceRequired() { return persistenceRequired; }
	public boolean removeWhenFarAway(double distanceToClosestPlayer) { return true; }
	protected boolean shouldDespawnInPeaceful() { return false; }
	protected int getBaseExperienceReward() { return xpReward; }
	public int getExperienceReward() { return getBaseExperienceReward(); }
	public int getMaxHeadXRot() { return 40; }
	protected SoundEvent getAmbientSound() { return null; }
	/**
	 * Only checks that both entities share a level; Minecraft also casts a ray between their eyes
	 * and fails when blocks are in the way.
	 */
	public boolean hasLineOfSight(Entity other) { return other.level() == level(); }

	/**
	 * Returns the data unchanged, skipping the random follow-range bonus and left-handed roll that
	 * Minecraft's Mob applies here.
	 */
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data) {
		return data;
	}

	/** A melee hit: the attack damage as a mob attack. */
	public boolean doHurtTarget(Entity target) {
		// No knockback, enchantment or fire effects follow the hit here, unlike Minecraft's melee
		// attack.
		boolean hit = target.hurt(damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
		if (hit) setLastHurtMob(target);
		return hit;
	}

	/** A player's right click on the mob, as the host routes it. */
	public InteractionResult interact(Player player, InteractionHand hand) {
		return mobInteract(player, hand);
	}

	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	/** Moves to the spot (no collision to check here). */
	public boolean randomTeleport(double x, double y, double z, boolean particles) {
		teleportTo(x, y, z);
		return true;
	}
}
