package dalvevio.umc.spirit;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import dalvevio.umc.spirit.registry.SpiritWorld;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import standin.Launcher;

/** The game started with the spirit part joined as the mod joins it, its config written to the game dir. */
public final class SpiritGame {
	public final Launcher launcher;
	private final Path gameDir;

	/**
	 * The game dir property is set before the launcher is created so config and world go to this
	 * dir.
	 */
	public SpiritGame(Dist dist, Path gameDir) {
		this.gameDir = gameDir;
		System.setProperty("umc.gamedir", gameDir.toString());
		launcher = Launcher.create(dist);
		launcher.start();
	}

	/** Writes config/umc.toml (TOML lines, e.g. "[spirit.dreams]", "nightmare_chance = 1.0") and reloads it. */
	public void config(String... lines) {
		// Replaces the whole file, so a setting not repeated in lines is no longer in it. The
		// directory may not exist on the first call.
		try {
			Path file = gameDir.resolve("config/umc.toml");
			Files.createDirectories(file.getParent());
			Files.writeString(file, String.join("\n", lines) + "\n");
		} catch (IOException e) {
			// Rethrown unchecked so callers need no throws clause.
			throw new UncheckedIOException(e);
		}
		launcher.loadConfigs();
	}

	public ServerLevel overworld() {
		return launcher.server().overworld();
	}

	public ServerLevel spiritWorld() {
		// getLevel returns null when the server has no level under this key.
		return launcher.server().getLevel(SpiritWorld.LEVEL);
	}

	public ServerPlayer player(String name) {
		return launcher.addPlayer(name);
	}

	/** Whether the player was shown a message with this translation key. */
	public static boolean told(ServerPlayer player, String key) {
		// Only MutableComponent messages can match, and only their key is compared, not their
		// arguments.
		return player.messages().stream().anyMatch(message -> message instanceof MutableComponent c && key.equals(c.getKey()));
	}

	public static Component last(ServerPlayer player) {
		// getLast throws NoSuchElementException if the player has been shown no message.
		return player.messages().getLast();
	}
}
