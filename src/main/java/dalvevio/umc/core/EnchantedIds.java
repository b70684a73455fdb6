package dalvevio.umc.core;

import net.minecraft.resources.ResourceLocation;

/**
 * Shared Enchanted namespace helpers.
 */
public final class EnchantedIds {
	public static final String NAMESPACE = "enchanted";

	private EnchantedIds() {}

	/** Builds a resource location inside the Enchanted namespace. */
	public static ResourceLocation id(String path) {
		// For example, id("altar") gives enchanted:altar. An invalid path throws.
		return ResourceLocation.fromNamespaceAndPath(NAMESPACE, path);
	}
}
