// Stand-in for NeoForge's VariantBlockStateBuilder: a block state file of variants, each a partial state and its models.
package net.neoforged.neoforge.client.model.generators;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class VariantBlockStateBuilder {
	private final Block owner;
	private final Map<String, ConfiguredModel[]> models = new LinkedHashMap<>();

	VariantBlockStateBuilder(Block owner) {
		this.owner = owner;
	}

	public PartialBlockstate partialState() {
		return new PartialBlockstate();
	}

	/** One variant for each state the block can take. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) {
		List<BlockState> states = new ArrayList<>(List.of(owner.getStateDefinition().any()));
		for (Property<?> property : owner.getStateDefinition().getProperties()) {
			List<BlockState> next = new ArrayList<>();
			for (BlockState state : states) {
				for (Comparable value : property.getPossibleValues()) next.add(state.setValue((Property) property, value));
			}
			states = next;
		}
		for (BlockState state : states) {
			PartialBlockstate partial = partialState();
			owner.getStateDefinition().getProperties().forEach(property -> partial.with((Property) property, state.getValue(property)));
			models.put(partial.toString(), mapper.apply(state));
		}
		return this;
	}

	void setModels(String variant, ConfiguredModel... configured) {
		models.put(variant, configured);
	}

	JsonObject toJson() {
		JsonObject variants = new JsonObject();
		models.forEach((key, list) -> {
			if (list.length == 1) {
				variants.add(key, list[0].toJson());
			} else {
				JsonArray array = new JsonArray();
				for (ConfiguredModel model : list) array.add(model.toJson());
				variants.add(key, array);
			}
		});
		JsonObject json = new JsonObject();
		json.add("variants", variants);
		return json;
	}

	public class PartialBlockstate {
		private final Map<Property<?>, Comparable<?>> values = new TreeMap<>(Comparator.comparing(Property::getName));

		public <T extends Comparable<T>> PartialBlockstate with(Property<T> property, T value) {
			// The property is not checked against the block's own properties here, while NeoForge
			// rejects a property the block does not have.
			values.put(property, value);
			return this;
		}

		public ConfiguredModel.Builder<VariantBlockStateBuilder> modelForState() {
			return new ConfiguredModel.Builder<>(this::setModels);
		}

		public VariantBlockStateBuilder setModels(ConfiguredModel... configured) {
			VariantBlockStateBuilder.this.setModels(toString(), configured);
			return VariantBlockStateBuilder.this;
		}

		@Override
		public String toString() {
			StringBuilder key = new StringBuilder();
			values.forEach((property, value) -> {
				if (!key.isEmpty()) key.append(',');
				key.append(property.getName()).append('=').append(value instanceof StringRepresentable named ? named.getSerializedName()
						: value instanceof Enum<?> constant ? constant.name().toLowerCase(Locale.ROOT) : value.toString());
			});
			return key.toString();
		}
	}
}
