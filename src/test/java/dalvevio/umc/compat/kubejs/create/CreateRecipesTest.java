/*
 * Checks that KubeJS recipe calls for Create's item application, conversion and haunting types
 * write the expected JSON, including the named mappings on the event. It also checks that a
 * conversion with haunting adds a second recipe, and that ingredient or result lists of the wrong
 * size throw IllegalArgumentException. One dedicated-server launcher is booted once and shared by
 * every test.
 */
package dalvevio.umc.compat.kubejs.create;

import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import dalvevio.umc.compat.kubejs.KubeHost;
import dalvevio.umc.compat.kubejs.create.kube.ConversionKubeRecipe;
import dalvevio.umc.compat.kubejs.create.kube.ItemApplicationKubeRecipe;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import standin.Launcher;

import static dalvevio.umc.compat.kubejs.KubeHost.assertJson;
import static dalvevio.umc.compat.kubejs.KubeHost.recipe;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

/** Create's item application, conversion and haunting types, and the mappings scripts call on the event. */
class CreateRecipesTest {
    /**
     * The %s slot adds optional trailing fields before the closing brace:
     * ",\"keep_held_item\":true" for the builder call, or "" for the mapping.
     */
    private static final String APPLICATION = "{\"type\":\"create:item_application\",\"results\":[{\"id\":\"minecraft:mossy_cobblestone\",\"count\":1}],"
            + "\"ingredients\":[{\"item\":\"minecraft:cobblestone\"},{\"item\":\"minecraft:vine\"}]%s}";
    /**
     * The %s is the recipe type; the conversion and its haunting twin share the same results and
     * ingredients body.
     */
    private static final String CONVERSION = "{\"type\":\"%s\",\"results\":[{\"id\":\"minecraft:emerald\",\"count\":1}],\"ingredients\":[{\"item\":\"minecraft:apple\"}]}";
    private static Launcher game;

    @BeforeAll
    static void boot() throws Exception {
        // Booted once for the class; the items are registered so that every id the scripts use
        // resolves.
        game = KubeHost.boot(Dist.DEDICATED_SERVER, null);
        KubeHost.items("minecraft:mossy_cobblestone", "minecraft:cobblestone", "minecraft:vine", "minecraft:emerald", "minecraft:apple",
                "minecraft:soul_sand", "minecraft:bone", "minecraft:sand");
    }

    @Test
    void typesAndMappingsWriteCreateJson() {
        List<String> pair = List.of("minecraft:cobblestone", "minecraft:vine");
        assertJson(APPLICATION.formatted(",\"keep_held_item\":true"),
                recipe(game, e -> e.<ItemApplicationKubeRecipe>recipe("create", "item_application", "minecraft:mossy_cobblestone", pair).keepHeldItem()));
        // The itemApplication mapping yields the same JSON as the typed recipe, but without
        // keep_held_item.
        assertJson(APPLICATION.formatted(""), recipe(game, e -> e.mapping("itemApplication", "minecraft:mossy_cobblestone", pair)));
        assertJson(CONVERSION.formatted("create:conversion"), recipe(game, e -> e.mapping("mysteriousConversion", "minecraft:emerald", "minecraft:apple")));
        // Haunting takes a list of results, and "2x minecraft:bone" becomes a result with count 2.
        assertJson("{\"type\":\"create:haunting\",\"results\":[{\"id\":\"minecraft:soul_sand\",\"count\":1},{\"id\":\"minecraft:bone\",\"count\":2}],"
                + "\"ingredients\":[{\"item\":\"minecraft:sand\"}]}",
                recipe(game, e -> e.recipe("create", "haunting", List.of("minecraft:soul_sand", "2x minecraft:bone"), "minecraft:sand")));
    }

    @Test
    void conversionHauntingAddsTheTwinRecipe() {
        Map<ResourceLocation, JsonElement> recipes = game.kubejs().recipes(e ->
                e.<ConversionKubeRecipe>recipe("create", "conversion", "minecraft:emerald", "minecraft:apple").haunting(e.cx));
        // The test relies on the map's iteration order: the original recipe comes first, then the
        // twin, whose id is the original's with "_haunting" appended.
        List<ResourceLocation> ids = List.copyOf(recipes.keySet());
        assertEquals(ids.get(0).withSuffix("_haunting"), ids.get(1));
        assertJson(CONVERSION.formatted("create:conversion"), recipes.get(ids.get(0)));
        assertJson(CONVERSION.formatted("create:haunting"), recipes.get(ids.get(1)));
    }

    @Test
    void listsOutOfBoundsAreRefused() {
        // Item application accepts the two-ingredient pair but refuses three, and conversion
        // refuses a two-result list.
        assertThrows(IllegalArgumentException.class, () -> game.kubejs().recipes(e -> e.recipe("create", "item_application", "minecraft:sand",
                List.of("minecraft:sand", "minecraft:sand", "minecraft:sand"))));
        assertThrows(IllegalArgumentException.class, () -> game.kubejs().recipes(e -> e.recipe("create", "conversion",
                List.of("minecraft:sand", "minecraft:bone"), "minecraft:apple")));
    }
}
