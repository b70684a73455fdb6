// Stand-in for Minecraft's DamageSources: the sources of a level, each with its vanilla damage type.
package net.minecraft.world.damagesource;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
	private final Map<ResourceKey<DamageType>, Holder<DamageType>> types = new HashMap<>();

	public Holder<DamageType> type(ResourceKey<DamageType> key) {
		// Types are made on first request, so any key gives a holder, while Minecraft looks the
		// key up in the damage type registry and throws for one it lacks.
		return types.computeIfAbsent(key, k -> new Holder.Reference<>(k, new DamageType(k.location().getPath())));
	}

	public DamageSource source(ResourceKey<DamageType> key) {
		return new DamageSource(type(key));
	}

	public DamageSource source(ResourceKey<DamageType> key, Entity entity) {
		return new DamageSource(type(key), entity);
	}

	public DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) {
		return new DamageSource(type(key), direct, causing);
	}

	public DamageSource generic() { return source(DamageTypes.GENERIC); }
	public DamageSource genericKill() { return source(DamageTypes.GENERIC_KILL); }
	public DamageSource magic() { return source(DamageTypes.MAGIC); }
	public DamageSource indirectMagic(Entity direct, Entity causing) { return source(DamageTypes.INDIRECT_MAGIC, direct, causing); }
	public DamageSource inFire() { return source(DamageTypes.IN_FIRE); }
	public DamageSource onFire() { return source(DamageTypes.ON_FIRE); }
	public DamageSource lava() { return source(DamageTypes.LAVA); }
	public DamageSource fall() { return source(DamageTypes.FALL); }
	public DamageSource drown() { return source(DamageTypes.DROWN); }
	public DamageSource starve() { return source(DamageTypes.STARVE); }
	public DamageSource wither() { return source(DamageTypes.WITHER); }
	public DamageSource mobAttack(LivingEntity mob) { return source(DamageTypes.MOB_ATTACK, mob); }
	public DamageSource playerAttack(Player player) { return source(DamageTypes.PLAYER_ATTACK, player); }
	public DamageSource fireball(Entity fireball, Entity owner) { return source(DamageTypes.FIREBALL, fireball, owner); }
}
