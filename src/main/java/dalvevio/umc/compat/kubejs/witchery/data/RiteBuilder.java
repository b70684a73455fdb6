/*
 * Assembles the JSON for a circle-magic rite from chained calls: setters record items, circle
 * shapes, entity and dimension ids, power, tick power, weather or a time window, and each returns
 * this. Every effect method builds a factory object through typed() and overwrites the single
 * factory field, so only the last effect called is kept. toJson() refuses to run without a
 * factory, always writes items and shapes, and adds the other keys only when they were set.
 */
package dalvevio.umc.compat.kubejs.witchery.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dev.latvian.mods.rhino.Context;
import dev.latvian.mods.rhino.util.HideFromJS;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import dalvevio.umc.compat.kubejs.witchery.util.WitcheryIds;
import dalvevio.umc.compat.kubejs.witchery.util.WitcheryJson;

import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Fluent builder de rito: una línea por efecto, nombres planos con default enchanted:. */
public class RiteBuilder implements WitcheryDataEntry {
	/** Rangos de time usados por night() y day(). */
	public static final int NIGHT_START = 13000;
	public static final int NIGHT_END = 23000;
	/**
	 * With these values night() yields the window [13000, 23000] and day() yields [0, 12000]; any
	 * other window needs time(from, to).
	 */
	public static final int DAY_END = 12000;

	/**
	 * Accepted weather names, compared after lowercasing, so "Raining" is stored as "raining".
	 */
	private static final List<String> WEATHERS = List.of("none", "clear", "raining", "thundering");

	private final ResourceLocation id;
	private final RegistryOps<JsonElement> ops;
	private final List<ItemStack> items = new ArrayList<>();
	/**
	 * Keyed by shape id, so a second circle() for the same shape replaces its chalk; insertion
	 * order is kept in the written shapes object.
	 */
	private final Map<String, String> shapes = new LinkedHashMap<>();
	private final List<String> entities = new ArrayList<>();
	private final List<String> dimensions = new ArrayList<>();
	/**
	 * Zero, the default, and negative values are left out of the JSON, since toJson() writes these
	 * only when above zero.
	 */
	private int power;
	private int tickPower;
	/**
	 * weather and time stay null until set, and null means the key is omitted.
	 */
	private String weather;
	private int[] time;
	private JsonObject factory;

	/**
	 * Instances come from RitesKubeEvent.create, which passes the owned id and the JSON registry
	 * ops that WitcheryJson receives when stacks are written.
	 */
	RiteBuilder(ResourceLocation id, RegistryOps<JsonElement> ops) {
		this.id = id;
		this.ops = ops;
	}

	public RiteBuilder item(ItemStack stack) {
		items.add(stack);
		return this;
	}

	public RiteBuilder items(ItemStack... stacks) {
		// List.of rejects null elements, so a null stack throws NullPointerException and this call
		// adds nothing.
		items.addAll(List.of(stacks));
		return this;
	}

	public RiteBuilder circle(String shape, String chalk) {
		// Shape and chalk both go through WitcheryIds.enchantedString before being stored.
		shapes.put(WitcheryIds.enchantedString(shape), WitcheryIds.enchantedString(chalk));
		return this;
	}

	/** Atajos para las formas de círculo de witchery. */
	public RiteBuilder smallCircle(String chalk) {
		return circle("small_circle", chalk);
	}

	public RiteBuilder mediumCircle(String chalk) {
		return circle("medium_circle", chalk);
	}

	public RiteBuilder largeCircle(String chalk) {
		return circle("large_circle", chalk);
	}

	public RiteBuilder entity(String... entityTypes) {
		for (var entityType : entityTypes) {
			// Each id goes through WitcheryIds.withDefault with "minecraft" as the default
			// argument and is stored as a string; repeats are kept as separate entries.
			entities.add(WitcheryIds.withDefault(entityType, "minecraft").toString());
		}
		return this;
	}

	public RiteBuilder dimension(String... dimensionIds) {
		for (var dimension : dimensionIds) {
			dimensions.add(WitcheryIds.withDefault(dimension, "minecraft").toString());
		}
		return this;
	}

	public RiteBuilder power(int power) {
		this.power = power;
		return this;
	}

	public RiteBuilder tickPower(int tickPower) {
		this.tickPower = tickPower;
		return this;
	}

