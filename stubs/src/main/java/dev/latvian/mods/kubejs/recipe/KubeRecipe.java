// Stand-in for KubeJS's KubeRecipe: a recipe a script made; its keys' values, the builder setters named after keys, its id and its JSON.
package dev.latvian.mods.kubejs.recipe;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;

import dev.latvian.mods.kubejs.util.KubeResourceLocation;

import net.minecraft.resources.ResourceLocation;

public class KubeRecipe {
	public RecipeTypeFunction type;
	/** The JSON of a recipe made with event.custom(json). */
	public JsonObject json;
	private final Map<RecipeKey<?>, Object> values = new LinkedHashMap<>();
	private ResourceLocation id;

	/** The value set for the key, else the key's default. */
	@SuppressWarnings("unchecked")
	public <T> T getValue(RecipeKey<T> key) {
		return values.containsKey(key) ? (T) values.get(key) : key.defaultValue;
	}

	public <T> KubeRecipe setValue(RecipeKey<T> key, T value) {
		values.put(key, value);
		return this;
	}

	public RecipeKey<?> key(String name) {
		return type.schema.keys.stream().filter(key -> key.name.equals(name)).findFirst()
				.orElseThrow(() -> new IllegalArgumentException(type.id + " has no key '" + name + "'"));
	}

	/** What a script's builder call named after a key does, e.g. {@code .inputFluid('100x minecraft:water')}. */
	@SuppressWarnings("unchecked")
	public KubeRecipe set(String function, Object value) {
		RecipeKey<Object> key = (RecipeKey<Object>) type.schema.keys.stream().filter(k -> k.functionNames.contains(function)).findFirst()
				.orElseThrow(() -> new IllegalArgumentException(type.id + " has no builder method '" + function + "'"));
		return setValue(key, type.wrap(this, key, value));
	}

	public KubeRecipe id(KubeResourceLocation id) {
		this.id = id.wrapped();
		return this;
	}

	public ResourceLocation getOrCreateId() {
		if (id == null) id = type.event.createId(this);
		return id;
	}

	/** The recipe's JSON: its "type", then each key that was set (or is always written); a required key left unset is refused. */
	@SuppressWarnings("unchecked")
	public JsonObject serialize() {
		if (json != null) return json.deepCopy();
		type.schema.postProcessors.forEach(processor -> processor.process(this));
		JsonObject out = new JsonObject();
		out.addProperty("type", type.id.toString());
		RecipeScriptContext cx = new RecipeScriptContext.Impl(type.event.cx, this);
		for (RecipeKey<?> k : type.schema.keys) {
			RecipeKey<Object> key = (RecipeKey<Object>) k;
			Object value = getValue(key);
			if (value == null && !key.optional) throw new IllegalArgumentException("Recipe " + type.id + " is missing required key '" + key.name + "'");
			if (value != null && (values.containsKey(key) || key.alwaysWrite)) key.component.writeToJson(cx, out, key.name, value);
		}
		return out;
	}
}
