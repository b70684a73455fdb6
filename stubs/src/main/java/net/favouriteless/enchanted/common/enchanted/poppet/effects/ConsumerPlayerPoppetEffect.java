// Stand-in for Enchanted's ConsumerPlayerPoppetEffect: for matching damage, runs a callback and applies effects.
package net.favouriteless.enchanted.common.enchanted.poppet.effects;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.favouriteless.enchanted.api.poppets.PlayerPoppetEffect;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;

public class ConsumerPlayerPoppetEffect implements PlayerPoppetEffect {
	private final Predicate<DamageSource> predicate;
	private final Consumer<Player> consumer;
	private final List<Supplier<MobEffectInstance>> effects;

	public ConsumerPlayerPoppetEffect(Predicate<DamageSource> predicate, Consumer<Player> consumer, List<Supplier<MobEffectInstance>> effects) {
		this.predicate = predicate;
		this.consumer = consumer;
		this.effects = effects;
	}

	@Override
	public boolean canProtect(DamageSource source) {
		return predicate.test(source);
	}

	@Override
	public void protect(Player player) {
		consumer.accept(player);
		effects.forEach(effect -> player.addEffect(effect.get()));
	}
}
