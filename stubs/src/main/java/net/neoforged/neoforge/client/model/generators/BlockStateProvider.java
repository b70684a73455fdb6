// Stand-in for NeoForge's BlockStateProvider: block state files, with the block and item models they use.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements DataProvider {
	private final PackOutput output;
	private final String modid;
	private final BlockModelProvider blockModels;
	private final ItemModelProvider itemModels;
	private final Map<Block, VariantBlockStateBuilder> registeredBlocks = new LinkedHashMap<>();

	public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
		this.output = output;
		this.modid = modid;
		this.blockModels = new BlockModelProvider(output, modid, exFileHelper) {
			@Override
			protected void registerModels() {
			}
		};
		this.itemModels = new ItemModelProvider(output, modid, exFileHelper) {
			@Override
			protected void registerModels() {
			}
		};
	}

	protected abstract void registerStatesAndModels();

	@Override
	public CompletableFuture<?> run(CachedOutput cache) {
		// Only the block state map is cleared before registering, so the block and item model
		// providers keep any models from an earlier run, whereas NeoForge's version clears both
		// model providers first.
		registeredBlocks.clear();
		registerStatesAndModels();
		PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "blockstates");
		registeredBlocks.forEach((block, builder) -> DataProvider.saveStable(cache, builder.toJson(), paths.json(key(block))));
		return CompletableFuture.allOf(blockModels.generateAll(cache), itemModels.generateAll(cache));
	}

	@Override
	public String getName() {
		return "Block States: " + modid;
	}

	public BlockModelProvider models() {
		return blockModels;
	}

	public ItemModelProvider itemModels() {
		return itemModels;
	}

	public ResourceLocation modLoc(String name) {
		return ResourceLocation.fromNamespaceAndPath(modid, name);
	}

	public ResourceLocation mcLoc(String name) {
		return ResourceLocation.withDefaultNamespace(name);
	}

	private static ResourceLocation key(Block block) {
		return BuiltInRegistries.BLOCK.getKey(block);
	}

	public ResourceLocation blockTexture(Block block) {
		ResourceLocation name = key(block);
		return ResourceLocation.fromNamespaceAndPath(name.getNamespace(), "block/" + name.getPath());
	}

	public VariantBlockStateBuilder getVariantBuilder(Block block) {
		return registeredBlocks.computeIfAbsent(block, VariantBlockStateBuilder::new);
	}

	public ModelFile cubeAll(Block block) {
		return models().cubeAll(key(block).getPath(), blockTexture(block));
	}

	public void simpleBlock(Block block, ModelFile model) {
		getVariantBuilder(block).partialState().setModels(new ConfiguredModel(model));
	}

	public void simpleBlockItem(Block block, ModelFile model) {
		itemModels().getBuilder(key(block).getPath()).parent(model);
	}

	public void simpleBlockWithItem(Block block, ModelFile model) {
		simpleBlock(block, model);
		simpleBlockItem(block, model);
	}

	/** A log: upright along y, turned for x and z (written for the three axis values). */
	public void axisBlock(RotatedPillarBlock block, ResourceLocation side, ResourceLocation end) {
		String name = key(block).getPath();
		ModelFile vertical = models().cubeColumn(name, side, end);
		ModelFile horizontal = models().cubeColumnHorizontal(name + "_horizontal", side, end);
		VariantBlockStateBuilder builder = getVariantBuilder(block);
		builder.setModels("axis=y", new ConfiguredModel(vertical));
		builder.setModels("axis=z", new ConfiguredModel(horizontal, 90, 0));
		builder.setModels("axis=x", new ConfiguredModel(horizontal, 90, 90));
	}
}
