// Stand-in for NeoForge's ItemModelBuilder: a generated item model.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ItemModelBuilder extends ModelBuilder<ItemModelBuilder> {
	public ItemModelBuilder(ResourceLocation location, ExistingFileHelper helper) {
		super(location, helper);
	}
}
