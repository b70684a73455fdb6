/*
 * Checks that a MysticalEvents.recipes listener calling seed and seedReprocessing makes three
 * recipes for one seed: shaped crafting, infusion and reprocessing. Each recipe has a derived id,
 * and each carries a neoforge mod_loaded condition on create. The expected JSON is built from the
 * short fragments declared at the top.
 */
package dalvevio.umc.compat.kubejs.mysticalagriculture;

import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;

import org.junit.jupiter.api.Test;

import dalvevio.umc.compat.kubejs.KubeHost;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.api.distmarker.Dist;
import standin.Launcher;

import static dalvevio.umc.compat.kubejs.KubeHost.assertJson;
import static org.junit.jupiter.api.Assertions.assertEquals;

/** A MysticalEvents.recipes script adds the seed crafting, infusion and reprocessing recipes, with the mods they need as conditions. */
class MysticalSeedRecipesTest {
    private static final String SEEDS = "mysticalagriculture:andesite_alloy_seeds";
    /**
     * The condition expected on all three recipes of this seed, including reprocessing, whose
     * items are all in the mysticalagriculture namespace.
     */
    private static final String CONDITIONS = "'neoforge:conditions':[{type:'neoforge:mod_loaded',modid:'create'}]";
    /**
     * M, E and S hold the material, essence and seed-base ingredient JSON; the letters are also
     * the crafting key symbols.
     */
    private static final String M = "{item:'create:andesite_alloy'}";
    private static final String E = "{item:'mysticalagriculture:andesite_alloy_essence'}";
    private static final String S = "{item:'mysticalagriculture:prosperity_seed_base'}";

    /**
     * Builds a single-item ingredient from the registry, so the id must already be registered by
     * KubeHost.items.
     */
    private static Ingredient ingredient(String id) {
        return Ingredient.of(BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)));
    }

    @Test
    void seedScriptAddsConditionedRecipes() throws Exception {
        Launcher game = KubeHost.boot(Dist.DEDICATED_SERVER, null);
        KubeHost.items("mysticalagriculture:prosperity_seed_base", "mysticalagriculture:andesite_alloy_essence", "create:andesite_alloy", SEEDS);
        // The listener is attached before recipes run; the recipes script itself is empty, so
        // every recipe in the map comes from this listener.
        game.kubejs().group("MysticalEvents").getHandlers().get("recipes").<MysticalRecipesKubeEvent>listen(event -> {
            event.seed(SEEDS, ingredient("mysticalagriculture:prosperity_seed_base"), ingredient("mysticalagriculture:andesite_alloy_essence"),
                    ingredient("create:andesite_alloy"));
            event.seedReprocessing(SEEDS, "2x mysticalagriculture:andesite_alloy_essence");
        });
        Map<ResourceLocation, JsonElement> recipes = game.kubejs().recipes(event -> {});

        // Ids follow umc:mystical/<kind>/<seed namespace>/<seed path>.
        String id = "umc:mystical/%s/mysticalagriculture/andesite_alloy_seeds";
        // The three kinds must appear in this order: crafting, infusion, reprocessing.
        assertEquals(List.of(id.formatted("seed_crafting"), id.formatted("seed_infusion"), id.formatted("seed_reprocessing")),
                recipes.keySet().stream().map(ResourceLocation::toString).toList());
        String result = ",result:{id:'" + SEEDS + "',count:1}," + CONDITIONS + "}";
        // The pattern MEM / ESE / MEM places four M and four E around the single S.
        assertJson("{type:'minecraft:crafting_shaped',category:'misc',group:'mysticalagriculture:seeds',pattern:['MEM','ESE','MEM'],key:{M:" + M + ",E:" + E
                + ",S:" + S + "}" + result, recipes.get(ResourceLocation.parse(id.formatted("seed_crafting"))));
        // The infusion ingredients alternate M and E for four pairs, eight in all: repeat(3) gives
        // three pairs, each ending in a comma, and the last pair is added without one.
        assertJson("{type:'mysticalagriculture:infusion',input:" + S + ",ingredients:[" + (M + "," + E + ",").repeat(3) + M + "," + E + "]" + result,
                recipes.get(ResourceLocation.parse(id.formatted("seed_infusion"))));
        // Reprocessing turns the seeds into two essence, with no explicit category or group.
        assertJson("{type:'mysticalagriculture:reprocessor',input:{item:'" + SEEDS + "'},result:{id:'mysticalagriculture:andesite_alloy_essence',count:2},"
                + CONDITIONS + "}", recipes.get(ResourceLocation.parse(id.formatted("seed_reprocessing"))));
    }
}
