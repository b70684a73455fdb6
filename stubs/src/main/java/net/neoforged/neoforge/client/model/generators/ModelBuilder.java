// Stand-in for NeoForge's ModelBuilder: a generated model (parent, textures that must exist, render type, elements) and its JSON.
package net.neoforged.neoforge.client.model.generators;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
	protected ModelFile parent;
	protected final Map<String, String> textures = new LinkedHashMap<>();
	protected String renderType;
	protected final List<ElementBuilder> elements = new ArrayList<>();
	protected final ExistingFileHelper existingFileHelper;

	protected ModelBuilder(ResourceLocation location, ExistingFileHelper existingFileHelper) {
		super(location);
		this.existingFileHelper = existingFileHelper;
	}

	@SuppressWarnings("unchecked")
	private T self() {
		return (T) this;
	}

	public T parent(ModelFile parent) {
		this.parent = parent;
		return self();
	}

	public T texture(String key, String texture) {
		if (!texture.startsWith("#")) return texture(key, ResourceLocation.parse(texture));
		textures.put(key, texture);
		return self();
	}

	public T texture(String key, ResourceLocation texture) {
		if (!existingFileHelper.exists(texture, "textures")) throw new IllegalArgumentException("Texture " + texture + " does not exist in any known resource pack");
		textures.put(key, texture.toString());
		return self();
	}

	public T renderType(String renderType) {
		this.renderType = renderType.contains(":") ? renderType : "minecraft:" + renderType;
		return self();
	}

	public ElementBuilder element() {
		ElementBuilder element = new ElementBuilder();
		elements.add(element);
		return element;
	}

	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		if (parent != null) json.addProperty("parent", parent.getLocation().toString());
		if (renderType != null) json.addProperty("render_type", renderType);
		if (!textures.isEmpty()) {
			JsonObject map = new JsonObject();
			textures.forEach(map::addProperty);
			json.add("textures", map);
		}
		if (!elements.isEmpty()) {
			JsonArray array = new JsonArray();
			elements.forEach(element -> array.add(element.toJson()));
			json.add("elements", array);
		}
		return json;
	}

	private static JsonArray numbers(float... values) {
		JsonArray array = new JsonArray();
		for (float value : values) array.add(value);
		return array;
	}

	public class ElementBuilder {
		private float[] from = {0, 0, 0};
		private float[] to = {16, 16, 16};
		private final Map<Direction, FaceBuilder> faces = new LinkedHashMap<>();

		/**
		 * No range check is made here, while NeoForge rejects a coordinate outside -16 to 32.
		 */
		public ElementBuilder from(float x, float y, float z) {
			from = new float[] {x, y, z};
			return this;
		}

		public ElementBuilder to(float x, float y, float z) {
			to = new float[] {x, y, z};
			return this;
		}

		public FaceBuilder face(Direction direction) {
			return faces.computeIfAbsent(direction, d -> new FaceBuilder());
		}

		public T end() {
			return self();
		}

		JsonObject toJson() {
			JsonObject json = new JsonObject();
			json.add("from", numbers(from));
			json.add("to", numbers(to));
			JsonObject map = new JsonObject();
			faces.forEach((direction, face) -> map.add(direction.getSerializedName(), face.toJson()));
			json.add("faces", map);
			return json;
		}

		public class FaceBuilder {
			private float[] uvs;
			private String texture;
			private Direction cullface;

			public FaceBuilder uvs(float u1, float v1, float u2, float v2) {
				uvs = new float[] {u1, v1, u2, v2};
				return this;
			}

			public FaceBuilder texture(String texture) {
				this.texture = texture;
				return this;
			}

			public FaceBuilder cullface(Direction cullface) {
				this.cullface = cullface;
				return this;
			}

			public ElementBuilder end() {
				return ElementBuilder.this;
			}

			JsonObject toJson() {
				JsonObject json = new JsonObject();
				if (uvs != null) json.add("uv", numbers(uvs));
				json.addProperty("texture", texture);
				if (cullface != null) json.addProperty("cullface", cullface.getSerializedName());
				return json;
			}
		}
	}
}
