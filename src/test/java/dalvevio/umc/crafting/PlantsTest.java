/*
 * Drives the crafting part's crops and seed drops through one game shared by the class and started
 * in a temporary directory. The seed drop chance is raised from 0.08 to 1.0 at start so every
 * eligible break yields a seed. Seeds are used on farmland and on stone through the item's own
 * useOn. The planted crop is aged by game ticks or by direct random ticks. Drops are read back as
 * item entities inside the block's box. Config edits are pairs of text: the current line, then its
 * replacement.
 */
package dalvevio.umc.crafting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dalvevio.umc.crafting.block.WitchCropBlock;
import dalvevio.umc.crafting.registry.CraftingBlocks;
import dalvevio.umc.crafting.registry.CraftingItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;

/** Jobs 6 and 7: the witch crops, planted from their seeds and grown by ticks, and grass dropping their seeds. */
class PlantsTest {
	/**
	 * One directory and one game serve the whole class, so placed blocks, joined players and
	 * config edits carry from one test into the next.
	 */
	@TempDir
	static Path gameDir;
	static CraftingGame game;

	@BeforeAll
	static void start() throws Exception {
		// The two strings are one config edit, the default line and the wanted line, applied
		// before the game starts; at chance 1.0 the grass test can expect a seed from every
		// eligible break.
		game = new CraftingGame(gameDir, Dist.DEDICATED_SERVER, "seedDropChance = 0.08", "seedDropChance = 1.0");
	}

	/**
	 * Re-reads the state at pos on every round, so an age raised by one random tick is the state
	 * ticked on the next.
	 */
	private static void randomTicks(BlockPos pos, int count) {
		for (int i = 0; i < count; i++) game.level.getBlockState(pos).randomTick(game.level, pos, game.level.random);
	}

	@Test
	void seedsPlantOnFarmlandAndTheCropGrowsThroughAgesZeroToThree() throws Exception {
		WitchCropBlock wormwood = CraftingBlocks.WORMWOOD.get();
		// The seed is a BlockItem whose block is the crop, which is what lets useOn place the
		// crop.
		assertEquals(wormwood, ((BlockItem) CraftingItems.WORMWOOD_SEEDS.get()).getBlock());
		assertEquals(CraftingItems.WORMWOOD_SEEDS.get(), wormwood.asItem(), "its seed is the item registered for it");
		// There are exactly four ages, so isMaxAge below means age 3.
		assertEquals(List.of(0, 1, 2, 3), List.copyOf(WitchCropBlock.AGE.getPossibleValues()));

		// The stone site sits three blocks away, so the refused planting there can't reach the
		// farmland column.
		BlockPos pos = new BlockPos(0, 1, 0), onStone = new BlockPos(3, 1, 0);
		game.level.setBlockAndUpdate(pos.below(), Blocks.FARMLAND.defaultBlockState());
		game.level.setBlockAndUpdate(onStone.below(), Blocks.STONE.defaultBlockState());
		ServerPlayer farmer = game.join("Farmer");
		farmer.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(CraftingItems.WORMWOOD_SEEDS.get(), 2));
		// Stone is tried first, from a stack of two; the count of one checked below shows the
		// refused attempt used no seed and the farmland attempt used one.
		for (BlockPos ground : List.of(onStone.below(), pos.below())) {
			CraftingItems.WORMWOOD_SEEDS.get().useOn(new UseOnContext(farmer, InteractionHand.MAIN_HAND,
					new BlockHitResult(Vec3.atCenterOf(ground), Direction.UP, ground, false)));
		}
		assertTrue(game.level.getBlockState(onStone).isAir(), "seeds do not take on stone");
		assertEquals(wormwood.defaultBlockState(), game.level.getBlockState(pos));
		assertEquals(1, farmer.getMainHandItem().getCount());

