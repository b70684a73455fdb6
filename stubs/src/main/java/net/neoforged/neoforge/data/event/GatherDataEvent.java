// Stand-in for NeoForge's GatherDataEvent: posted on the mod bus in the data run, for the mods to add their providers.
package net.neoforged.neoforge.data.event;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class GatherDataEvent extends Event implements IModBusEvent {
	private final DataGenerator generator;
	private final CompletableFuture<HolderLookup.Provider> lookupProvider;
	private final ExistingFileHelper existingFileHelper;
	private final boolean client;
	private final boolean server;

	public GatherDataEvent(DataGenerator generator, CompletableFuture<HolderLookup.Provider> lookupProvider,
			ExistingFileHelper existingFileHelper, boolean client, boolean server) {
		this.generator = generator;
		this.lookupProvider = lookupProvider;
		this.existingFileHelper = existingFileHelper;
		this.client = client;
		this.server = server;
	}

	public DataGenerator getGenerator() {
		return generator;
	}

	public CompletableFuture<HolderLookup.Provider> getLookupProvider() {
		return lookupProvider;
	}

	public ExistingFileHelper getExistingFileHelper() {
		return existingFileHelper;
	}

	public boolean includeClient() {
		return client;
	}

	public boolean includeServer() {
		return server;
	}
}
