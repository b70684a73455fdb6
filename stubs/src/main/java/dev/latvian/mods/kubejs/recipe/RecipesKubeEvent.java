// Stand-in for KubeJS's ServerEvents.recipes event: scripts make recipes by namespace and type (or a mapping); after the scripts each recipe's JSON is added under its id.
package dev.latvian.mods.kubejs.recipe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dev.latvian.mods.kubejs.event.KubeEvent;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponent;
import dev.latvian.mods.kubejs.recipe.component.UniqueIdBuilder;
import dev.latvian.mods.kubejs.recipe.schema.RecipeMappingRegistry;
import dev.latvian.mods.kubejs.recipe.schema.RecipeNamespace;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchema;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchemaRegistry;
import dev.latvian.mods.kubejs.util.RegistryOpsContainer;
import dev.latvian.mods.rhino.Context;

import net.minecraft.resources.ResourceLocation;

public class RecipesKubeEvent implements KubeEvent {
	public final RegistryOpsContainer ops = RegistryOpsContainer.INSTANCE;
	public final Context cx = new Context();
	public final List<KubeRecipe> added = new ArrayList<>();
	private final RecipeSchemaRegistry schemas;
	private final RecipeMappingRegistry mappings;
	private final Set<ResourceLocation> ids = new HashSet<>();

	public RecipesKubeEvent(RecipeSchemaRegistry schemas, RecipeMappingRegistry mappings) {
		this.schemas = schemas;
		this.mappings = mappings;
	}

	/** {@code event.recipes.<namespace>.<type>(args...)} */
	@SuppressWarnings("unchecked")
	public <R extends KubeRecipe> R recipe(String namespace, String type, Object... args) {
		return (R) function(ResourceLocation.fromNamespaceAndPath(namespace, type)).create(args);
	}

	/** {@code event.<mapping>(args...)}, for a name a plug-in mapped to a recipe type. */
	@SuppressWarnings("unchecked")
	public <R extends KubeRecipe> R mapping(String name, Object... args) {
		ResourceLocation type = mappings.mappings.get(name);
		if (type == null) throw new IllegalArgumentException("No recipe mapping '" + name + "'");
		return (R) function(type).create(args);
	}

	public KubeRecipe custom(Context cx, JsonObject json) {
		KubeRecipe recipe = new KubeRecipe();
		recipe.type = new RecipeTypeFunction(this, ResourceLocation.parse(json.get("type").getAsString()), new RecipeSchema());
		recipe.json = json;
		added.add(recipe);
		return recipe;
	}

	private RecipeTypeFunction function(ResourceLocation type) {
		RecipeNamespace namespace = schemas.namespaces.get(type.getNamespace());
		RecipeSchema schema = namespace == null ? null : namespace.types.get(type.getPath());
		if (schema == null) throw new IllegalArgumentException("Unknown recipe type " + type);
		return new RecipeTypeFunction(this, type, schema);
	}

	/** kubejs:kjs/<type namespace>/<type path>/<unique id>, numbered when taken. */
	@SuppressWarnings("unchecked")
	ResourceLocation createId(KubeRecipe recipe) {
		UniqueIdBuilder builder = new UniqueIdBuilder();
		for (RecipeKey<?> key : recipe.type.schema.uniqueIds) {
			Object value = recipe.getValue(key);
			if (value != null) ((RecipeComponent<Object>) key.component).buildUniqueId(builder, value);
		}
		String unique = builder.toString().isEmpty() ? "recipe" : builder.toString();
		String base = "kjs/" + recipe.type.id.getNamespace() + "/" + recipe.type.id.getPath() + "/" + unique;
		String path = base;
		for (int n = 2; !ids.add(ResourceLocation.fromNamespaceAndPath("kubejs", path)); n++) path = base + "_" + n;
		return ResourceLocation.fromNamespaceAndPath("kubejs", path);
	}

	/** After the scripts: each recipe's JSON under its id. */
	public void post(Map<ResourceLocation, JsonElement> recipeJsons) {
		// Only recipes the scripts added reach the map here; KubeJS's event also applies the
		// scripts' removals and their input or output replacements on loaded recipes.
		for (KubeRecipe recipe : added) recipeJsons.put(recipe.getOrCreateId(), recipe.serialize());
	}
}
