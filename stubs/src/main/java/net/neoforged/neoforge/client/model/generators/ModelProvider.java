// Stand-in for NeoForge's ModelProvider: the models one provider generates, written to assets/<ns>/models/.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
	protected final PackOutput output;
	protected final String modid;
	protected final String folder;
	protected final BiFunction<ResourceLocation, ExistingFileHelper, T> factory;
	protected final ExistingFileHelper existingFileHelper;
	protected final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();

	protected ModelProvider(PackOutput output, String modid, String folder, BiFunction<ResourceLocation, ExistingFileHelper, T> factory,
			ExistingFileHelper existingFileHelper) {
		this.output = output;
		this.modid = modid;
		this.folder = folder;
		this.factory = factory;
		this.existingFileHelper = existingFileHelper;
	}

	protected abstract void registerModels();

	public T getBuilder(String path) {
		ResourceLocation location = extendWithFolder(path.contains(":") ? ResourceLocation.parse(path) : ResourceLocation.fromNamespaceAndPath(modid, path));
		existingFileHelper.trackGenerated(location, "models");
		return generatedModels.computeIfAbsent(location, loc -> factory.apply(loc, existingFileHelper));
	}

	private ResourceLocation extendWithFolder(ResourceLocation location) {
		return location.getPath().contains("/") ? location : ResourceLocation.fromNamespaceAndPath(location.getNamespace(), folder + "/" + location.getPath());
	}

	public ResourceLocation modLoc(String name) {
		return ResourceLocation.fromNamespaceAndPath(modid, name);
	}

	public ResourceLocation mcLoc(String name) {
		return ResourceLocation.withDefaultNamespace(name);
	}

	public ModelFile.ExistingModelFile getExistingFile(ResourceLocation path) {
		return new ModelFile.ExistingModelFile(extendWithFolder(path), existingFileHelper);
	}

	public T withExistingParent(String name, String parent) {
		return withExistingParent(name, mcLoc(parent));
	}

	public T withExistingParent(String name, ResourceLocation parent) {
		return getBuilder(name).parent(getExistingFile(parent));
	}

	public T singleTexture(String name, ResourceLocation parent, String textureKey, ResourceLocation texture) {
		return withExistingParent(name, parent).texture(textureKey, texture);
	}

	public T cubeAll(String name, ResourceLocation texture) {
		return singleTexture(name, mcLoc("block/cube_all"), "all", texture);
	}

	public T cubeBottomTop(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
		return withExistingParent(name, "block/cube_bottom_top").texture("side", side).texture("bottom", bottom).texture("top", top);
	}

	public T cubeColumn(String name, ResourceLocation side, ResourceLocation end) {
		return withExistingParent(name, "block/cube_column").texture("side", side).texture("end", end);
	}

	public T cubeColumnHorizontal(String name, ResourceLocation side, ResourceLocation end) {
		return withExistingParent(name, "block/cube_column_horizontal").texture("side", side).texture("end", end);
	}

	public T cross(String name, ResourceLocation cross) {
		return singleTexture(name, mcLoc("block/cross"), "cross", cross);
	}

	public T crop(String name, ResourceLocation crop) {
		return singleTexture(name, mcLoc("block/crop"), "crop", crop);
	}

	/** The models registered so far, each to assets/<namespace>/models/<path>.json. */
	protected CompletableFuture<?> generateAll(CachedOutput cache) {
		PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models");
		return CompletableFuture.allOf(generatedModels.entrySet().stream()
				.map(entry -> DataProvider.saveStable(cache, entry.getValue().toJson(), paths.json(entry.getKey())))
				.toArray(CompletableFuture[]::new));
	}

	@Override
	public CompletableFuture<?> run(CachedOutput cache) {
		generatedModels.clear();
		registerModels();
		return generateAll(cache);
	}
}