	public RiteBuilder weather(String weather) {
		// Locale.ROOT keeps lowercasing independent of the system locale, so the match against
		// WEATHERS is the same everywhere.
		var normalized = weather.toLowerCase(Locale.ROOT);
		if (!WEATHERS.contains(normalized)) {
			// An unknown name throws before assignment, leaving any earlier weather in place.
			throw new IllegalArgumentException(
				"Clima de rito desconocido " + weather + ", usa none, clear, raining o thundering");
		}
		this.weather = normalized;
		return this;
	}

	public RiteBuilder time(int from, int to) {
		// The pair is kept in argument order and written as the array [from, to]; calling again
		// replaces it.
		this.time = new int[] {from, to};
		return this;
	}

	public RiteBuilder night() {
		return time(NIGHT_START, NIGHT_END);
	}

	public RiteBuilder day() {
		return time(0, DAY_END);
	}

	/** Factory arbitraria: los params se copian tal cual junto al type. */
	public RiteBuilder factory(Context cx, String type, Object params) {
		var json = typed(type);
		// WitcheryJson.object turns the script value into a JsonObject whose members are added
		// after type; Gson's add replaces an existing member, so a params key named type overrides
		// the typed one.
		WitcheryJson.object(cx, params).entrySet().forEach(e -> json.add(e.getKey(), e.getValue()));
		this.factory = json;
		return this;
	}

	/** Factory sin params (sky_wrath, sanctity...). */
	public RiteBuilder factory(String type) {
		this.factory = typed(type);
		return this;
	}

	public RiteBuilder createItem(ItemStack... stacks) {
		// Like every effect helper, this replaces any factory set earlier; the stacks become the
		// items array.
		return withFactory("create_item", json -> json.add("items", stackArray(stacks)));
	}

	public RiteBuilder entityBoundCreateItem(ItemStack... stacks) {
		return withFactory("entity_bound_create_item", json -> json.add("items", stackArray(stacks)));
	}

	public RiteBuilder locationBoundCreateItem(ItemStack... stacks) {
		return withFactory("location_bound_create_item", json -> json.add("items", stackArray(stacks)));
	}

	public RiteBuilder duplicateItem(String item, int count) {
		return withFactory("duplicate_item", json -> {
			json.addProperty("item", WitcheryIds.withDefault(item, "minecraft").toString());
			json.addProperty("count", count);
		});
	}

	public RiteBuilder applyCurse(String curse) {
		return withFactory("apply_curse", json -> json.addProperty("curse", WitcheryIds.enchantedString(curse)));
	}

	public RiteBuilder removeCurse(String curse) {
		return withFactory("remove_curse", json -> json.addProperty("curse", WitcheryIds.enchantedString(curse)));
	}

	public RiteBuilder command(String... commands) {
		// Wraps all commands into one step with zero delay: command("a", "b") writes commands
		// [["a","b"]] and delay 0.
		return commandSequence(0, List.of(List.of(commands)));
	}

	public RiteBuilder commandSequence(int delayTicks, List<List<String>> steps) {
		// Each inner list becomes its own JSON array in order, and a single delay value is written
		// for the whole sequence.
		return withFactory("command", json -> {
			var commandsArray = new JsonArray();
			for (var step : steps) {
				var stepArray = new JsonArray();
				step.forEach(stepArray::add);
				commandsArray.add(stepArray);
			}
			json.add("commands", commandsArray);
			json.addProperty("delay", delayTicks);
		});
	}

	public RiteBuilder protection(int radius) {
		return withFactory("protection", json -> json.addProperty("radius", radius));
	}

	/**
	 * Same factory type as protection(radius), with duration and blocks_players added; the
	 * one-argument form writes radius only.
	 */
	public RiteBuilder protection(int radius, int durationTicks, boolean blocksPlayers) {
		return withFactory("protection", json -> {
			json.addProperty("radius", radius);
			json.addProperty("duration", durationTicks);
			json.addProperty("blocks_players", blocksPlayers);
		});
	}

	public RiteBuilder fertility(int radius, double bonemealChance) {
		return withFactory("fertility", json -> {
			json.addProperty("radius", radius);
			json.addProperty("bonemeal_chance", bonemealChance);
		});
	}

