/*
 * Holds a fixed table of resource-crop definitions and hands it out through all(). Each entry is
 * built by crop(). It adds English and Spanish display names and stamps the shared resource type.
 * It also picks the item an essence crafts into: first from the id-to-item table, otherwise from
 * the ingredient, unless that ingredient is a tag. Both tables are static and unmodifiable, and
 * they are built once at class initialisation in declaration order, so the lookup table must exist
 * before the crop list is built.
 */
package dalvevio.umc.mysticalagriculture.catalog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts only as a static registry; nothing here changes at runtime, so every caller reads the same
 * data.
 */
public final class MysticalCropCatalog {
    /**
     * Every definition gets this same type string; crop() takes no parameter to vary it.
     */
    private static final String RESOURCE_TYPE = "mysticalagriculture:resource";
    /**
     * Keyed by crop id, valued by the namespaced item that the crop's essence crafts into, and
     * read only inside crop(). Static fields initialise top to bottom, so this must stay above
     * ALL; if it were moved below, crop() would read null and class loading would fail with a
     * NullPointerException. Map.ofEntries rejects duplicate keys, so repeating an id throws at
     * class load. An entry here wins over both the ingredient fallback and the no-recipe rule for
     * tags.
     */
    private static final Map<String, String> ESSENCE_RESULTS = Map.ofEntries(
        Map.entry("prosperity_shard", "mysticalagriculture:prosperity_shard"),
        Map.entry("allthemodium", "allthemodium:allthemodium_ingot"),
        Map.entry("unobtainium", "allthemodium:unobtainium_ingot"),
        Map.entry("vibranium", "allthemodium:vibranium_ingot"),
        Map.entry("andesite_alloy", "create:andesite_alloy"),
        Map.entry("arcane_gold_ingot", "eidolon:arcane_gold_ingot"),
        Map.entry("blaze_gold", "justdirethings:blazegold_ingot"),
        Map.entry("celestigem", "justdirethings:celestigem"),
        Map.entry("eclipse_alloy", "justdirethings:eclipsealloy_ingot"),
        Map.entry("ferricore", "justdirethings:ferricore_ingot"),
        Map.entry("cognition", "experienceobelisk:cognitive_alloy"),
        Map.entry("dark_gem", "evilcraft:dark_gem"),
        Map.entry("entro", "extendedae:entro_crystal"),
        Map.entry("deorum_ingot", "forbidden_arcanus:deorum_ingot"),
        Map.entry("ender_ingot", "extendedcrafting:ender_ingot"),
        Map.entry("redstoneingot", "extendedcrafting:redstone_ingot"),
        Map.entry("naquadah", "mekanism_extras:ingot_naquadah"),
        Map.entry("nadienite_ingot", "ultimatearmoury:nadienite_ingot"),
        Map.entry("chromium", "mysticalexpansion:etherium_ingot"),
        Map.entry("source_gem", "ars_nouveau:source_gem"),
        Map.entry("flux_dust", "fluxnetworks:flux_dust"),
        Map.entry("sky_steel_ingot", "megacells:sky_steel_ingot"),
        Map.entry("crystal_matrix", "avaritia:crystal_matrix_ingot")
    );

