// Stand-in for the hosts' start: does what Minecraft with NeoForge and the plug-in hosts do when the game starts with the mod.
package standin;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.blakebr0.mysticalagriculture.api.IMysticalAgriculturePlugin;
import com.blakebr0.mysticalagriculture.api.MysticalAgriculturePlugin;
import com.blakebr0.mysticalagriculture.registry.CropRegistry;
import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.EventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Boots the mod as the hosts do. Callers (the README's start command, tests of whole jobs) use
 * {@link #boot(Dist)}, then drive the game through the returned launcher and the stand-in classes.
 * Settings are system properties: {@code umc.gamedir} (where {@code config/} lives), {@code umc.mods}
 * (other mods present, a comma list).
 */
public final class Launcher {
	private final Dist dist;
	private final EventBus modBus = new EventBus("mod");
	private final List<Class<?>> modClasses = new ArrayList<>();
	private final Map<String, Integer> registered = new LinkedHashMap<>();
	private final List<String> plugins = new ArrayList<>();
	private ModContainer container;
	private String modId;
	private CropRegistry crops;

	private Launcher(Dist dist) {
		this.dist = dist;
	}

	public static void main(String[] args) {
		if (args.length == 2 && args[0].equals("data")) {
			runData(Path.of(args[1]));
			return;
		}
		Launcher launcher = boot(args.length > 0 && args[0].equals("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER);
		launcher.play();
		launcher.report();
	}

	/**
	 * The data run ({@code data <dir>}): the mod booted as for a start (Enchanted's items registered with the rest), then
	 * GatherDataEvent on the mod bus instead of a server; the providers write their files under {@code dir}.
	 */
	public static void runData(Path dir) {
		Launcher launcher = create(Dist.DEDICATED_SERVER);
		launcher.register();
		launcher.setup();
		var generator = new net.minecraft.data.DataGenerator(dir);
		launcher.modBus.post(new net.neoforged.neoforge.data.event.GatherDataEvent(generator,
				java.util.concurrent.CompletableFuture.completedFuture(net.minecraft.core.RegistryAccess.EMPTY),
				new net.neoforged.neoforge.common.data.ExistingFileHelper(), true, true));
		generator.run();
	}

	/** Starts the game with the mod: the steps of the hosts, in their order. */
	public static Launcher boot(Dist dist) {
		return create(dist).start();
	}

	/** The mod constructed, its event subscribers registered and its config loaded; nothing registered yet. */
	public static Launcher create(Dist dist) {
		Launcher launcher = new Launcher(dist);
		launcher.construct();
		launcher.loadConfigs();
		return launcher;
	}

	/** The rest of the start: KubeJS (its startup scripts run before the registries, as at mod construction), registries, then the plug-ins. */
	public Launcher start() {
		loadKubeJS();
		register();
		setup();
		loadData();
		if (dist == Dist.CLIENT) registerClient();
		if (dist == Dist.CLIENT) startClient();
		if (dist == Dist.CLIENT) loadJei();
		loadMysticalAgriculture();
		buildCreativeTabs();
		startServer();
		return this;
	}

	/** The creative tabs list their items, as when a player opens them. */
	public void buildCreativeTabs() {
		BuiltInRegistries.CREATIVE_MODE_TAB.forEach(tab -> tab.buildContents(new net.minecraft.world.item.CreativeModeTab.ItemDisplayParameters(false)));
	}

	public EventBus modBus() {
		return modBus;
	}

	public ModContainer container() {
		return container;
	}

	/** The Mystical Agriculture crop registry that the plug-ins last filled. */
	public CropRegistry crops() {
		return crops;
	}

	/** Step 1 and 2: find the mod, construct its {@code @Mod} class, register its event subscribers. */
	private void construct() {
		Path root = modRoot();
		modId = readModId(root);
		container = new ModContainer(modId, modBus);
		ModList.get().addContainer(container);
		for (String name : classNames(root)) {
			try {
				modClasses.add(Class.forName(name, false, Launcher.class.getClassLoader()));
			} catch (ClassNotFoundException | LinkageError e) {
				System.out.println("[launcher] skipped " + name + ": " + e);
			}
		}
		Class<?> modClass = annotated(Mod.class).stream().findFirst().orElse(null);
		if (modClass != null) {
			try {
				modClass.getConstructor(net.neoforged.bus.api.IEventBus.class, ModContainer.class).newInstance(modBus, container);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot construct " + modClass, e);
			}
		}
		for (Class<?> subscriber : annotated(EventBusSubscriber.class)) {
			EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
			if (!List.of(annotation.value()).contains(dist)) continue;
			for (Method method : subscriber.getDeclaredMethods()) {
				SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
				if (subscribe == null || !Modifier.isStatic(method.getModifiers())) continue;
				boolean modEvent = IModBusEvent.class.isAssignableFrom(method.getParameterTypes()[0]);
				((EventBus) (modEvent ? modBus : NeoForge.EVENT_BUS)).registerMethod(null, method, subscribe);
			}
		}
	}

	/** Step 3: each registered config is read from {@code config/<file>}, written with its defaults when absent. */
	public void loadConfigs() {
		for (ModConfig config : container.getConfigs()) {
			Path path = FMLPaths.CONFIGDIR.get().resolve(config.fileName());
			try {
				Files.createDirectories(path.getParent());
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			CommentedFileConfig file = CommentedFileConfig.builder(path).sync().preserveInsertionOrder().build();
			if (Files.exists(path)) file.load();
			config.spec().acceptConfig(file);
			file.close();
		}
	}

	/** Step 4: RegisterEvent for every registry, blocks and items first. */
	private void register() {
		BuiltInRegistries.ITEM.key();
		net.neoforged.neoforge.registries.NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS.key();
		com.leclowndu93150.thaumaturge.api.ThaumaturgeRegistries.bootstrap();
		net.favouriteless.enchanted.common.init.EItems.bootstrap();
		net.minecraft.tags.DamageTypeTags.IS_FIRE.registry(); // vanilla's damage type tags, bound as vanilla's data binds them
		List<MappedRegistry<?>> order = new ArrayList<>(MappedRegistry.ALL);
		order.sort(Comparator.comparingInt(registry -> switch (registry.key().location().toString()) {
			case "minecraft:block" -> 0;
			case "minecraft:item" -> 1;
			default -> 2;
		}));
		for (MappedRegistry<?> registry : order) {
			modBus.post(new RegisterEvent(registry));
			long count = registry.keySet().stream().filter(id -> id.getNamespace().equals(modId)).count();
			if (count > 0) registered.put(registry.key().location().toString(), (int) count);
		}
	}

	/** Step 4, the setup events: common setup (its work run at once), entity attributes, spawn placements. */
	private void setup() {
		modBus.post(new net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent());
		modBus.post(new net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent());
		modBus.post(new net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent());
		modBus.post(new net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent());
	}

	/** Step 4 on a client: model layers, entity renderers and item client extensions are registered. */
	private void registerClient() {
		modBus.post(new net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterLayerDefinitions());
		modBus.post(new net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterRenderers());
		modBus.post(new net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent());
	}

	// ---- the client: key mappings, renderer layers, resources (each a small step) ----

	private final List<net.minecraft.client.KeyMapping> keyMappings = new ArrayList<>();
	private final Map<net.minecraft.client.resources.PlayerSkin.Model, net.minecraft.client.renderer.entity.player.PlayerRenderer> playerRenderers = new LinkedHashMap<>();
	private Map<net.minecraft.world.entity.EntityType<?>, net.minecraft.client.renderer.entity.EntityRenderer<?>> entityRenderers = Map.of();

	/** Step 4 on a client, once the renderers are registered: keys, renderers made (layers added), resources loaded. */
	private void startClient() {
		modBus.post(new net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent(keyMappings));
		registerHud();
		createRenderers();
		reloadClientResources();
	}

	/** The entity and player renderers are made, then AddLayers lets the mods add layers to them. */
	private void createRenderers() {
		var context = new net.minecraft.client.renderer.entity.EntityRendererProvider.Context(net.minecraft.client.Minecraft.getInstance().getEntityModels());
		entityRenderers = net.minecraft.client.renderer.entity.EntityRenderers.createEntityRenderers(context);
		for (var skin : net.minecraft.client.resources.PlayerSkin.Model.values()) {
			playerRenderers.put(skin, new net.minecraft.client.renderer.entity.player.PlayerRenderer(context, skin == net.minecraft.client.resources.PlayerSkin.Model.SLIM));
		}
		modBus.post(new net.neoforged.neoforge.client.event.EntityRenderersEvent.AddLayers(new LinkedHashMap<>(playerRenderers), entityRenderers, context));
	}

	/** The client's resource reload: the registered listeners run over the class path's assets. */
	public void reloadClientResources() {
		List<net.minecraft.server.packs.resources.PreparableReloadListener> listeners = new ArrayList<>();
		modBus.post(new net.neoforged.neoforge.client.event.RegisterClientReloadListenersEvent(listeners));
		var resources = net.minecraft.server.packs.resources.ResourceManager.classPathAssets();
		for (var listener : listeners) {
			if (listener instanceof net.minecraft.server.packs.resources.ResourceManagerReloadListener reload) reload.onResourceManagerReload(resources);
		}
	}

	public List<net.minecraft.client.KeyMapping> keyMappings() { return keyMappings; }

	private final Map<net.minecraft.resources.ResourceLocation, net.minecraft.client.gui.LayeredDraw.Layer> guiLayers = new LinkedHashMap<>();
	private final Map<net.minecraft.resources.ResourceLocation, net.minecraft.client.renderer.DimensionSpecialEffects> dimensionEffects = new LinkedHashMap<>();

	/** The HUD's layers and the dimensions' sky effects are registered. */
	private void registerHud() {
		modBus.post(new net.neoforged.neoforge.client.event.RegisterGuiLayersEvent(guiLayers));
		modBus.post(new net.neoforged.neoforge.client.event.RegisterDimensionSpecialEffectsEvent(dimensionEffects));
	}

	public Map<net.minecraft.resources.ResourceLocation, net.minecraft.client.gui.LayeredDraw.Layer> guiLayers() { return guiLayers; }
	public Map<net.minecraft.resources.ResourceLocation, net.minecraft.client.renderer.DimensionSpecialEffects> dimensionEffects() { return dimensionEffects; }
	public Map<net.minecraft.client.resources.PlayerSkin.Model, net.minecraft.client.renderer.entity.player.PlayerRenderer> playerRenderers() { return playerRenderers; }
	public Map<net.minecraft.world.entity.EntityType<?>, net.minecraft.client.renderer.entity.EntityRenderer<?>> entityRenderers() { return entityRenderers; }

	// ---- the server: an overworld, players, ticks, commands (each a small step) ----

	private net.minecraft.server.MinecraftServer server;

	/** Step 7: the server starts with an overworld; the mods register their commands. */
	private void startServer() {
		server = new net.minecraft.server.MinecraftServer();
		createDataLevels();
		net.neoforged.neoforge.server.ServerLifecycleHooks.setCurrentServer(server);
		NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.RegisterCommandsEvent(server.getCommands().getDispatcher(),
				net.minecraft.commands.Commands.CommandSelection.ALL, new net.minecraft.commands.CommandBuildContext() {}));
	}

	public net.minecraft.server.MinecraftServer server() {
		return server;
	}

	private final Map<net.minecraft.resources.ResourceLocation, net.favouriteless.enchanted.common.enchanted.circle_magic.RiteType> rites = new LinkedHashMap<>();

	/** The levels that the data's dimensions define, made when the server starts. */
	private final List<net.minecraft.resources.ResourceKey<net.minecraft.world.level.Level>> dataDimensions = new ArrayList<>();

	/**
	 * Step 5: the data on the class path that the game reads: tags ({@code data/<ns>/tags/<registry>/<tag>.json}, bound in their
	 * registry), Enchanted's rites ({@code data/<ns>/enchanted/circle_magic/rite/<rite>.json}; one whose factory cannot be read is skipped)
	 * and the dimensions ({@code data/<ns>/dimension/<name>.json}), whose levels the server makes.
	 */
	private void loadData() {
		Path data = modRoot().resolve("data");
		if (!Files.isDirectory(data)) return;
		try (Stream<Path> files = Files.walk(data)) {
			for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
				String path = data.relativize(file).toString().replace(File.separatorChar, '/');
				String namespace = path.substring(0, path.indexOf('/'));
				String rest = path.substring(namespace.length() + 1, path.length() - ".json".length());
				if (rest.startsWith("dimension/") && rest.indexOf('/', "dimension/".length()) < 0) {
					dataDimensions.add(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.DIMENSION,
							net.minecraft.resources.ResourceLocation.fromNamespaceAndPath(namespace, rest.substring("dimension/".length()))));
				}
				if (rest.startsWith("tags/")) bindTag(namespace, rest.substring("tags/".length()), read(file));
				if (rest.startsWith("enchanted/circle_magic/rite/")) {
					var id = net.minecraft.resources.ResourceLocation.fromNamespaceAndPath(namespace, rest.substring("enchanted/circle_magic/rite/".length()));
					try {
						rites.put(id, net.favouriteless.enchanted.common.enchanted.circle_magic.RiteType.fromJson(id, read(file)));
					} catch (RuntimeException e) {
						System.out.println("[launcher] rite " + id + " not loaded: " + e.getMessage());
					}
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A tag file's ids, bound in the registry its folder names ({@code item}, {@code block}, {@code entity_type}...). */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void bindTag(String namespace, String path, com.google.gson.JsonObject json) {
		for (MappedRegistry<?> registry : MappedRegistry.ALL) {
			var key = registry.key().location();
			String dir = (key.getNamespace().equals("minecraft") ? "" : key.getNamespace() + "/") + key.getPath() + "/";
			if (!path.startsWith(dir)) continue;
			List<net.minecraft.resources.ResourceLocation> ids = new ArrayList<>();
			json.getAsJsonArray("values").forEach(value -> {
				if (!value.getAsString().startsWith("#")) ids.add(net.minecraft.resources.ResourceLocation.parse(value.getAsString()));
			});
			((MappedRegistry) registry).bindTag(net.minecraft.tags.TagKey.create((net.minecraft.resources.ResourceKey) registry.key(),
					net.minecraft.resources.ResourceLocation.fromNamespaceAndPath(namespace, path.substring(dir.length()))), ids);
		}
	}

	/** Enchanted's rites read from the data, by id. */
	public Map<net.minecraft.resources.ResourceLocation, net.favouriteless.enchanted.common.enchanted.circle_magic.RiteType> rites() {
		return rites;
	}

	/** A level for each dimension the data on the class path defines ({@code data/<namespace>/dimension/<name>.json}). */
	private void createDataLevels() {
		dataDimensions.forEach(server::createLevel);
	}

	private static com.google.gson.JsonObject read(Path file) throws IOException {
		return com.google.gson.JsonParser.parseString(Files.readString(file)).getAsJsonObject();
	}

	/** Step 7 as the start command runs it: a player joins and the server ticks for a second. */
	public void play() {
		addPlayer("Player");
		tick(20);
		System.out.println("[launcher] server: levels " + server.levelKeys().size() + ", players "
				+ server.getPlayerList().getPlayerCount() + ", ticks " + server.getTickCount() + ", entities "
				+ server.overworld().getAllEntities().size() + " in the overworld");
	}

	/** A player joins the server, in the overworld at the origin, in survival. */
	public net.minecraft.server.level.ServerPlayer addPlayer(String name) {
		var player = new net.minecraft.server.level.ServerPlayer(server, server.overworld(), name);
		server.getPlayerList().placeNewPlayer(player);
		return player;
	}

	/** {@code n} game ticks: the server's (levels, entities, players, with their tick events), then the client's. */
	public void tick(int n) {
		for (int i = 0; i < n; i++) {
			server.tickServer();
			if (dist == Dist.CLIENT) tickClient();
		}
	}

	/** Runs a command line (slash optional) as the player; returns the command's result (0 when it failed). */
	public int runCommand(net.minecraft.server.level.ServerPlayer player, String line) {
		return server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
	}

	/** The client joins as this player: its own player mirrors the server's, synced attachments included. */
	public net.minecraft.client.player.LocalPlayer joinClient(net.minecraft.server.level.ServerPlayer player) {
		var mc = net.minecraft.client.Minecraft.getInstance();
		mc.level = new net.minecraft.client.multiplayer.ClientLevel(player.level().dimension());
		mc.player = new net.minecraft.client.player.LocalPlayer(mc.level, player.getGameProfile());
		syncClient();
		return mc.player;
	}

	/** One client tick: what the server sent, ClientTickEvent.Pre, the level ticking the client's player, ClientTickEvent.Post. */
	private void tickClient() {
		syncClient();
		var mc = net.minecraft.client.Minecraft.getInstance();
		NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.ClientTickEvent.Pre());
		if (mc.player != null) mc.player.tick();
		NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.ClientTickEvent.Post());
	}

	/** What the server syncs to the client: its player's level (a new one on a change of dimension) with the server's time, and the attachments marked to sync. */
	private void syncClient() {
		var mc = net.minecraft.client.Minecraft.getInstance();
		var client = mc.player;
		var player = client == null || server == null ? null : server.getPlayerList().getPlayer(client.getUUID());
		if (player == null) return;
		if (mc.level.dimension() != player.level().dimension()) {
			mc.level = new net.minecraft.client.multiplayer.ClientLevel(player.level().dimension());
			client.setLevel(mc.level);
		}
		mc.level.setGameTime(player.level().getGameTime());
		mc.level.setDayTime(player.level().getDayTime());
		player.attachments().forEach((type, value) -> {
			if (type.isSynced()) client.attachments().put(type, value);
		});
	}

	// ---- KubeJS and JEI (step 6) ----

	private dev.latvian.mods.kubejs.plugin.KubeJSPlugins kubejs;
	private final Map<mezz.jei.api.recipe.RecipeType<?>, List<mezz.jei.api.recipe.category.extensions.IRecipeCategoryDecorator<?>>> jeiDecorators = new LinkedHashMap<>();

	/** Step 6, KubeJS: the plug-ins of kubejs.plugins.txt, with their startup and server-script hooks run. */
	public dev.latvian.mods.kubejs.plugin.KubeJSPlugins loadKubeJS() {
		kubejs = dev.latvian.mods.kubejs.plugin.KubeJSPlugins.load();
		kubejs.plugins.forEach(plugin -> plugins.add(plugin.getClass().getName()));
		return kubejs;
	}

	public dev.latvian.mods.kubejs.plugin.KubeJSPlugins kubejs() {
		return kubejs;
	}

	/** Step 6 on a client, JEI: the {@code @JeiPlugin} classes; the category decorators they add are kept by recipe type. */
	private void loadJei() {
		var registration = new mezz.jei.api.registration.IAdvancedRegistration() {
			@Override
			public <T> void addRecipeCategoryDecorator(mezz.jei.api.recipe.RecipeType<T> type, mezz.jei.api.recipe.category.extensions.IRecipeCategoryDecorator<T> decorator) {
				jeiDecorators.computeIfAbsent(type, t -> new ArrayList<>()).add(decorator);
			}
		};
		for (Class<?> type : annotated(mezz.jei.api.JeiPlugin.class)) {
			((mezz.jei.api.IModPlugin) instantiate(type)).registerAdvanced(registration);
			plugins.add(type.getName());
		}
	}

	/** The JEI category decorators by the category's recipe type (client only). */
	public Map<mezz.jei.api.recipe.RecipeType<?>, List<mezz.jei.api.recipe.category.extensions.IRecipeCategoryDecorator<?>>> jeiDecorators() {
		return jeiDecorators;
	}

	/** Step 6, Mystical Agriculture: the {@code @MysticalAgriculturePlugin} classes register their crops. */
	public CropRegistry loadMysticalAgriculture() {
		crops = new CropRegistry();
		List<IMysticalAgriculturePlugin> found = new ArrayList<>();
		for (Class<?> type : annotated(MysticalAgriculturePlugin.class)) {
			found.add((IMysticalAgriculturePlugin) instantiate(type));
			if (!plugins.contains(type.getName())) plugins.add(type.getName());
		}
		found.forEach(plugin -> plugin.onRegisterCrops(crops));
		found.forEach(plugin -> plugin.onPostRegisterCrops(crops));
		return crops;
	}

	/** Prints what the start did. */
	public void report() {
		System.out.println("[launcher] mod " + modId + " started (" + dist + ")");
		registered.forEach((registry, count) -> System.out.println("[launcher] registered " + count + " in " + registry));
		System.out.println("[launcher] listeners: mod bus " + modBus.listenerCount() + ", game bus "
				+ ((EventBus) NeoForge.EVENT_BUS).listenerCount());
		plugins.forEach(plugin -> System.out.println("[launcher] plug-in " + plugin));
		BuiltInRegistries.CREATIVE_MODE_TAB.entrySet().forEach(tab -> System.out.println("[launcher] creative tab "
				+ tab.getKey().location() + ": " + tab.getValue().getDisplayItems().size() + " items"));
		kubejs.schemas.namespaces.forEach((name, namespace) -> System.out.println("[launcher] kubejs recipe schemas " + name + ": " + namespace.types.size()));
		crops.getCrops().forEach(crop -> System.out.println("[launcher] crop " + crop.getId() + " tier "
				+ crop.getTier().getId() + (crop.isEnabled() ? "" : " (disabled)")));
	}

	private List<Class<?>> annotated(Class<? extends Annotation> annotation) {
		List<Class<?>> found = new ArrayList<>();
		for (Class<?> type : modClasses) {
			try {
				if (type.isAnnotationPresent(annotation)) found.add(type);
			} catch (LinkageError ignored) {
				// a class whose annotations cannot be read is no candidate
			}
		}
		return found;
	}

	private static Object instantiate(Class<?> type) {
		try {
			return type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot construct " + type, e);
		}
	}

	/** The class-path root that holds {@code META-INF/neoforge.mods.toml}. */
	private static Path modRoot() {
		URL url = Launcher.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
		if (url == null) throw new IllegalStateException("No META-INF/neoforge.mods.toml on the class path");
		String text = url.toString();
		try {
			if (text.startsWith("jar:")) return Path.of(new URL(text.substring(4, text.indexOf("!/"))).toURI());
			return Path.of(url.toURI()).getParent().getParent();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static String readModId(Path root) {
		try {
			String toml;
			if (Files.isDirectory(root)) {
				toml = Files.readString(root.resolve("META-INF/neoforge.mods.toml"));
			} else {
				try (JarFile jar = new JarFile(root.toFile())) {
					toml = new String(jar.getInputStream(jar.getEntry("META-INF/neoforge.mods.toml")).readAllBytes());
				}
			}
			CommentedConfig config = new TomlParser().parse(toml);
			List<com.electronwill.nightconfig.core.Config> mods = config.get("mods");
			return mods.getFirst().get("modId");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static List<String> classNames(Path root) {
		List<String> names = new ArrayList<>();
		try {
			if (Files.isDirectory(root)) {
				try (Stream<Path> files = Files.walk(root)) {
					files.filter(file -> file.toString().endsWith(".class"))
							.forEach(file -> names.add(className(root.relativize(file).toString().replace(File.separatorChar, '/'))));
				}
			} else {
				try (JarFile jar = new JarFile(root.toFile())) {
					for (Enumeration<java.util.jar.JarEntry> entries = jar.entries(); entries.hasMoreElements();) {
						String entry = entries.nextElement().getName();
						if (entry.endsWith(".class")) names.add(className(entry));
					}
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		names.removeIf(name -> name.endsWith("module-info") || name.endsWith("package-info"));
		names.sort(null);
		return names;
	}

	private static String className(String path) {
		return path.substring(0, path.length() - ".class".length()).replace('/', '.');
	}
}
