// Stand-in for Enchanted's PowerProvidersProvider: the altar power of blocks and block tags, data/<ns>/enchanted/altar/{block,tag}/.
package net.favouriteless.enchanted.api.datagen.providers;

import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonObject;

import org.apache.logging.log4j.util.TriConsumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public abstract class PowerProvidersProvider implements DataProvider {
	private final String namespace;
	private final PackOutput output;
	private final CompletableFuture<HolderLookup.Provider> lookup;

	public PowerProvidersProvider(String namespace, PackOutput output, CompletableFuture<HolderLookup.Provider> lookup) {
		this.namespace = namespace;
		this.output = output;
		this.lookup = lookup;
	}

	protected abstract void buildBlocks(HolderLookup.Provider lookup, TriConsumer<Block, Integer, Integer> consumer);

	protected abstract void buildTags(HolderLookup.Provider lookup, TriConsumer<TagKey<Block>, Integer, Integer> consumer);

	@Override
	public CompletableFuture<?> run(CachedOutput cache) {
		HolderLookup.Provider registries = lookup.join();
		buildBlocks(registries, (block, power, limit) -> write(cache, "block", BuiltInRegistries.BLOCK.getKey(block), power, limit));
		buildTags(registries, (tag, power, limit) -> write(cache, "tag", tag.location(), power, limit));
		return CompletableFuture.completedFuture(null);
	}

	private void write(CachedOutput cache, String kind, ResourceLocation target, int power, int limit) {
		JsonObject json = new JsonObject();
		json.addProperty("power", power);
		json.addProperty("limit", limit);
		DataProvider.saveStable(cache, json, output.getOutputFolder(PackOutput.Target.DATA_PACK).resolve(namespace)
				.resolve("enchanted/altar/" + kind + "/" + target.getPath() + ".json"));
	}

	@Override
	public String getName() {
		return "Power Providers: " + namespace;
	}
}
