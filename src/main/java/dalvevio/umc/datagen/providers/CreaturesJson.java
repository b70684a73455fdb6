/*
 * Builds the creatures data as Gson trees and hands each finished tree to a UmcJsonSink. It
 * produces one rite definition per rite under the enchanted namespace, one sounds asset holding
 * every sound event, and entity type tags both among the mod's own tags and in Minecraft's tags.
 * build runs three independent steps. Each rite is assembled by rite from a factory object, made
 * by one of the small builders, followed by alternating item id and count arguments. The builders
 * share no state, and every call creates fresh JsonObjects, so no tree handed to the sink is
 * reused by a later call.
 */
package dalvevio.umc.datagen.providers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import dalvevio.umc.compat.kubejs.witchery.data.RiteBuilder;
import dalvevio.umc.creatures.registry.CreaturesSounds;
import dalvevio.umc.creatures.rite.factory.CureCurseFactory;
import dalvevio.umc.creatures.rite.factory.InflictCurseFactory;
import dalvevio.umc.creatures.rite.factory.SummonMinionsFactory;

/**
 * Generated creatures data: Enchanted rites, sound definitions and entity type
 * tags, including vanilla tags to which creatures are added.
 */
public final class CreaturesJson {

    private CreaturesJson() {
    }

    public static void build(UmcJsonSink sink) {
        rites(sink);
        sounds(sink);
        entityTags(sink);
    }

    private static void rites(UmcJsonSink sink) {
        // Each call passes power, circle shape, chalk, an optional night start (null means no time
        // window), the factory object, then id and count pairs; summon_zombie_servants thus yields
        // two stacks, 2 grave dust and 3 rotten flesh.
        rite(sink, "summon_zombie_servants", 2000, "enchanted:medium_circle", "enchanted:nether_chalk", null,
                minions("umc:zombie_servant", 3), "umc:grave_dust", 2, "minecraft:rotten_flesh", 3);
        rite(sink, "summon_skeleton_servants", 2000, "enchanted:medium_circle", "enchanted:nether_chalk", null,
                minions("umc:skeleton_servant", 3), "umc:grave_dust", 2, "minecraft:bone", 4);
        rite(sink, "summon_ghost", 3000, "enchanted:medium_circle", "enchanted:otherwhere_chalk", null,
                minions("umc:ghost", 1), "umc:ectoplasm", 2, "enchanted:hint_of_rebirth", 1);
        rite(sink, "summon_imps", 3500, "enchanted:medium_circle", "enchanted:nether_chalk", null,
                minions("umc:imp", 2), "umc:imp_horn", 1, "enchanted:demonic_blood", 1, "minecraft:blaze_powder", 2);
        rite(sink, "summon_ent", 4000, "enchanted:medium_circle", "enchanted:ritual_chalk", null,
                minions("umc:ent", 1), "enchanted:ent_twig", 1, "minecraft:oak_sapling", 1, "minecraft:bone_meal", 2);
        // createItem makes this rite produce one scepter instead of using a mod factory; the four
        // pairs after it are the rite's inputs.
        rite(sink, "forge_necromancer_scepter", 4500, "enchanted:medium_circle", "enchanted:nether_chalk", null,
                createItem("umc:necromancer_scepter"), "minecraft:blaze_rod", 1, "umc:ectoplasm", 3,
                "umc:grave_dust", 3, "enchanted:soul_of_the_world", 1);
        rite(sink, "cleanse_curse", 2000, "enchanted:small_circle", "enchanted:ritual_chalk", null,
                simple(CureCurseFactory.ID.toString()), "umc:silver_ingot", 1, "enchanted:garlic", 1,
                "enchanted:wolfsbane_flower", 1, "enchanted:odour_of_purity", 1);
        // Passing NIGHT_START makes rite write a time array for both pact rites, and curse picks
        // which curse the factory inflicts.
        rite(sink, "pact_of_the_moon", 2500, "enchanted:medium_circle", "enchanted:nether_chalk", RiteBuilder.NIGHT_START,
                curse("werewolf"), "umc:werewolf_fang", 1, "enchanted:tongue_of_dog", 1, "minecraft:bone", 2);
        rite(sink, "pact_of_blood", 2500, "enchanted:medium_circle", "enchanted:nether_chalk", RiteBuilder.NIGHT_START,
                curse("vampire"), "umc:vampire_fang", 1, "enchanted:demonic_blood", 1, "minecraft:redstone", 2);
    }

    /**
     * Factory for summoning rites, holding the summon factory's ID plus which entity and how many;
     * minions("umc:ghost", 1) gives type, entity umc:ghost and count 1.
     */
    private static JsonObject minions(String entity, int count) {
        JsonObject factory = new JsonObject();
        factory.addProperty("type", SummonMinionsFactory.ID.toString());
        factory.addProperty("entity", entity);
        factory.addProperty("count", count);
        return factory;
    }

    /**
     * The curse kind is a plain string such as werewolf or vampire, stored beside the inflict
     * factory's ID.
     */
    private static JsonObject curse(String kind) {
        JsonObject factory = new JsonObject();
        factory.addProperty("type", InflictCurseFactory.ID.toString());
        factory.addProperty("curse", kind);
        return factory;
    }

