// Stand-in for KubeJS's plug-in host: loads the plug-ins named in kubejs.plugins.txt, calls their hooks in KubeJS's order and keeps what they registered.
package dev.latvian.mods.kubejs.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import com.google.gson.JsonElement;

import dev.latvian.mods.kubejs.core.RecipeManagerKJS;
import dev.latvian.mods.kubejs.event.EventGroup;
import dev.latvian.mods.kubejs.generator.KubeDataGenerator;
import dev.latvian.mods.kubejs.recipe.RecipesKubeEvent;
import dev.latvian.mods.kubejs.recipe.component.RecipeComponentTypeRegistry;
import dev.latvian.mods.kubejs.recipe.schema.RecipeMappingRegistry;
import dev.latvian.mods.kubejs.recipe.schema.RecipeSchemaRegistry;
import dev.latvian.mods.kubejs.script.BindingRegistry;

import dev.latvian.mods.kubejs.plugin.builtin.event.StartupEvents;
import dev.latvian.mods.kubejs.registry.BuilderFactory;
import dev.latvian.mods.kubejs.registry.BuilderTypeRegistry;
import dev.latvian.mods.kubejs.registry.RegistryKubeEvent;
import dev.latvian.mods.kubejs.script.ScriptType;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.fml.ModList;

public class KubeJSPlugins {
	public final List<KubeJSPlugin> plugins;
	public final Map<String, EventGroup> events = new LinkedHashMap<>();
	public final BindingRegistry bindings = new BindingRegistry();
	public final RecipeComponentTypeRegistry components = new RecipeComponentTypeRegistry();
	public final RecipeMappingRegistry mappings = new RecipeMappingRegistry();
	public final RecipeSchemaRegistry schemas = new RecipeSchemaRegistry();
	/** Builder types by registry, from the plug-ins' registerBuilderTypes. */
	public final Map<ResourceKey<?>, Map<ResourceLocation, BuilderFactory>> builderTypes = new LinkedHashMap<>();

	/** KubeJS's start in its order: init, builder types, event groups (the startup scripts' listeners are already added), the
	 * other registries, initStartup, afterInit; when the umc mod bus registers a registry that has builder types,
	 * StartupEvents.registry is posted and what the scripts created is registered. */
	public KubeJSPlugins(List<? extends KubeJSPlugin> plugins) {
		this.plugins = List.copyOf(plugins);
		this.plugins.forEach(KubeJSPlugin::init);
		this.plugins.forEach(plugin -> plugin.registerBuilderTypes(new BuilderTypeRegistry() {
			@Override
			public <T> void of(ResourceKey<Registry<T>> registry, Consumer<Callback<T>> callback) {
				Map<ResourceLocation, BuilderFactory> types = builderTypes.computeIfAbsent(registry, key -> new LinkedHashMap<>());
				callback.accept((type, builderType, factory) -> types.put(type, factory));
			}
		}));
		this.plugins.forEach(plugin -> plugin.registerEvents(group -> events.put(group.name, group)));
		this.plugins.forEach(plugin -> plugin.registerBindings(bindings));
		this.plugins.forEach(plugin -> plugin.registerRecipeComponents(components));
		this.plugins.forEach(plugin -> plugin.registerRecipeMappings(mappings));
		this.plugins.forEach(plugin -> plugin.registerRecipeSchemas(schemas));
		this.plugins.forEach(KubeJSPlugin::initStartup);
		this.plugins.forEach(KubeJSPlugin::afterInit);
		ModList.get().getModContainerById("umc").ifPresent(mod -> mod.getEventBus().addListener(RegisterEvent.class, this::registerObjects));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private void registerObjects(RegisterEvent event) {
		Map<ResourceLocation, BuilderFactory> types = builderTypes.get(event.getRegistryKey());
		if (types == null) return;
		RegistryKubeEvent<?> registry = new RegistryKubeEvent(event.getRegistryKey(), types);
		StartupEvents.REGISTRY.post(ScriptType.STARTUP, registry);
		registry.register(event);
	}

	/** The plug-ins of every kubejs.plugins.txt on the class path ("class [required mod ids...]"), started in KubeJS's order;
	 * the script listeners already added are the startup scripts. A class that cannot be loaded is skipped. */
	public static KubeJSPlugins load() {
		List<KubeJSPlugin> found = new ArrayList<>();
		try {
			for (URL url : Collections.list(KubeJSPlugins.class.getClassLoader().getResources("kubejs.plugins.txt"))) {
				try (InputStream in = url.openStream()) {
					for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
						String[] parts = line.trim().split("\\s+");
						if (parts[0].isEmpty() || parts[0].startsWith("#")) continue;
						if (!List.of(parts).subList(1, parts.length).stream().allMatch(ModList.get()::isLoaded)) continue;
						try {
							found.add((KubeJSPlugin) Class.forName(parts[0]).getDeclaredConstructor().newInstance());
						} catch (ReflectiveOperationException | LinkageError e) {
							System.out.println("[kubejs] skipped plug-in " + parts[0] + ": " + e);
						}
					}
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return new KubeJSPlugins(found);
	}

	/** A script's event group, e.g. {@code MysticalEvents}. */
	public EventGroup group(String name) {
		return events.get(name);
	}

	/** A recipe load: the plug-ins' beforeRecipeLoading, the ServerEvents.recipes script, then the recipes' JSON by id. */
	public Map<ResourceLocation, JsonElement> recipes(Consumer<RecipesKubeEvent> script) {
		Map<ResourceLocation, JsonElement> recipeJsons = new LinkedHashMap<>();
		RecipesKubeEvent event = new RecipesKubeEvent(schemas, mappings);
		RecipeManagerKJS manager = new RecipeManagerKJS() {};
		plugins.forEach(plugin -> plugin.beforeRecipeLoading(event, manager, recipeJsons));
		script.accept(event);
		event.post(recipeJsons);
		return recipeJsons;
	}

	/** A data load: the plug-ins' generateData, then the ServerEvents.generateData script. */
	public KubeDataGenerator generateData(Consumer<KubeDataGenerator> script) {
		KubeDataGenerator generator = new KubeDataGenerator();
		plugins.forEach(plugin -> plugin.generateData(generator));
		script.accept(generator);
		return generator;
	}
}
