// Stand-in for FML's ModList: the mods present are umc, the mods that have a stand-in, and those named
// in the system property umc.mods (a comma list, e.g. -Dumc.mods=create,ae2).
package net.neoforged.fml;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.neoforged.neoforgespi.language.IModFileInfo;

public class ModList {
	/** Mods whose stand-in is in stubs/. */
	public static final Set<String> STAND_INS = Set.of("minecraft", "neoforge", "kubejs", "jei", "geckolib", "enchanted",
			"mysticalagriculture", "thaumaturge");
	private static ModList instance;

	private final Set<String> loaded = new LinkedHashSet<>();
	private final Map<String, ModContainer> containers = new LinkedHashMap<>();

	private ModList() {
		loaded.add("umc");
		loaded.addAll(STAND_INS);
		for (String id : System.getProperty("umc.mods", "").split(",")) {
			if (!id.isBlank()) loaded.add(id.trim());
		}
	}

	public static synchronized ModList get() {
		if (instance == null) instance = new ModList();
		return instance;
	}

	/** Forgets the mods present, so that a changed umc.mods property is read again. */
	public static synchronized void reset() {
		instance = null;
	}

	public boolean isLoaded(String modId) {
		return loaded.contains(modId);
	}

	public Set<String> loadedIds() {
		return loaded;
	}

	public void addContainer(ModContainer container) {
		containers.put(container.getModId(), container);
		loaded.add(container.getModId());
	}

	public Optional<? extends ModContainer> getModContainerById(String modId) {
		return Optional.ofNullable(containers.get(modId));
	}

	public IModFileInfo getModFileById(String modId) {
		return isLoaded(modId) ? new IModFileInfo(modId) : null;
	}
}
