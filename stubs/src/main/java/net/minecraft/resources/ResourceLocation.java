// Stand-in for Minecraft's ResourceLocation: a namespace:path id with Minecraft's character rules.
package net.minecraft.resources;

public final class ResourceLocation implements Comparable<ResourceLocation> {
	public static final com.mojang.serialization.Codec<ResourceLocation> CODEC = com.mojang.serialization.Codec.STRING.comapFlatMap(
			text -> {
				ResourceLocation id = tryParse(text);
				return id != null ? com.mojang.serialization.DataResult.success(id)
						: com.mojang.serialization.DataResult.error(() -> "Not a valid resource location: " + text);
			}, ResourceLocation::toString);
	public static final net.minecraft.network.codec.StreamCodec<io.netty.buffer.ByteBuf, ResourceLocation> STREAM_CODEC =
			net.minecraft.network.codec.ByteBufCodecs.STRING_UTF8.map(ResourceLocation::parse, ResourceLocation::toString);

	private final String namespace;
	private final String path;

	private ResourceLocation(String namespace, String path) {
		this.namespace = namespace;
		this.path = path;
	}

	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
		ResourceLocation id = tryBuild(namespace, path);
		// Minecraft throws ResourceLocationException for a bad id; this stub throws
		// IllegalArgumentException, which is what tryParse and CODEC catch.
		if (id == null) throw new IllegalArgumentException("Non [a-z0-9_.-] character in id: " + namespace + ":" + path);
		return id;
	}

	public static ResourceLocation withDefaultNamespace(String path) {
		return fromNamespaceAndPath("minecraft", path);
	}

	public static ResourceLocation parse(String id) {
		int colon = id.indexOf(':');
		// Minecraft reads an empty namespace as minecraft, so ":stone" gives minecraft:stone; here
		// the empty namespace fails validNamespace and parse throws.
		return colon < 0 ? withDefaultNamespace(id) : fromNamespaceAndPath(id.substring(0, colon), id.substring(colon + 1));
	}

	public static ResourceLocation tryParse(String id) {
		try {
			return parse(id);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	public static ResourceLocation tryBuild(String namespace, String path) {
		return validNamespace(namespace) && validPath(path) ? new ResourceLocation(namespace, path) : null;
	}

	public static boolean isValidNamespace(String namespace) {
		return validNamespace(namespace);
	}

	private static boolean validNamespace(String namespace) {
		if (namespace == null || namespace.isEmpty()) return false;
		for (char c : namespace.toCharArray()) {
			if (!(c == '_' || c == '-' || c == '.' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))) return false;
		}
		return true;
	}

	private static boolean validPath(String path) {
		if (path == null || path.isEmpty()) return false;
		for (char c : path.toCharArray()) {
			if (!(c == '_' || c == '-' || c == '.' || c == '/' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))) return false;
		}
		return true;
	}

	public String getNamespace() {
		return namespace;
	}

	public String getPath() {
		return path;
	}

	public ResourceLocation withPath(String newPath) {
		return fromNamespaceAndPath(namespace, newPath);
	}

	public ResourceLocation withPrefix(String prefix) {
		return withPath(prefix + path);
	}

	public ResourceLocation withSuffix(String suffix) {
		return withPath(path + suffix);
	}

	public String toLanguageKey(String type) {
		return type + "." + namespace + "." + path.replace('/', '.');
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ResourceLocation id && id.namespace.equals(namespace) && id.path.equals(path);
	}

	@Override
	public int hashCode() {
		return 31 * namespace.hashCode() + path.hashCode();
	}

	@Override
	public int compareTo(ResourceLocation other) {
		int byPath = path.compareTo(other.path);
		return byPath != 0 ? byPath : namespace.compareTo(other.namespace);
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
