// Stand-in for Minecraft's FlowerBlock: a flower with the effect its suspicious stew gives.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FlowerBlock extends BushBlock {
	public static final MapCodec<FlowerBlock> CODEC = simpleCodec(properties -> new FlowerBlock(MobEffects.SATURATION, 0.35F, properties));

	private final Holder<MobEffect> effect;
	private final float seconds;

	public FlowerBlock(Holder<MobEffect> effect, float seconds, BlockBehaviour.Properties properties) {
		super(properties);
		this.effect = effect;
		this.seconds = seconds;
	}

	@Override
	protected MapCodec<? extends FlowerBlock> codec() {
		return CODEC;
	}

	@Override
	protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
		// Accepts only grass, dirt and farmland; Minecraft's check takes the whole dirt tag, such
		// as podzol and moss, plus farmland.
		return state.is(Blocks.GRASS_BLOCK) || state.is(Blocks.DIRT) || state.is(Blocks.FARMLAND);
	}

	public Holder<MobEffect> getEffect() {
		return effect;
	}

	public float getEffectSeconds() {
		return seconds;
	}
}
