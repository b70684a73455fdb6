// Stand-in for Minecraft's PackOutput: the root folder the generated pack is written under.
package net.minecraft.data;

import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;

public class PackOutput {
	private final Path outputFolder;

	public PackOutput(Path outputFolder) {
		this.outputFolder = outputFolder;
	}

	public Path getOutputFolder() {
		return outputFolder;
	}

	public Path getOutputFolder(Target target) {
		return outputFolder.resolve(target.directory);
	}

	public PathProvider createPathProvider(Target target, String kind) {
		return new PathProvider(this, target, kind);
	}

	public enum Target {
		/**
		 * Only the data and assets folders exist here; the game's Target also has a reports
		 * folder.
		 */
		DATA_PACK("data"), RESOURCE_PACK("assets");

		final String directory;

		Target(String directory) {
			this.directory = directory;
		}
	}

	public static class PathProvider {
		private final Path root;
		private final String kind;

		PathProvider(PackOutput output, Target target, String kind) {
			this.root = output.getOutputFolder(target);
			this.kind = kind;
		}

		public Path json(ResourceLocation id) {
			return root.resolve(id.getNamespace()).resolve(kind).resolve(id.getPath() + ".json");
		}
	}
}
