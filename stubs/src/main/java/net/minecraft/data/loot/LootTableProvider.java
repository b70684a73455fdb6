// Stand-in for Minecraft's LootTableProvider: runs the sub-providers and writes data/<ns>/loot_table/.
package net.minecraft.data.loot;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTableProvider implements DataProvider {
	private final PackOutput.PathProvider pathProvider;
	private final Set<ResourceKey<LootTable>> requiredTables;
	private final List<SubProviderEntry> subProviders;
	private final CompletableFuture<HolderLookup.Provider> registries;

	public LootTableProvider(PackOutput output, Set<ResourceKey<LootTable>> requiredTables, List<SubProviderEntry> subProviders,
			CompletableFuture<HolderLookup.Provider> registries) {
		this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_table");
		this.requiredTables = requiredTables;
		this.subProviders = subProviders;
		this.registries = registries;
	}

	@Override
	public CompletableFuture<?> run(CachedOutput cache) {
		Set<ResourceLocation> written = new HashSet<>();
		for (SubProviderEntry entry : subProviders) {
			// This stub blocks on join() and writes each table as it arrives, while Minecraft
			// composes on the lookup future and validates every table before writing.
			entry.provider().apply(registries.join()).generate((key, table) -> {
				if (!written.add(key.location())) throw new IllegalStateException("Duplicate loot table " + key.location());
				DataProvider.saveStable(cache, table.toJson(entry.paramSet().name()), pathProvider.json(key.location()));
			});
		}
		for (ResourceKey<LootTable> required : requiredTables) {
			if (!written.contains(required.location())) throw new IllegalStateException("Missing built-in table: " + required.location());
		}
		return CompletableFuture.completedFuture(null);
	}

	@Override
	public String getName() {
		return "Loot Tables";
	}

	public record SubProviderEntry(Function<HolderLookup.Provider, LootTableSubProvider> provider, LootContextParamSet paramSet) {
	}
}
