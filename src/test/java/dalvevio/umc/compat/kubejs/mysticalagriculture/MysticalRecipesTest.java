/*
 * Checks that each Mystical Agriculture recipe type, called as a server script would call it,
 * writes the expected JSON. Invalid counts, weights or maps throw IllegalArgumentException. One
 * dedicated-server launcher is booted once and shared by both tests.
 */
package dalvevio.umc.compat.kubejs.mysticalagriculture;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import dalvevio.umc.compat.kubejs.KubeHost;

import net.neoforged.api.distmarker.Dist;
import standin.Launcher;

import static dalvevio.umc.compat.kubejs.KubeHost.assertJson;
import static dalvevio.umc.compat.kubejs.KubeHost.recipe;
import static org.junit.jupiter.api.Assertions.assertThrows;

/** Mystical Agriculture recipe types, made as a server script makes them. */
class MysticalRecipesTest {
    /**
     * The mod namespace, passed as the first argument of every recipe call.
     */
    private static final String MA = "mysticalagriculture";
    private static Launcher game;

    @BeforeAll
    static void boot() throws Exception {
        game = KubeHost.boot(Dist.DEDICATED_SERVER, null);
        KubeHost.items("mysticalagriculture:iron_essence", "mysticalagriculture:iron_seeds", "mysticalagriculture:prosperity_seed_base",
                "mysticalagriculture:inferium_essence", "minecraft:iron_ingot", "minecraft:flint", "minecraft:rotten_flesh", "minecraft:dirt",
                "mysticalagriculture:inferium_farmland", "mysticalagriculture:zombie_essence", "mysticalagriculture:awakened_supremium_ingot",
                "mysticalagriculture:supremium_ingot");
    }

    @Test
    void typesWriteMysticalJson() {
        // "2x" gives the result count 2, and the seeds become the single input.
        assertJson("{type:'mysticalagriculture:reprocessor',result:{id:'mysticalagriculture:iron_essence',count:2},input:{item:'mysticalagriculture:iron_seeds'}}",
                recipe(game, e -> e.recipe(MA, "reprocessor", "2x mysticalagriculture:iron_essence", "mysticalagriculture:iron_seeds")));
        // The trailing true becomes transfer_components.
        assertJson("{type:'mysticalagriculture:infusion',result:{id:'mysticalagriculture:iron_seeds',count:1},input:{item:'mysticalagriculture:prosperity_seed_base'},"
                + "ingredients:[{item:'minecraft:iron_ingot'},{item:'mysticalagriculture:inferium_essence'}],transfer_components:true}",
                recipe(game, e -> e.recipe(MA, "infusion", "mysticalagriculture:iron_seeds", "mysticalagriculture:prosperity_seed_base",
                        List.of("minecraft:iron_ingot", "mysticalagriculture:inferium_essence"), true)));
        // A single ingredient string is written as a one-element ingredients list, and "40x"
        // becomes an essence stack of count 40.
        assertJson("{type:'mysticalagriculture:awakening',result:{id:'mysticalagriculture:awakened_supremium_ingot',count:1},"
                + "input:{item:'mysticalagriculture:supremium_ingot'},ingredients:[{item:'minecraft:iron_ingot'}],essences:[{id:'mysticalagriculture:iron_essence',count:40}]}",
                recipe(game, e -> e.recipe(MA, "awakening", "mysticalagriculture:awakened_supremium_ingot", "mysticalagriculture:supremium_ingot",
                        "minecraft:iron_ingot", "40x mysticalagriculture:iron_essence")));
        // The bare "sharpness" is written as minecraft:sharpness; each enchanter ingredient
        // carries a count, including a count of 1.
        assertJson("{type:'mysticalagriculture:enchanter',enchantment:'minecraft:sharpness',ingredients:[{item:'minecraft:flint',count:2},{item:'minecraft:iron_ingot',count:1}]}",
                recipe(game, e -> e.recipe(MA, "enchanter", "sharpness", List.of("2x minecraft:flint", "minecraft:iron_ingot"))));
        // The result map is written as given, holding type and souls.
        assertJson("{type:'mysticalagriculture:soul_extraction',result:{type:'mysticalagriculture:zombie',souls:0.5},input:{item:'minecraft:rotten_flesh'}}",
                recipe(game, e -> e.recipe(MA, "soul_extraction", Map.of("type", "mysticalagriculture:zombie", "souls", 0.5), "minecraft:rotten_flesh")));
        assertJson("{type:'mysticalagriculture:farmland_till',result:{id:'mysticalagriculture:inferium_farmland',count:1},"
                + "ingredients:[{item:'minecraft:dirt'},{item:'mysticalagriculture:inferium_essence'}]}",
                recipe(game, e -> e.recipe(MA, "farmland_till", "mysticalagriculture:inferium_farmland", List.of("minecraft:dirt", "mysticalagriculture:inferium_essence"))));
        // The entity list of maps is written as weighted entries.
        assertJson("{type:'mysticalagriculture:soulium_spawner',input:{item:'mysticalagriculture:zombie_essence',count:8},entities:[{entity:'minecraft:zombie',weight:1}]}",
                recipe(game, e -> e.recipe(MA, "soulium_spawner", "8x mysticalagriculture:zombie_essence", List.of(Map.of("entity", "minecraft:zombie", "weight", 1)))));
        // soul_jar_empty takes no arguments and writes only its type.
        assertJson("{type:'mysticalagriculture:soul_jar_empty'}", recipe(game, e -> e.recipe(MA, "soul_jar_empty")));
    }

    @Test
    void badValuesAreRefused() {
        // Three enchanter ingredients are refused (two pass above), a spawner entity weight of 0
        // is refused, and a soul extraction map without a type is refused.
        assertThrows(IllegalArgumentException.class, () -> game.kubejs().recipes(e -> e.recipe(MA, "enchanter", "minecraft:sharpness",
                List.of("minecraft:flint", "minecraft:flint", "minecraft:flint"))));
        assertThrows(IllegalArgumentException.class, () -> game.kubejs().recipes(e -> e.recipe(MA, "soulium_spawner", "minecraft:flint",
                List.of(Map.of("entity", "minecraft:zombie", "weight", 0)))));
        assertThrows(IllegalArgumentException.class, () -> game.kubejs().recipes(e -> e.recipe(MA, "soul_extraction", Map.of("souls", 1), "minecraft:flint")));
    }
}
