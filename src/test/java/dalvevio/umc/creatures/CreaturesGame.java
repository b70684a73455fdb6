package dalvevio.umc.creatures;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;


import net.favouriteless.enchanted.common.enchanted.circle_magic.RiteType;
import net.favouriteless.enchanted.common.enchanted.circle_magic.rites.Rite;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import standin.Launcher;

/** The creatures part joined as the mod joins it (config edits first), on the Launcher's server. */
final class CreaturesGame {
	final Path gameDir;
	final Launcher launcher;
	final MinecraftServer server;
	final ServerLevel level;

	/** {@code edits} are pairs of config text: the default line and the line wanted. */
	CreaturesGame(Path gameDir, Dist dist, String... edits) throws Exception {
		this.gameDir = gameDir;
		// Set before Launcher.create. The config file that config() edits is read from under this
		// directory.
		System.setProperty("umc.gamedir", gameDir.toString());
		launcher = Launcher.create(dist);
		// Edits are applied before start, so the server starts with them in place.
		config(edits);
		launcher.start();
		server = launcher.server();
		level = server.overworld();
	}

	/**
	 * Edits come in pairs: default text, then wanted text. An odd count fails on the last index.
	 */
	void config(String... edits) throws Exception {
		Path file = gameDir.resolve("config/umc.toml");
		String toml = Files.readString(file);
		for (int i = 0; i < edits.length; i += 2) {
			// Missing default text fails loudly, so a renamed option or an edit applied twice is
			// caught. replace then changes every occurrence, not just the first.
			if (!toml.contains(edits[i])) throw new IllegalArgumentException("No '" + edits[i] + "' in the config");
			toml = toml.replace(edits[i], edits[i + 1]);
		}
		Files.writeString(file, toml);
		// Reloaded so the running game sees the edits. Tests that change an option restore it the
		// same way.
		launcher.loadConfigs();
	}

	ServerPlayer join(String name) {
		return launcher.addPlayer(name);
	}

	<T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
		// Positioned before it is added, so the entity enters the level where asked.
		T entity = type.create(level);
		entity.setPos(x, y, z);
		level.addFreshEntity(entity);
		return entity;
	}

	/** Casts a rite whose factory is this JSON object at the caster's feet, with the items the circle took. */
	Rite cast(String factory, ServerPlayer caster, ItemStack... consumed) {
		// The factory text is spliced in unescaped, so it must itself be a valid JSON value.
		JsonObject json = JsonParser.parseString("{\"factory\": " + factory + "}").getAsJsonObject();
		// Every test rite is read under the id umc:test.
		return RiteType.fromJson(ResourceLocation.fromNamespaceAndPath("umc", "test"), json)
				.cast(level, caster.blockPosition(), caster.getUUID(), List.of(consumed));
	}

	void tick(int ticks) {
		launcher.tick(ticks);
	}

	/** Whether the player was shown a message with this translation key. */
	static boolean told(ServerPlayer player, String key) {
		return player.messages().stream().anyMatch(message -> key.equals(key(message)));
	}

	static String key(Component message) {
		// A MutableComponent is matched by its key, any other message by its text.
		return message instanceof MutableComponent component ? component.getKey() : message.getString();
	}
}
