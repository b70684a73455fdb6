// Stand-in for Minecraft's Ingredient: the items a recipe slot accepts.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
	public static final Ingredient EMPTY = new Ingredient(List.of());
	/** {"item": id}, {"tag": id}, or a list of those; [] is the empty ingredient. */
	public static final Codec<Ingredient> CODEC = ExtraCodecs.JSON.flatXmap(Ingredient::fromJson, ingredient -> DataResult.success(ingredient.toJson()));
	public static final Codec<Ingredient> CODEC_NONEMPTY = CODEC.validate(ingredient -> ingredient.isEmpty()
			? DataResult.error(() -> "Item array cannot be empty, at least one item must be defined") : DataResult.success(ingredient));
	/** The items it matches now (a tag's items at the time of sending). */
	public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = ItemStack.STREAM_CODEC.apply(ByteBufCodecs.list())
			.map(stacks -> of(stacks.stream().map(ItemStack::getItem).toArray(ItemLike[]::new)), ingredient -> List.of(ingredient.getItems()));

	private final List<Item> items;

	protected Ingredient(List<Item> items) {
		this.items = items;
	}

	public static Ingredient of(ItemLike... items) {
		return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toList());
	}

	@Override
	public boolean test(ItemStack stack) {
		// An empty ingredient matches no stack here, whereas in the game an empty ingredient
		// matches an empty stack.
		return stack != null && items.contains(stack.getItem());
	}

	public boolean isEmpty() {
		return items.isEmpty();
	}

	public static Ingredient of(TagKey<Item> tag) {
		return new TagIngredient(tag);
	}

	public ItemStack[] getItems() {
		return items.stream().map(ItemStack::new).toArray(ItemStack[]::new);
	}

	protected JsonElement toJson() {
		if (items.size() == 1) return reference("item", BuiltInRegistries.ITEM.getKey(items.getFirst()));
		JsonArray array = new JsonArray();
		items.forEach(item -> array.add(reference("item", BuiltInRegistries.ITEM.getKey(item))));
		return array;
	}

	private static JsonObject reference(String field, ResourceLocation id) {
		JsonObject json = new JsonObject();
		json.addProperty(field, id.toString());
		return json;
	}

	private static DataResult<Ingredient> fromJson(JsonElement json) {
		if (json.isJsonArray()) {
			List<Item> all = new ArrayList<>();
			for (JsonElement part : json.getAsJsonArray()) {
				DataResult<Ingredient> read = fromJson(part);
				// A tag inside a list is an error here, though the game's ingredient format allows
				// tags in lists.
				if (read.isError() || read.getOrThrow() instanceof TagIngredient) return read.isError() ? read : DataResult.error(() -> "Tags in lists are not supported here");
				all.addAll(read.getOrThrow().items);
			}
			return DataResult.success(all.isEmpty() ? EMPTY : new Ingredient(List.copyOf(all)));
		}
		if (!json.isJsonObject()) return DataResult.error(() -> "Not an ingredient: " + json);
		JsonObject object = json.getAsJsonObject();
		if (object.has("tag")) return DataResult.success(of(TagKey.create(Registries.ITEM, ResourceLocation.parse(object.get("tag").getAsString()))));
		if (!object.has("item")) return DataResult.error(() -> "Ingredient needs \"item\" or \"tag\": " + json);
		ResourceLocation id = ResourceLocation.parse(object.get("item").getAsString());
		return BuiltInRegistries.ITEM.getOptional(id).map(item -> DataResult.success(of(item))).orElseGet(() -> DataResult.error(() -> "Unknown item " + id));
	}

	/** The items of a tag, as the registry's tags say now. */
	private static final class TagIngredient extends Ingredient {
		private final TagKey<Item> tag;

		private TagIngredient(TagKey<Item> tag) {
			super(List.of());
			this.tag = tag;
		}

		@Override
		public boolean test(ItemStack stack) {
			return stack != null && !stack.isEmpty() && BuiltInRegistries.ITEM.wrapAsHolder(stack.getItem()).is(tag);
		}

		@Override
		public boolean isEmpty() {
			return false;
		}

		@Override
		public ItemStack[] getItems() {
			return BuiltInRegistries.ITEM.stream().filter(item -> test(new ItemStack(item))).map(ItemStack::new).toArray(ItemStack[]::new);
		}

		@Override
		protected JsonElement toJson() {
			return reference("tag", tag.location());
		}
	}
}