		// Ticks one at a time and stops as soon as the crop is mature; the 40,000 cap only stops a
		// crop that never grows from looping forever, and the age assert then fails.
		for (int tick = 0; tick < 40_000 && !wormwood.isMaxAge(game.level.getBlockState(pos)); tick++) game.tick(1);
		assertEquals(3, game.level.getBlockState(pos).getValue(WitchCropBlock.AGE), "random ticks grow it");
		// Drops as if the block broke with no block entity, no breaker and an empty hand, spawning
		// item entities that the box around pos then collects.
		Block.dropResources(game.level.getBlockState(pos), game.level, pos, null, null, ItemStack.EMPTY);
		List<ItemEntity> drops = game.level.getEntitiesOfClass(ItemEntity.class, new AABB(pos));
		assertTrue(drops.stream().anyMatch(drop -> drop.getItem().is(CraftingItems.WORMWOOD_SPRIG.get())), "the mature crop drops its herb");
		assertTrue(drops.stream().anyMatch(drop -> drop.getItem().is(CraftingItems.WORMWOOD_SEEDS.get())), "and its seeds");

		// Turns growth off; the first string must match the config's current text for the edit to
		// apply.
		game.config("cropGrowthChance = 1.0", "cropGrowthChance = 0.0");
		BlockPos vervain = new BlockPos(1, 1, 0);
		game.level.setBlockAndUpdate(vervain.below(), Blocks.FARMLAND.defaultBlockState());
		game.level.setBlockAndUpdate(vervain, CraftingBlocks.VERVAIN.get().defaultBlockState());
		// Each of the five direct random ticks would grow the crop if the gate allowed it, so an
		// age still at 0 shows the chance is checked on every tick.
		randomTicks(vervain, 5);
		assertEquals(0, game.level.getBlockState(vervain).getValue(WitchCropBlock.AGE), "growth is gated by the chance");
		// Puts the growth chance back for anything that runs later on this shared game.
		game.config("cropGrowthChance = 0.0", "cropGrowthChance = 1.0");
	}

	/** Breaks the block at x with the tool and returns the items it dropped. */
	private static List<ItemEntity> breakBlock(int x, Block block, ItemStack tool) {
		// Row z = 10 keeps these breaks away from the crop test's blocks, and each caller picks
		// its own x, so drops left by an earlier break never land in a later box.
		BlockPos pos = new BlockPos(x, 1, 10);
		game.level.setBlockAndUpdate(pos, block.defaultBlockState());
		// A new player named after x does the breaking, and the tool is passed as the held item,
		// which is what the hoe-only rule checks.
		Block.dropResources(block.defaultBlockState(), game.level, pos, null, game.join("gardener" + x), tool);
		return game.level.getEntitiesOfClass(ItemEntity.class, new AABB(pos));
	}

	@Test
	void grassAndFernsDropWitchSeedsAtTheChanceAndWithAHoeWhenAsked() throws Exception {
		int x = 0;
		for (Block grass : List.of(Blocks.SHORT_GRASS, Blocks.TALL_GRASS, Blocks.FERN)) {
			// x += 2 gives x = 2, 4 and 6 for the three plants, each in its own block.
			List<ItemEntity> drops = breakBlock(x += 2, grass, ItemStack.EMPTY);
			// There is exactly one item entity, and it must be one of the two witch seeds.
			assertEquals(1, drops.size());
			assertTrue(drops.get(0).getItem().is(CraftingItems.WORMWOOD_SEEDS.get()) || drops.get(0).getItem().is(CraftingItems.VERVAIN_SEEDS.get()));
		}
		// Stone drops no seed even at chance 1.0.
		assertTrue(breakBlock(7, Blocks.STONE, ItemStack.EMPTY).isEmpty());

		// With hoe-only on, an empty hand at x = 8 gets nothing, while an iron hoe at x = 10 still
		// gets its one seed.
		game.config("seedDropHoeOnly = false", "seedDropHoeOnly = true");
		assertTrue(breakBlock(8, Blocks.SHORT_GRASS, ItemStack.EMPTY).isEmpty());
		assertEquals(1, breakBlock(10, Blocks.SHORT_GRASS, new ItemStack(Items.IRON_HOE)).size());
		// Chance 0.0 then blocks even the hoe, so the chance and the hoe rule are each shown to
		// apply.
		game.config("seedDropChance = 1.0", "seedDropChance = 0.0");
		assertTrue(breakBlock(12, Blocks.SHORT_GRASS, new ItemStack(Items.IRON_HOE)).isEmpty());
	}
}
