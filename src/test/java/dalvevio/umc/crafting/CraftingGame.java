package dalvevio.umc.crafting;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import standin.Launcher;

/** The crafting part started as the mod starts it (with config edits), and the Launcher's server to play on. */
final class CraftingGame {
	final Launcher launcher;
	final ServerLevel level;

	/** {@code edits} are pairs of config text to replace: the default line and the line wanted. */
	CraftingGame(Path gameDir, Dist dist, String... edits) throws Exception {
		// Launcher.create must write the default umc.toml, or readString fails. Edits go in before
		// start so the server starts with them.
		System.setProperty("umc.gamedir", gameDir.toString());
		launcher = Launcher.create(dist);
		Path file = gameDir.resolve("config/umc.toml");
		String toml = Files.readString(file);
		// Edits come in pairs: an odd count throws on edits[i + 1]. Each replace changes every
		// occurrence of its text.
		for (int i = 0; i < edits.length; i += 2) toml = toml.replace(edits[i], edits[i + 1]);
		Files.writeString(file, toml);
		launcher.loadConfigs();
		launcher.start();
		level = launcher.server().overworld();
	}

	/** Changes the first such line of the config file and reloads it, as a player editing umc.toml would. */
	void config(String from, String to) throws Exception {
		Path file = Path.of(System.getProperty("umc.gamedir")).resolve("config/umc.toml");
		// Unlike the constructor this changes only the first match. Pattern.quote and
		// quoteReplacement keep regex characters and "$" in the text literal.
		Files.writeString(file, Files.readString(file).replaceFirst(Pattern.quote(from), Matcher.quoteReplacement(to)));
		launcher.loadConfigs();
	}

	ServerPlayer join(String name) {
		return launcher.addPlayer(name);
	}

	<T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
		T entity = type.create(level);
		entity.setPos(x, y, z);
		level.addFreshEntity(entity);
		return entity;
	}

	void tick(int ticks) {
		launcher.tick(ticks);
	}
}