    /**
     * Entries are in alphabetical id order. The arguments to crop() are, in order: the id, the
     * tier as namespace:level, whether the ingredient is a tag, the ingredient id, mods that must
     * all be loaded, mods of which at least one must be loaded (empty means no such condition),
     * then the English and Spanish names. Tag ingredients use the c: namespace, as in
     * c:gems/black_quartz. Every level-6 entry also lists its tier's namespace in requires, and
     * entries with both lists empty, such as imperium_essence, have no mod condition at all.
     */
    private static final List<MysticalCropDefinition> ALL = List.of(
        crop("allthemodium", "mysticalagradditions:6", false, "allthecompressed:allthemodium_block_4x", List.of("allthecompressed", "mysticalagradditions"), List.of(), "Allthemodium", "Allthemodium"),
        crop("andesite_alloy", "mysticalagriculture:5", false, "create:andesite_alloy_block", List.of("create"), List.of(), "Andesite Alloy", "Aleación de andesita"),
        crop("arcane_gold_ingot", "mysticalagriculture:5", false, "eidolon:arcane_gold_block", List.of("eidolon"), List.of(), "Arcane Gold", "Oro arcano"),
        crop("black_quartz", "mysticalagriculture:3", true, "c:gems/black_quartz", List.of(), List.of("actuallyadditions", "occultism"), "Black Quartz", "Cuarzo negro"),
        crop("blaze_gold", "mysticalagradditions:6", false, "justdirethings:blazegold_block", List.of("justdirethings", "mysticalagradditions"), List.of(), "Blaze Gold", "Oro de blaze"),
        crop("cajita_feliz", "mysticalagriculture:1", false, "ultimatefoods:cajita_feliz", List.of("ultimatefoods"), List.of(), "Happy Box", "Cajita feliz"),
        crop("celestigem", "mysticalagradditions:6", false, "justdirethings:celestigem_block", List.of("justdirethings", "mysticalagradditions"), List.of(), "Celestigem", "Gema celestial"),
        crop("chaos_shard", "mysticalagradditions:6", false, "draconicevolution:chaos_shard", List.of("draconicevolution", "mysticalagradditions"), List.of(), "Chaos Shard", "Fragmento del caos"),
        crop("chromium", "mysticalagradditions:6", false, "mysticalexpansion:etherium_ingot_block", List.of("mysticalexpansion", "mysticalagradditions"), List.of(), "Chromium", "Cromo"),
        crop("cognition", "mysticalagriculture:5", false, "experienceobelisk:cognitive_alloy_block", List.of("experienceobelisk"), List.of(), "Cognitive Alloy", "Aleación cognitiva"),
        crop("crystal_matrix", "mysticalagriculture:5", false, "avaritia:crystal_matrix", List.of("avaritia"), List.of(), "Crystal Matrix", "Matriz de cristal"),
        crop("cuarzorosa", "mysticalagradditions:6", false, "create:polished_rose_quartz", List.of("create", "mysticalagradditions"), List.of(), "Rose Quartz", "Cuarzo rosa"),
        crop("dark_gem", "mysticalagriculture:3", false, "evilcraft:dark_block", List.of("evilcraft"), List.of(), "Dark Gem", "Gema oscura"),
        crop("deorum_ingot", "mysticalagriculture:4", false, "forbidden_arcanus:deorum_block", List.of("forbidden_arcanus"), List.of(), "Deorum", "Deorum"),
        crop("eclipse_alloy", "mysticalagradditions:6", false, "justdirethings:eclipsealloy_block", List.of("justdirethings", "mysticalagradditions"), List.of(), "Eclipse Alloy", "Aleación de eclipse"),
        crop("elevatium_ingot", "mysticalagriculture:4", false, "kubejs:ingot_of_elevation", List.of("kubejs"), List.of(), "Elevatium", "Elevatium"),
        crop("ender_ingot", "mysticalagriculture:5", false, "extendedcrafting:ender_ingot_block", List.of("extendedcrafting"), List.of(), "Ender Ingot", "Lingote de ender"),
        crop("entro", "mysticalagriculture:5", false, "allthecompressed:entro_block_1x", List.of("allthecompressed"), List.of(), "Entro", "Entro"),
        crop("ferricore", "mysticalagradditions:6", false, "justdirethings:ferricore_block", List.of("justdirethings", "mysticalagradditions"), List.of(), "FerriCore", "FerriCore"),
        crop("flux_dust", "mysticalagriculture:1", false, "fluxnetworks:flux_block", List.of("fluxnetworks"), List.of(), "Flux", "Flux"),
        crop("imperium_essence", "mysticalagriculture:4", false, "mysticalagriculture:imperium_essence", List.of(), List.of(), "Imperium Essence", "Esencia de imperium"),
        crop("insanium_essence", "mysticalagradditions:6", false, "mysticalagriculture:supremium_essence", List.of("mysticalagradditions"), List.of(), "Insanium Essence", "Esencia de insanium"),
        crop("kivi", "mysticalagriculture:2", false, "xycraft_world:kivi", List.of("xycraft_world"), List.of(), "Kivi", "Kivi"),
        crop("nadienite_ingot", "mysticalagriculture:5", false, "ultimatearmoury:nadienite_block", List.of("ultimatearmoury"), List.of(), "Nadienite", "Nadienita"),
        crop("naquadah", "mysticalagradditions:6", false, "mekanism_extras:block_naquadah", List.of("mekanism_extras", "mysticalagradditions"), List.of(), "Naquadah", "Naquadah"),
        crop("pink_slime", "mysticalagriculture:4", false, "industrialforegoing:pink_slime_ingot", List.of("industrialforegoing"), List.of(), "Pink Slime", "Slime rosa"),
        crop("predicciondematrix", "mysticalagriculture:3", false, "hostilenetworks:prediction_matrix", List.of("hostilenetworks"), List.of(), "Prediction Matrix", "Matriz de predicción"),
        crop("prometheum", "mysticalagriculture:4", false, "oritech:prometheum_ingot", List.of("oritech"), List.of(), "Prometheum", "Prometeo"),
        crop("prosperity_shard", "mysticalagriculture:5", false, "mysticalagriculture:prosperity_block", List.of(), List.of(), "Prosperity Shard", "Fragmento de prosperidad"),
        crop("prudentium_essence", "mysticalagriculture:2", false, "mysticalagriculture:prudentium_essence", List.of(), List.of(), "Prudentium Essence", "Esencia de prudentium"),
        crop("redstoneingot", "mysticalagriculture:2", false, "extendedcrafting:redstone_ingot_block", List.of("extendedcrafting"), List.of(), "Redstone Ingot", "Lingote de redstone"),
        crop("sky_steel_ingot", "mysticalagriculture:5", false, "allthecompressed:sky_steel_block_1x", List.of("allthecompressed"), List.of(), "Sky Steel", "Acero celeste"),
        crop("source_gem", "mysticalagriculture:2", false, "ars_nouveau:source_gem_block", List.of("ars_nouveau"), List.of(), "Source Gem", "Gema de fuente"),
        crop("spirit_gem", "mysticalagriculture:3", false, "occultism:spirit_campfire", List.of("occultism"), List.of(), "Spirit Gem", "Gema espiritual"),
        crop("super_cacotas", "mysticalagriculture:5", false, "ultimate_utilities:super_caca", List.of("ultimate_utilities"), List.of(), "Super Cacotas", "Súper cacotas"),
        crop("supremium_essence_esc", "mysticalagriculture:5", false, "mysticalagriculture:supremium_essence", List.of(), List.of(), "Supremium Essence", "Esencia de supremium"),
        crop("tertium_essence", "mysticalagriculture:3", false, "mysticalagriculture:tertium_essence", List.of(), List.of(), "Tertium Essence", "Esencia de tertium"),
        crop("thaumaturge_alumentum", "mysticalagriculture:4", false, "thaumaturge:alumentum", List.of("thaumaturge"), List.of(), "Alumentum", "Alumentum"),
        crop("thaumaturge_amber", "mysticalagriculture:3", false, "thaumaturge:amber", List.of("thaumaturge"), List.of(), "Amber", "Ámbar"),
        crop("thaumaturge_brass", "mysticalagriculture:2", false, "thaumaturge:ingot_brass", List.of("thaumaturge"), List.of(), "Thaumaturge Brass", "Latón taumatúrgico"),
        crop("thaumaturge_crystal_aer", "mysticalagriculture:3", false, "thaumaturge:crystal_aer", List.of("thaumaturge"), List.of(), "Aer Crystal", "Cristal de Aer"),
        crop("thaumaturge_crystal_aqua", "mysticalagriculture:3", false, "thaumaturge:crystal_aqua", List.of("thaumaturge"), List.of(), "Aqua Crystal", "Cristal de Aqua"),
        crop("thaumaturge_crystal_ignis", "mysticalagriculture:3", false, "thaumaturge:crystal_ignis", List.of("thaumaturge"), List.of(), "Ignis Crystal", "Cristal de Ignis"),
        crop("thaumaturge_crystal_ordo", "mysticalagriculture:3", false, "thaumaturge:crystal_ordo", List.of("thaumaturge"), List.of(), "Ordo Crystal", "Cristal de Ordo"),
        crop("thaumaturge_crystal_perditio", "mysticalagriculture:4", false, "thaumaturge:crystal_perditio", List.of("thaumaturge"), List.of(), "Perditio Crystal", "Cristal de Perditio"),
        crop("thaumaturge_crystal_terra", "mysticalagriculture:3", false, "thaumaturge:crystal_terra", List.of("thaumaturge"), List.of(), "Terra Crystal", "Cristal de Terra"),
        crop("thaumaturge_crystal_vitium", "mysticalagriculture:4", false, "thaumaturge:crystal_vitium", List.of("thaumaturge"), List.of(), "Vitium Crystal", "Cristal de Vitium"),
        crop("thaumaturge_quicksilver", "mysticalagriculture:2", false, "thaumaturge:quicksilver", List.of("thaumaturge"), List.of(), "Quicksilver", "Azogue"),
        crop("thaumaturge_salis_mundus", "mysticalagriculture:2", false, "thaumaturge:salis_mundus", List.of("thaumaturge"), List.of(), "Salis Mundus", "Salis Mundus"),
        crop("thaumaturge_thaumium", "mysticalagriculture:3", false, "thaumaturge:ingot_thaumium", List.of("thaumaturge"), List.of(), "Thaumium", "Taumio"),
        crop("thaumaturge_void_metal", "mysticalagriculture:4", false, "thaumaturge:ingot_void", List.of("thaumaturge"), List.of(), "Void Metal", "Metal del vacío"),
        crop("unobtainium", "mysticalagradditions:6", true, "c:storage_blocks/unobtainium", List.of("allthemodium", "mysticalagradditions"), List.of(), "Unobtainium", "Unobtainium"),
        crop("vibranium", "mysticalagradditions:6", true, "c:storage_blocks/vibranium", List.of("allthemodium", "mysticalagradditions"), List.of(), "Vibranium", "Vibranio"),
        crop("xychorium_gem", "mysticalagriculture:3", true, "c:gems/xychorium", List.of("xycraft_world"), List.of(), "Xychorium Gem", "Gema de xychorium")
    );

