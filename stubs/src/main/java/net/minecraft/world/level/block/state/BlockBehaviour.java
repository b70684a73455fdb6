// Stand-in for Minecraft's BlockBehaviour: the base of blocks, with their properties.
package net.minecraft.world.level.block.state;

import java.util.function.Function;
import java.util.function.ToIntFunction;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
	}

	protected abstract MapCodec<? extends Block> codec();

	/** A codec that makes the block with default properties (blocks are not read from data here). */
	public static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) {
		return MapCodec.unit(() -> factory.apply(Properties.of()));
	}

	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return Shapes.block();
	}

	/** A random tick, which the server gives some blocks now and then (crops grow by it). */
	protected void randomTick(BlockState state, net.minecraft.server.level.ServerLevel level, BlockPos pos, net.minecraft.util.RandomSource random) {
	}

	protected boolean canSurvive(BlockState state, net.minecraft.world.level.LevelReader level, BlockPos pos) {
		return true;
	}

	protected RenderShape getRenderShape(BlockState state) {
		return RenderShape.MODEL;
	}

	protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
			InteractionHand hand, BlockHitResult hit) {
		return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
	}

	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		return InteractionResult.PASS;
	}

	/** A scheduled tick. */
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
	}

	/** An entity stands inside the block. */
	protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
	}

	public static class Properties {
		boolean air;
		boolean solid = true;
		boolean isRandomlyTicking;

		float destroyTime;

		public static Properties of() {
			return new Properties();
		}

		/** The properties of another block, copied. */
		public static Properties ofFullCopy(BlockBehaviour block) {
			Properties copy = new Properties();
			copy.air = block.properties.air;
			copy.solid = block.properties.solid;
			copy.destroyTime = block.properties.destroyTime;
			copy.isRandomlyTicking = block.properties.isRandomlyTicking;
			return copy;
		}

		/**
		 * explosionResistance is dropped here and only destroyTime is kept; Minecraft's Properties
		 * store both.
		 */
		public Properties strength(float destroyTime, float explosionResistance) {
			this.destroyTime = destroyTime;
			return this;
		}

		public Properties strength(float strength) {
			return strength(strength, strength);
		}

		public Properties instabreak() {
			return strength(0.0F);
		}

		/**
		 * These setters, except randomTicks, store nothing and return this, so map colour, sound,
		 * tool requirement, light level and the predicates have no effect; Minecraft's Properties
		 * keep each value.
		 */
		public Properties mapColor(MapColor color) { return this; }
		public Properties sound(SoundType sound) { return this; }
		public Properties requiresCorrectToolForDrops() { return this; }
		public Properties ignitedByLava() { return this; }
		public Properties randomTicks() { isRandomlyTicking = true; return this; }
		public Properties noOcclusion() { return this; }
		public Properties replaceable() { return this; }
		public Properties pushReaction(PushReaction reaction) { return this; }
		public Properties lightLevel(ToIntFunction<BlockState> emission) { return this; }
		public Properties isValidSpawn(StateArgumentPredicate<net.minecraft.world.entity.EntityType<?>> predicate) { return this; }
		public Properties isSuffocating(StatePredicate predicate) { return this; }
		public Properties isViewBlocking(StatePredicate predicate) { return this; }

		public Properties air() {
			this.air = true;
			this.solid = false;
			return this;
		}

		/**
		 * One solid flag stands for both collision and solidity here, so isSolid turns false too;
		 * in Minecraft noCollission clears only collision and occlusion, and solidity is worked
		 * out apart.
		 */
		public Properties noCollission() {
			this.solid = false;
			return this;
		}
	}

	@FunctionalInterface
	public interface StatePredicate {
		boolean test(BlockState state, BlockGetter level, BlockPos pos);
	}

	@FunctionalInterface
	public interface StateArgumentPredicate<A> {
		boolean test(BlockState state, BlockGetter level, BlockPos pos, A argument);
	}
}
