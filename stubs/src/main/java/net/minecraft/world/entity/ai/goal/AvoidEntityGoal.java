// Stand-in for Minecraft's AvoidEntityGoal: usable when an entity to avoid is near.
package net.minecraft.world.entity.ai.goal;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
	protected final PathfinderMob mob;
	protected final Class<T> avoidClass;
	protected final Predicate<LivingEntity> avoidPredicate;
	protected final float maxDist;
	protected final Predicate<LivingEntity> predicateOnAvoidEntity;

	public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, Predicate<LivingEntity> avoidPredicate, float maxDist,
			double walkSpeedModifier, double sprintSpeedModifier, Predicate<LivingEntity> predicateOnAvoidEntity) {
		this.mob = mob;
		this.avoidClass = avoidClass;
		this.avoidPredicate = avoidPredicate;
		this.maxDist = maxDist;
		this.predicateOnAvoidEntity = predicateOnAvoidEntity;
	}

	public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier) {
		// Minecraft's short form excludes creative and spectator players here; this accepts every
		// entity.
		this(mob, avoidClass, entity -> true, maxDist, walkSpeedModifier, sprintSpeedModifier, entity -> true);
	}

	@Override
	public boolean canUse() {
		// Any match suffices, whereas Minecraft also needs a reachable flee position.
		return !mob.level().getEntitiesOfClass(avoidClass, mob.getBoundingBox().inflate(maxDist, 3.0, maxDist),
				entity -> avoidPredicate.test(entity) && predicateOnAvoidEntity.test(entity)).isEmpty();
	}
}
