package dalvevio.umc.compat.kubejs.thaumaturge.data;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import dev.latvian.mods.rhino.Context;
import dev.latvian.mods.rhino.util.HideFromJS;

import java.util.List;

import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeIds;
import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeJson;

/**
 * Writes straight into the JsonObject it was given; every call mutates that same object.
 */
public class ResearchStageBuilder {
    /**
     * Only these two exact strings pass knowledgeEntry; anything else throws.
     */
    private static final List<String> KNOWLEDGE_TYPES = List.of("observation", "theory");

    private final JsonObject json;

    ResearchStageBuilder(JsonObject json) {
        this.json = json;
    }

    /** Clave lang de Minecraft con el texto de la etapa. Obligatorio. */
    public ResearchStageBuilder text(String langKey) {
        this.json.addProperty("text", langKey);
        return this;
    }

    /** Recetas de la etapa (namespace por defecto: minecraft). */
    public ResearchStageBuilder recipe(String... recipeIds) {
        // Ids without a namespace take "minecraft", e.g. "stick" becomes "minecraft:stick".
        this.appendIds("recipes", recipeIds, "minecraft");
        return this;
    }

    /**
     * Entradas que deben estar descubiertas antes de esta etapa (namespace por defecto: thaumaturge).
     */
    public ResearchStageBuilder requiredResearch(String... entries) {
        this.appendIds("required_research", entries, "thaumaturge");
        return this;
    }

    /**
     * text, warp and construct replace any earlier value on a repeated call, while knowledge,
     * obtain, craft and the id lists append.
     */
    public ResearchStageBuilder warp(int warp) {
        this.json.addProperty("warp", warp);
        return this;
    }

    /** Conocimiento de la etapa. Tipo: observation o theory. */
    public ResearchStageBuilder knowledge(String type, String category, int amount) {
        ThaumaturgeJson.append(this.json, "knowledge", knowledgeEntry(type, category, amount));
        return this;
    }

    /** Conocimiento requerido por la etapa. Tipo: observation o theory. */
    public ResearchStageBuilder requiredKnowledge(String type, String category, int amount) {
        ThaumaturgeJson.append(this.json, "required_knowledge", knowledgeEntry(type, category, amount));
        return this;
    }

    /** Items (o etiqueta "#...") que hay que obtener. */
    public ResearchStageBuilder obtain(String itemsOrTag, int amount) {
        ThaumaturgeJson.append(this.json, "obtain", requirement(itemsOrTag, amount, null));
        return this;
    }

    /** Igual que obtain pero con componentes de datos exigidos en los items. */
    public ResearchStageBuilder obtain(Context cx, String itemsOrTag, int amount, Object components) {
        ThaumaturgeJson.append(this.json, "obtain",
                requirement(itemsOrTag, amount, ThaumaturgeJson.object(cx, components)));
        return this;
    }

    /** Items (o etiqueta "#...") que hay que craftear. */
    public ResearchStageBuilder craft(String itemsOrTag, int amount) {
        ThaumaturgeJson.append(this.json, "craft", requirement(itemsOrTag, amount, null));
        return this;
    }

    /** Construccion requerida por la etapa. */
    public ResearchStageBuilder construct(Context cx, Object construct) {
        this.json.add("construct", ThaumaturgeJson.object(cx, construct));
        return this;
    }

    /** Campo crudo de la etapa, por si aparece algo que esto no cubre. */
    public ResearchStageBuilder raw(Context cx, String key, Object value) {
        this.json.add(key, ThaumaturgeJson.element(cx, value));
        return this;
    }

    @HideFromJS
    JsonObject build() {
        // Only text is enforced; a stage with no requirements at all still builds.
        if (!this.json.has("text")) {
            throw new IllegalStateException("Cada etapa de investigacion necesita text(...)");
        }
        return this.json;
    }

    /**
     * Each value becomes its own string element, in argument order; an empty call adds nothing.
     */
    private void appendIds(String key, String[] values, String defaultNamespace) {
        for (String value : values) {
            ThaumaturgeJson.append(this.json, key,
                    new JsonPrimitive(ThaumaturgeIds.withDefault(value, defaultNamespace).toString()));
        }
    }

    private static JsonObject knowledgeEntry(String type, String category, int amount) {
        if (!KNOWLEDGE_TYPES.contains(type)) {
            throw new IllegalArgumentException("Tipo de conocimiento desconocido " + type + ", usa observation o theory");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("type", type);
        // The category is resolved through thaumaturgeString, not the minecraft default used for
        // items.
        entry.addProperty("category", ThaumaturgeIds.thaumaturgeString(category));
        entry.addProperty("amount", amount);
        return entry;
    }

    private static JsonObject requirement(String itemsOrTag, int amount, JsonObject components) {
        JsonObject entry = new JsonObject();
        // A leading "#" marks a tag and is stored verbatim, with no namespace added. "#logs" stays
        // "#logs", but "iron_ingot" becomes "minecraft:iron_ingot".
        entry.addProperty("items", itemsOrTag.startsWith("#") ? itemsOrTag
                : ThaumaturgeIds.withDefault(itemsOrTag, "minecraft").toString());
        entry.addProperty("amount", amount);
        // Null or empty components leave the key out, so both obtain forms can produce the same
        // shape.
        if (components != null && !components.isEmpty()) {
            entry.add("components", components);
        }
        return entry;
    }
}
