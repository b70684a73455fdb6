/*
 * Test helper for the KubeJS module tests. boot makes a fresh temporary game directory, writes
 * umc.toml only when one is given, sets the game-directory and mod-list properties, resets the mod
 * list and boots. items and blocks register the other mods' ids with plain objects, skipping any
 * id already present. recipe runs a script and insists it makes exactly one recipe; assertJson
 * compares parsed JSON trees.
 */
package dalvevio.umc.compat.kubejs;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.function.Consumer;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import dev.latvian.mods.kubejs.recipe.RecipesKubeEvent;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModList;
import standin.Launcher;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Starts the game for the KubeJS module tests: the other mods present, the config given, KubeJS loaded from kubejs.plugins.txt. */
public final class KubeHost {
    /**
     * Passed as umc.mods, this comma-separated list is the set of other mods that count as
     * present.
     */
    public static final String MODS = "ae2,advanced_ae,extendedae,create,excessive_utilities,functionalstorage,generatorgalore";

    private KubeHost() {
    }

    public static Launcher boot(Dist dist, String umcToml) throws IOException {
        // Each call gets its own directory, so test classes booting one after another don't share
        // config files.
        Path game = Files.createTempDirectory("umc-kubejs");
        Files.createDirectories(game.resolve("config"));
        // With null nothing is written, and the boot sees no umc.toml of its own.
        if (umcToml != null) Files.writeString(game.resolve("config/umc.toml"), umcToml);
        System.setProperty("umc.gamedir", game.toString());
        System.setProperty("umc.mods", MODS);
        // The mod list is reset before every boot, since one JVM boots several times with
        // different umc.mods values.
        ModList.reset();
        return Launcher.boot(dist);
    }

    /** The items (and blocks) of the other mods, registered as those mods would. */
    public static void items(String... ids) {
        for (String id : ids) {
            // The containsKey check skips ids already present, so test classes can list the same
            // ids without registering them twice.
            if (!BuiltInRegistries.ITEM.containsKey(ResourceLocation.parse(id))) Registry.register(BuiltInRegistries.ITEM, id, new Item(new Item.Properties()));
        }
    }

    public static void blocks(String... ids) {
        for (String id : ids) {
            if (!BuiltInRegistries.BLOCK.containsKey(ResourceLocation.parse(id))) Registry.register(BuiltInRegistries.BLOCK, id, new Block(BlockBehaviour.Properties.of()));
        }
    }

    /** The one recipe a script made, as JSON. */
    public static JsonElement recipe(Launcher game, Consumer<RecipesKubeEvent> script) {
        // The map holds every recipe the script produced, keyed by recipe id.
        Map<ResourceLocation, JsonElement> recipes = game.kubejs().recipes(script);
        // The supplier prints the whole map only when the count isn't 1, which shows which extra
        // recipes were made.
        assertEquals(1, recipes.size(), recipes::toString);
        return recipes.values().iterator().next();
    }

    public static void assertJson(String expected, JsonElement actual) {
        // Gson's lenient parser accepts the single quotes in the expected strings. JsonObject
        // equality ignores key order, so the expected JSON need not match the writer's order.
        assertEquals(JsonParser.parseString(expected), actual);
    }
}
