// Stand-in for Thaumaturge's mob trait: the hooks a trait gets from the mob that carries it.
package com.leclowndu93150.thaumaturge.api.entity.trait;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public interface MobTrait {
	default boolean isChampion() {
		return false;
	}

	default boolean isTaint() {
		return false;
	}

	default void onAdded(LivingEntity mob) {}

	default void onRemoved(LivingEntity mob) {}

	default void tick(LivingEntity mob) {}

	default float onAttack(LivingEntity mob, LivingEntity target, DamageSource source, float amount) {
		return amount;
	}

	default float onHurt(LivingEntity mob, LivingEntity attacker, DamageSource source, float amount) {
		return amount;
	}
}