    /**
     * Blocks instantiation, since the class only holds static data.
     */
    private MysticalCropCatalog() {
    }

    /**
     * Returns the shared list itself, not a copy, so all callers see one instance; because it
     * comes from List.of, any attempt to add, remove or replace an entry throws
     * UnsupportedOperationException.
     */
    public static List<MysticalCropDefinition> all() {
        return ALL;
    }

    /**
     * Builds one definition so the list literal above stays one call per crop. For example,
     * black_quartz is a tag with no mapping, so its essenceResult is null and hasEssenceRecipe()
     * is false. Vibranium is also a tag but has a mapping, so it still gets the mapped ingot.
     * Imperium_essence is neither a tag nor mapped, so its essence crafts back into its own
     * ingredient string.
     */
    private static MysticalCropDefinition crop(String id, String tier, boolean tagIngredient, String ingredient,
            List<String> requires, List<String> requiresAny, String english, String spanish) {
        // Every definition gets exactly these two locale keys, en_us and es_es, each holding the
        // matching display-name argument.
        Map<String, String> names = new LinkedHashMap<>();
        names.put("en_us", english);
        names.put("es_es", spanish);
        // Without an explicit mapping, essence crafts back into the ingredient item; tag ingredients get none.
        String essenceResult = ESSENCE_RESULTS.getOrDefault(id, tagIngredient ? null : ingredient);
        // Map.copyOf returns an unmodifiable map whose iteration order is unspecified, so the
        // LinkedHashMap insertion order is not promised to survive; read names by locale key. The
        // requires and requiresAny lists are passed through as given, and in this catalog they are
        // always List.of values.
        return new MysticalCropDefinition(id, tier, RESOURCE_TYPE, tagIngredient, ingredient, requires, requiresAny, Map.copyOf(names), essenceResult);
    }
}