    /**
     * Factory with only a type, for factories that take no other settings, as cleanse_curse uses.
     */
    private static JsonObject simple(String type) {
        JsonObject factory = new JsonObject();
        factory.addProperty("type", type);
        return factory;
    }

    /**
     * Uses the enchanted:create_item type with an items array holding a single stack of count 1.
     */
    private static JsonObject createItem(String item) {
        JsonObject factory = new JsonObject();
        factory.addProperty("type", "enchanted:create_item");
        JsonArray items = new JsonArray();
        items.add(stack(item, 1));
        factory.add("items", items);
        return factory;
    }

    private static JsonObject stack(String id, int count) {
        JsonObject stack = new JsonObject();
        stack.addProperty("id", id);
        stack.addProperty("count", count);
        return stack;
    }

    /**
     * Items must alternate a String id and an Integer count; an odd number of arguments sends
     * items[i + 1] out of bounds, and a wrong type fails the cast. Pairs keep their order in the
     * items array.
     */
    private static void rite(UmcJsonSink sink, String name, int power, String shape, String chalk,
                             Integer nightStart, JsonObject factory, Object... items) {
        JsonObject rite = new JsonObject();
        JsonArray list = new JsonArray();
        for (int i = 0; i < items.length; i += 2) {
            list.add(stack((String) items[i], (Integer) items[i + 1]));
        }
        rite.add("items", list);
        JsonObject shapes = new JsonObject();
        // shapes maps the circle shape to its chalk, so this signature allows one shape per rite.
        shapes.addProperty(shape, chalk);
        rite.add("shapes", shapes);
        rite.addProperty("power", power);
        // With a night start, time becomes the two-element array of nightStart and NIGHT_END; with
        // null, no time key is written at all.
        if (nightStart != null) {
            JsonArray time = new JsonArray();
            time.add(nightStart);
            time.add(RiteBuilder.NIGHT_END);
            rite.add("time", time);
        }
        rite.add("factory", factory);
        // The rite name becomes the last path segment, e.g.
        // enchanted/circle_magic/rite/summon_imps.
        sink.data("enchanted", "enchanted/circle_magic/rite/" + name, rite);
    }

    /**
     * Collects every SoundSpec into one root object keyed by spec name and writes it once as the
     * sounds asset; a repeated name replaces the earlier entry in root.
     */
    private static void sounds(UmcJsonSink sink) {
        JsonObject root = new JsonObject();
        for (CreaturesSounds.SoundSpec spec : CreaturesSounds.SPECS) {
            JsonObject event = new JsonObject();
            // The subtitle key is subtitles.umc plus the spec name, the same prefix
            // CreaturesLang.subtitle uses, so a subtitle shows text only when a spec name matches
            // one of those entries.
            event.addProperty("subtitle", "subtitles.umc." + spec.name());

            JsonArray sounds = new JsonArray();
            JsonObject sound = new JsonObject();
            sound.addProperty("name", spec.vanillaEvent());
            // Type event makes this sound point at the existing event named by vanillaEvent,
            // played at the spec's volume and pitch, rather than at a sound file.
            sound.addProperty("type", "event");
            sound.addProperty("volume", spec.volume());
            sound.addProperty("pitch", spec.pitch());
            sounds.add(sound);
            event.add("sounds", sounds);

            root.add(spec.name(), event);
        }
        sink.assets("sounds", root);
    }

    private static void entityTags(UmcJsonSink sink) {
        String werewolf = "umc:werewolf", vampire = "umc:vampire", ghost = "umc:ghost", imp = "umc:imp";
        String zombie = "umc:zombie_servant", skeleton = "umc:skeleton_servant";

        // The mod's own tags go to sink.data with a relative path, while the Minecraft tags below
        // pass full file paths to sink.raw.
        sink.data("tags/entity_type/werewolves", tag(List.of(werewolf)));
        sink.data("tags/entity_type/vampires", tag(List.of(vampire)));
        sink.data("tags/entity_type/servants", tag(List.of(zombie, skeleton)));

        // The mod contributes tag entries directly to Minecraft's own tags.
        List<String> undead = List.of(ghost, zombie, skeleton, vampire);
        // The same undead list feeds three tags; tag builds a new JsonObject on each call, so the
        // three written files share no tree.
        sink.raw("data/minecraft/tags/entity_type/undead.json", tag(undead));
        sink.raw("data/minecraft/tags/entity_type/sensitive_to_smite.json", tag(undead));
        sink.raw("data/minecraft/tags/entity_type/inverted_healing_and_harm.json", tag(undead));
        // Only ghost and imp are added to fall damage immunity.
        sink.raw("data/minecraft/tags/entity_type/fall_damage_immune.json", tag(List.of(ghost, imp)));
    }

    /**
     * replace false makes Minecraft merge these values into the same tag from other sources
     * instead of overwriting it, which keeps the vanilla members of the Minecraft tags.
     */
    private static JsonObject tag(List<String> values) {
        JsonObject tag = new JsonObject();
        tag.addProperty("replace", false);
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        tag.add("values", array);
        return tag;
    }
}
