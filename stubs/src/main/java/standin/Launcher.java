// Stand-in for the hosts' start: does what Minecraft with NeoForge and the plug-in hosts do when the game starts with the mod.
package standin;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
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
import net.neoforged.neoforge.common.ModConfigSpec;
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
		Launcher launcher = boot(args.length > 0 && args[0].equals("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER);
		launcher.report();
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

	/** The rest of the start: registries, then the plug-ins. */
	public Launcher start() {
		register();
		loadMysticalAgriculture();
		return this;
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
		} else {
			registerConfigsByField();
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

	/** Until the mod's own class registers its config: the classes that hold a {@code SPEC} and its {@code FILE}. */
	private void registerConfigsByField() {
		for (Class<?> type : modClasses) {
			try {
				Field spec = type.getDeclaredField("SPEC");
				Field file = type.getDeclaredField("FILE");
				if (spec.getType() == ModConfigSpec.class && Modifier.isStatic(spec.getModifiers())) {
					container.registerConfig(ModConfig.Type.COMMON, (ModConfigSpec) spec.get(null), (String) file.get(null));
				}
			} catch (NoSuchFieldException | IllegalAccessException | LinkageError ignored) {
				// not a config holder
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
		com.leclowndu93150.thaumaturge.api.ThaumaturgeRegistries.bootstrap();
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
