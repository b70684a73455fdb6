package dalvevio.umc.core.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import net.neoforged.fml.loading.FMLPaths;

/**
 * Reads {@code umc.toml} values directly from the file, before the regular config spec is loaded.
 *
 * Missing files or keys fall back to the supplied defaults.
 */
public final class EarlyConfig {
	private EarlyConfig() {}

	private static CommentedFileConfig snapshot;

	/** Returns the boolean value of {@code key}, or {@code fallback} when unset. */
	public static boolean bool(final String key, final boolean fallback) {
		// A value of another type, such as the string "true", falls back as well.
		return snapshot().get(key) instanceof final Boolean value ? value : fallback;
	}

	/** Returns the string value of {@code key}, or {@code fallback} when unset or blank. */
	public static String text(final String key, final String fallback) {
		// A whitespace-only string counts as blank and falls back.
		return snapshot().get(key) instanceof final String value && !value.isBlank() ? value : fallback;
	}

	/** Lazily loads the umc.toml snapshot once. */
	private static synchronized CommentedFileConfig snapshot() {
		// Synchronized so concurrent early readers share one snapshot. The file is read once and
		// later edits are not seen.
		if (snapshot == null) {
			final Path path = FMLPaths.CONFIGDIR.get().resolve(UmcConfig.FILE);
			snapshot = CommentedFileConfig.builder(path).build();
			// Without the file the config stays empty, so every lookup falls back.
			if (Files.exists(path)) snapshot.load();
		}
		return snapshot;
	}
}
