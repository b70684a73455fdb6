package dalvevio.umc.compat.kubejs.witchery.util;

import net.minecraft.resources.ResourceLocation;

/** Identifier-string conventions shared by Witchery DTOs and registry shims. */
public final class WitcheryIds {
	/** Namespace used when a recipe references an existing Enchanted id by path only. */
	public static final String ENCHANTED = "enchanted";
	/** Namespace used for KubeJS-owned Witchery content ids. */
	public static final String KUBEJS = "kubejs";

	private WitcheryIds() {}

	/** Parses an id in the KubeJS namespace, or treats a bare path as owned content. */
	public static ResourceLocation owned(final String raw) { return withDefault(raw, KUBEJS); }

	/** Parses an id in the Enchanted namespace or treats a bare path as an Enchanted reference. */
	public static ResourceLocation enchanted(final String raw) { return withDefault(raw, ENCHANTED); }

	/** Normalizes an Enchanted id reference into its string form. */
	public static String enchantedString(final String raw) { return enchanted(raw).toString(); }

	/** Implements the common "full id or namespace-default path" KubeJS convention. */
	public static ResourceLocation withDefault(final String raw, final String namespace) {
		// Surrounding whitespace is ignored. Any colon marks a full id, so " foo " becomes
		// kubejs:foo while "a:b" is parsed as written, and invalid characters throw.
		final String trimmed = raw.trim();
		return trimmed.indexOf(':') >= 0
				? ResourceLocation.parse(trimmed)
				: ResourceLocation.fromNamespaceAndPath(namespace, trimmed);
	}

	/** Nests a registry id under {@code enchanted/<registryPath>/} within its own namespace. */
	public static ResourceLocation registryEntry(final ResourceLocation id, final String registryPath) {
		// For example, umc:moon with registryPath "rites" becomes umc:enchanted/rites/moon.
		return ResourceLocation.fromNamespaceAndPath(id.getNamespace(), ENCHANTED + "/" + registryPath + "/" + id.getPath());
	}
}