	public RiteBuilder forest(int radius, int spacing) {
		return withFactory("forest", json -> {
			json.addProperty("radius", radius);
			json.addProperty("spacing", spacing);
		});
	}

	public RiteBuilder blight(int radius, double decayChance, double zombieChance) {
		return withFactory("blight", json -> {
			json.addProperty("radius", radius);
			json.addProperty("decay_chance", decayChance);
			json.addProperty("zombie_chance", zombieChance);
		});
	}

	public RiteBuilder broiling(double burnChance) {
		return withFactory("broiling", json -> json.addProperty("burn_chance", burnChance));
	}

	public RiteBuilder transposeBlocks(String blockTag, ItemStack tool) {
		// Only one leading # is stripped, so "#logs" and "logs" both reach withDefault as "logs"
		// and give the same tag.
		var tag = blockTag.startsWith("#") ? blockTag.substring(1) : blockTag;
		return withFactory("transpose_blocks", json -> {
			json.addProperty("tag", WitcheryIds.withDefault(tag, "minecraft").toString());
			json.add("tool", WitcheryJson.stack(ops, tool));
		});
	}

	/**
	 * These parameterless effects all delegate to factory(String), so their JSON holds only the
	 * type.
	 */
	public RiteBuilder skyWrath() {
		return factory("sky_wrath");
	}

	public RiteBuilder sanctity() {
		return factory("sanctity");
	}

	public RiteBuilder imprisonment() {
		return factory("imprisonment");
	}

	public RiteBuilder totalEclipse() {
		return factory("total_eclipse");
	}

	public RiteBuilder summonEntity() {
		return factory("summon_entity");
	}

	public RiteBuilder bindFamiliar() {
		return factory("bind_familiar");
	}

	public RiteBuilder summonFamiliar() {
		return factory("summon_familiar");
	}

	public RiteBuilder bindTalisman() {
		return factory("bind_talisman");
	}

	public RiteBuilder transposeCaster() {
		return factory("transpose_caster");
	}

	/**
	 * Every factory path starts here, with the type passed through WitcheryIds.enchantedString.
	 */
	private static JsonObject typed(String type) {
		var json = new JsonObject();
		json.addProperty("type", WitcheryIds.enchantedString(type));
		return json;
	}

	private RiteBuilder withFactory(String type, Consumer<JsonObject> fill) {
		var json = typed(type);
		// fill runs before the field is assigned, so if it throws the previous factory stays.
		fill.accept(json);
		this.factory = json;
		return this;
	}

	private JsonArray stackArray(ItemStack[] stacks) {
		return WitcheryJson.stacks(ops, List.of(stacks));
	}

	@Override
	@HideFromJS
	public ResourceLocation dataPath() {
		// flush() in WitcheryDataEvent writes toJson() at this path.
		return WitcheryIds.registryEntry(id, "circle_magic/rite");
	}

	@Override
	@HideFromJS
	public JsonElement toJson() {
		// Checked first so a rite without an effect fails with its id instead of producing JSON
		// with no factory.
		if (factory == null) {
			throw new IllegalStateException(
				"El rito " + id + " no tiene factory: usa factory(...), createItem(...), applyCurse(...), etc.");
		}
		var json = new JsonObject();
		// items and shapes are written even when empty, as [] and {}; the remaining keys appear
		// only when set.
		json.add("items", WitcheryJson.stacks(ops, items));
		var shapesJson = new JsonObject();
		shapes.forEach(shapesJson::addProperty);
		json.add("shapes", shapesJson);
		if (!entities.isEmpty()) {
			var entitiesArray = new JsonArray();
			entities.forEach(entitiesArray::add);
			json.add("entities", entitiesArray);
		}
		if (power > 0) {
			json.addProperty("power", power);
		}
		if (tickPower > 0) {
			json.addProperty("tick_power", tickPower);
		}
		if (weather != null) {
			json.addProperty("weather", weather);
		}
		if (time != null) {
			var timeArray = new JsonArray();
			timeArray.add(time[0]);
			timeArray.add(time[1]);
			json.add("time", timeArray);
		}
		if (!dimensions.isEmpty()) {
			var dimensionsArray = new JsonArray();
			dimensions.forEach(dimensionsArray::add);
			json.add("dimensions", dimensionsArray);
		}
		json.add("factory", factory);
		return json;
	}
}
