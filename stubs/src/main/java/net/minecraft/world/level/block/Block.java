// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements net.minecraft.world.level.ItemLike {
	public static final MapCodec<Block> CODEC = simpleCodec(Block::new);
	public static final int UPDATE_NEIGHBORS = 1, UPDATE_CLIENTS = 2, UPDATE_ALL = 3;
	protected final StateDefinition<Block, BlockState> stateDefinition;
	private BlockState defaultState;

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
		createBlockStateDefinition(builder);
		this.stateDefinition = builder.create();
		this.defaultState = stateDefinition.any();
	}

	@Override
	protected MapCodec<? extends Block> codec() {
		return CODEC;
	}

	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
	}

	protected final void registerDefaultState(BlockState state) {
		this.defaultState = state;
	}

	/** Particles shown on the client now and then; nothing to see here. */
	public void animateTick(BlockState state, net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, net.minecraft.util.RandomSource random) {
	}

	/** The state placed; null refuses the placement. */
	public BlockState getStateForPlacement(net.minecraft.world.item.context.BlockPlaceContext context) {
		return defaultBlockState();
	}

	public StateDefinition<Block, BlockState> getStateDefinition() {
		return stateDefinition;
	}

	/** A shape in pixels (0 to 16). */
	public static VoxelShape box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		return Shapes.box(minX / 16, minY / 16, minZ / 16, maxX / 16, maxY / 16, maxZ / 16);
	}

	/** The item registered for this block (a BlockItem of it), or air. */
	@Override
	public net.minecraft.world.item.Item asItem() {
		// Searches the whole item registry on every call and returns the first BlockItem of this
		// block; Minecraft looks the item up in a map from block to item.
		for (net.minecraft.world.item.Item item : BuiltInRegistries.ITEM) {
			if (item instanceof net.minecraft.world.item.BlockItem blockItem && blockItem.getBlock() == this) return item;
		}
		return net.minecraft.world.item.Items.AIR;
	}

	/**
	 * A broken block's drops, as the host makes them: what the block's loot table rolls goes through
	 * BlockDropsEvent, and the drops left are added to the level unless it was canceled.
	 */
	public static void dropResources(BlockState state, net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos,
			net.minecraft.world.level.block.entity.BlockEntity blockEntity, net.minecraft.world.entity.Entity breaker, net.minecraft.world.item.ItemStack tool) {
		if (!(level instanceof net.minecraft.server.level.ServerLevel serverLevel)) return;
		java.util.List<net.minecraft.world.entity.item.ItemEntity> drops = new java.util.ArrayList<>();
		for (net.minecraft.world.item.ItemStack drop : net.minecraft.world.level.storage.loot.LootTable.blockDrops(state, tool, serverLevel.random)) {
			drops.add(new net.minecraft.world.entity.item.ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, drop));
		}
		var event = net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(
				new net.neoforged.neoforge.event.level.BlockDropsEvent(serverLevel, pos, state, blockEntity, drops, breaker, tool));
		if (!event.isCanceled()) event.getDrops().forEach(level::addFreshEntity);
	}

	public String getDescriptionId() {
		return BuiltInRegistries.BLOCK.getKey(this).toLanguageKey("block");
	}

	public BlockState defaultBlockState() {
		return defaultState;
	}

	public BlockBehaviour.Properties properties() {
		return properties;
	}

	@Override
	public String toString() {
		// Gives only the registry key, such as minecraft:stone; Minecraft's Block wraps it as
		// Block{minecraft:stone}.
		return String.valueOf(BuiltInRegistries.BLOCK.getKey(this));
	}
}
