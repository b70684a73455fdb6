/*
 * Writes the modules' free-form JSON files. Each run gathers every file into a fresh sink, then
 * saves them all through the data cache.
 */
package dalvevio.umc.datagen.providers;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import dalvevio.umc.datagen.DataModule;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

/** Each module writes JSON into a {@link UmcJsonSink}, and here it all lands on
 *  disk at once. */
public class UmcJsonProvider implements DataProvider {

    private final PackOutput output;
    private final List<DataModule> modules;

    public UmcJsonProvider(PackOutput output, List<DataModule> modules) {
        this.output = output;
        this.modules = modules;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        // A new sink per run keeps files from an earlier run from being written again or
        // triggering the duplicate-path check.
        UmcJsonSink sink = new UmcJsonSink();
        modules.forEach(module -> module.json(sink));

        Path root = output.getOutputFolder();
        // Keys are paths relative to the output root, for example data/umc/x.json. saveStable
        // writes each file with stable formatting, and the cache can skip unchanged ones. An empty
        // sink yields a future that is already complete.
        CompletableFuture<?>[] writes = sink.files().entrySet().stream()
                .map(entry -> DataProvider.saveStable(
                        cache, entry.getValue(), root.resolve(entry.getKey())))
                .toArray(CompletableFuture[]::new);
        return CompletableFuture.allOf(writes);
    }

    @Override
    public String getName() {
        return "Umc Json";
    }
}
