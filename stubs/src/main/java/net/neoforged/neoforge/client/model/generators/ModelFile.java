// Stand-in for NeoForge's ModelFile: a model by its location; an existing one must be known to the file helper.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ModelFile {
	protected final ResourceLocation location;

	protected ModelFile(ResourceLocation location) {
		this.location = location;
	}

	public ResourceLocation getLocation() {
		return location;
	}

	public static class UncheckedModelFile extends ModelFile {
		public UncheckedModelFile(String location) {
			this(ResourceLocation.parse(location));
		}

		public UncheckedModelFile(ResourceLocation location) {
			super(location);
		}
	}

	public static class ExistingModelFile extends ModelFile {
		public ExistingModelFile(ResourceLocation location, ExistingFileHelper helper) {
			super(location);
			if (!helper.exists(location, "models")) throw new IllegalStateException("Model at " + location + " does not exist");
		}
	}
}
