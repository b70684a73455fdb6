// Stand-in for Minecraft's DataGenerator: the providers added for this run, run one after the other.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
	private final PackOutput packOutput;
	private final List<DataProvider> providers = new ArrayList<>();

	public DataGenerator(Path output) {
		this.packOutput = new PackOutput(output);
	}

	public PackOutput getPackOutput() {
		return packOutput;
	}

	public <T extends DataProvider> T addProvider(boolean run, T provider) {
		if (run) providers.add(provider);
		return provider;
	}

	public void run() {
		for (DataProvider provider : providers) {
			provider.run(CachedOutput.NO_CACHE).join();
		}
	}
}
