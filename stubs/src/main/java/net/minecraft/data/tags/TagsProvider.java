// Stand-in for Minecraft's TagsProvider: the tags one provider fills, written to data/<ns>/tags/<registry>/.
package net.minecraft.data.tags;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class TagsProvider<T> implements DataProvider {
	protected final PackOutput.PathProvider pathProvider;
	protected final CompletableFuture<HolderLookup.Provider> lookupProvider;
	protected final ResourceKey<? extends Registry<T>> registryKey;
	protected final String modId;
	protected final Map<ResourceLocation, List<String>> builders = new LinkedHashMap<>();
	private final CompletableFuture<TagLookup<T>> contents = new CompletableFuture<>();

	protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider,
			String modId, ExistingFileHelper existingFileHelper) {
		ResourceLocation registry = registryKey.location();
		String dir = registry.getNamespace().equals("minecraft") ? registry.getPath() : registry.getNamespace() + "/" + registry.getPath();
		this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "tags/" + dir);
		this.lookupProvider = lookupProvider;
		this.registryKey = registryKey;
		this.modId = modId;
	}

	protected abstract void addTags(HolderLookup.Provider provider);

	@Override
	public CompletableFuture<?> run(CachedOutput cache) {
		builders.clear();
		addTags(lookupProvider.join());
		// Tags are written without any check here, while the game's provider fails the run when a
		// listed element or required tag cannot be found.
		builders.forEach((tag, values) -> {
			JsonObject json = new JsonObject();
			JsonArray array = new JsonArray();
			values.forEach(array::add);
			json.add("values", array);
			DataProvider.saveStable(cache, json, pathProvider.json(tag));
		});
		// The lookup gives each tag's list of entry strings here, where the game's TagLookup gives
		// its tag builder.
		contents.complete(tag -> Optional.ofNullable(builders.get(tag.location())));
		return CompletableFuture.completedFuture(null);
	}

	@Override
	public String getName() {
		return "Tags for " + registryKey.location() + " mod id " + modId;
	}

	protected TagAppender<T> tag(TagKey<T> tag) {
		return new TagAppender<>(builders.computeIfAbsent(tag.location(), id -> new ArrayList<>()));
	}

	/** The entries of each tag once this provider ran. */
	public CompletableFuture<TagLookup<T>> contentsGetter() {
		return contents;
	}

	public interface TagLookup<T> extends Function<TagKey<T>, Optional<List<String>>> {
	}

	public static class TagAppender<T> {
		protected final List<String> values;

		protected TagAppender(List<String> values) {
			this.values = values;
		}

		public TagAppender<T> add(ResourceKey<T> key) {
			values.add(key.location().toString());
			return this;
		}

		public TagAppender<T> addTag(TagKey<T> tag) {
			values.add("#" + tag.location());
			return this;
		}
	}
}
