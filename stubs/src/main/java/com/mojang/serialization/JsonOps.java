// Stand-in for DataFixerUpper's JsonOps: DynamicOps over gson's JsonElement.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.datafixers.util.Pair;

import java.util.Map;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public class JsonOps implements DynamicOps<JsonElement> {
	/**
	 * Only the uncompressed form exists here; DataFixerUpper also has JsonOps.COMPRESSED, which
	 * accepts non-string keys and reads numbers written as strings.
	 */
	public static final JsonOps INSTANCE = new JsonOps();

	protected JsonOps() {}

	@Override
	public JsonElement empty() { return JsonNull.INSTANCE; }

	@Override
	public JsonElement createNumeric(final Number value) { return new JsonPrimitive(value); }

	@Override
	public JsonElement createString(final String value) { return new JsonPrimitive(value); }

	@Override
	public JsonElement createBoolean(final boolean value) { return new JsonPrimitive(value); }

	@Override
	public JsonElement createList(final Stream<JsonElement> values) {
		final JsonArray array = new JsonArray();
		values.forEach(array::add);
		return array;
	}

	@Override
	public JsonElement createMap(final Stream<Pair<JsonElement, JsonElement>> entries) {
		final JsonObject object = new JsonObject();
		entries.forEach(p -> object.add(p.getFirst().getAsString(), p.getSecond()));
		return object;
	}

	@Override
	public DataResult<Number> getNumberValue(final JsonElement input) {
		if (input instanceof JsonPrimitive p && p.isNumber()) return DataResult.success(p.getAsNumber());
		if (input instanceof JsonPrimitive p && p.isBoolean()) return DataResult.success(p.getAsBoolean() ? 1 : 0);
		return DataResult.error(() -> "Not a number: " + input);
	}

	@Override
	public DataResult<String> getStringValue(final JsonElement input) {
		if (input instanceof JsonPrimitive p && (p.isString() || p.isNumber())) return DataResult.success(p.getAsString());
		return DataResult.error(() -> "Not a string: " + input);
	}

	@Override
	public DataResult<Boolean> getBooleanValue(final JsonElement input) {
		if (input instanceof JsonPrimitive p && p.isBoolean()) return DataResult.success(p.getAsBoolean());
		if (input instanceof JsonPrimitive p && p.isNumber()) return DataResult.success(p.getAsNumber().byteValue() != 0);
		return DataResult.error(() -> "Not a boolean: " + input);
	}

	@Override
	public DataResult<Stream<JsonElement>> getStream(final JsonElement input) {
		// JsonNull elements stay JsonNull in this stream, unlike DataFixerUpper, which turns them
		// into null.
		if (input instanceof JsonArray array) return DataResult.success(StreamSupport.stream(array.spliterator(), false));
		return DataResult.error(() -> "Not a json array: " + input);
	}

	@Override
	public DataResult<MapLike<JsonElement>> getMap(final JsonElement input) {
		if (!(input instanceof JsonObject object)) return DataResult.error(() -> "Not a JSON object: " + input);
		return DataResult.success(new MapLike<>() {
			@Override
			public JsonElement get(final JsonElement key) { return get(key.getAsString()); }

			@Override
			public JsonElement get(final String key) {
				final JsonElement value = object.get(key);
				return value instanceof JsonNull ? null : value;
			}

			@Override
			public Stream<Pair<JsonElement, JsonElement>> entries() {
				return object.entrySet().stream().map(e -> Pair.of(createString(e.getKey()), e.getValue()));
			}

			@Override
			public String toString() { return object.toString(); }
		});
	}

	@Override
	public DataResult<JsonElement> mergeToMap(final JsonElement map, final JsonElement key, final JsonElement value) {
		if (!(map instanceof JsonObject) && map != empty()) return DataResult.error(() -> "mergeToMap called with not a map: " + map, map);
		if (!(key instanceof JsonPrimitive p && p.isString())) return DataResult.error(() -> "key is not a string: " + key, map);
		final JsonObject result = new JsonObject();
		if (map instanceof JsonObject old) old.entrySet().forEach(e -> result.add(e.getKey(), e.getValue()));
		result.add(key.getAsString(), value);
		return DataResult.success(result);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <U> U convertTo(final DynamicOps<U> outOps, final JsonElement input) {
		if (outOps instanceof JsonOps) return (U) input;
		if (input == null || input.isJsonNull()) return outOps.empty();
		if (input instanceof JsonObject object) {
			return outOps.createMap(object.entrySet().stream()
					.map((Map.Entry<String, JsonElement> e) -> Pair.of(outOps.createString(e.getKey()), convertTo(outOps, e.getValue()))));
		}
		if (input instanceof JsonArray array) {
			return outOps.createList(StreamSupport.stream(array.spliterator(), false).map(e -> convertTo(outOps, e)));
		}
		final JsonPrimitive p = input.getAsJsonPrimitive();
		if (p.isString()) return outOps.createString(p.getAsString());
		if (p.isBoolean()) return outOps.createBoolean(p.getAsBoolean());
		// Every number goes to createNumeric as the Number gson holds, whereas DataFixerUpper
		// picks the narrowest of byte, short, int, long, float or double for the target ops.
		return outOps.createNumeric(p.getAsNumber());
	}

	@Override
	public String toString() { return "JSON"; }
}
