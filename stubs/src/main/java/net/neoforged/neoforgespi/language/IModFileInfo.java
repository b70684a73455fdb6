// Stand-in for NeoForge's mod file info: a present mod and the folder its files are read from.
package net.neoforged.neoforgespi.language;

import java.nio.file.Path;

public class IModFileInfo {
	private final String modId;

	public IModFileInfo(String modId) {
		this.modId = modId;
	}

	public String modId() {
		return modId;
	}

	public ModFile getFile() {
		return new ModFile(Path.of(System.getProperty("umc.modfiles", "mods"), modId));
	}

	/** The mod's files: resources resolve inside its folder. */
	public record ModFile(Path root) {
		public Path findResource(String... path) {
			return root.resolve(String.join("/", path));
		}
	}
}
