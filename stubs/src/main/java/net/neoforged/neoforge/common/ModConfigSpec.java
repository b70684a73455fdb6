// Stand-in for NeoForge's ModConfigSpec: values defined by path, read from the loaded TOML file or their defaults.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.DoubleSupplier;
import java.util.function.IntSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileConfig;

public class ModConfigSpec {
	private final List<ConfigValue<?>> values;
	private final List<Section> sections;
	private CommentedConfig config;

	private ModConfigSpec(List<ConfigValue<?>> values, List<Section> sections) {
		this.values = values;
		this.sections = sections;
	}

	public boolean isLoaded() {
		return config != null;
	}

	public List<ConfigValue<?>> getValues() {
		return values;
	}

	/**
	 * Loads the config: a missing or invalid value is set to its default, comments are added, and the
	 * file is written back when it is a file config. Returns how many values were corrected.
	 */
	public int acceptConfig(CommentedConfig loaded) {
		int corrected = 0;
		for (Section section : sections) {
			if (section.comment != null) loaded.setComment(section.path, section.comment);
		}
		for (ConfigValue<?> value : values) {
			Object current = loaded.get(value.path);
			if (current instanceof Number number && value.defaultValue instanceof Number) current = value.coerce(number);
			if (current == null || !value.validator.test(current)) {
				loaded.set(value.path, value.defaultValue);
				corrected++;
			} else {
				loaded.set(value.path, current);
			}
			if (value.comment != null) loaded.setComment(value.path, value.comment);
		}
		this.config = loaded;
		if (corrected > 0 && loaded instanceof FileConfig file) file.save();
		return corrected;
	}

	/** Unloads the config; values read their defaults again. */
	public void unload() {
		this.config = null;
	}

	private record Section(List<String> path, String comment) {}

	public static class Builder {
		private final List<String> path = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private final List<Section> sections = new ArrayList<>();
		private String comment;

		public Builder comment(String... lines) {
			this.comment = String.join("\n", lines);
			return this;
		}

		public Builder push(String name) {
			path.addAll(Arrays.asList(name.split("\\.")));
			sections.add(new Section(List.copyOf(path), takeComment()));
			return this;
		}

		public Builder pop() {
			return pop(1);
		}

		public Builder pop(int count) {
			for (int i = 0; i < count; i++) path.removeLast();
			return this;
		}

		public <T> ConfigValue<T> define(String name, T defaultValue) {
			return define(name, defaultValue, value -> value != null && defaultValue.getClass().isInstance(value));
		}

		@SuppressWarnings("unchecked")
		public <T> ConfigValue<T> define(String name, T defaultValue, Predicate<Object> validator) {
			if (defaultValue instanceof Boolean) return (ConfigValue<T>) add(new BooleanValue(this, name, (Boolean) defaultValue, validator));
			return add(new ConfigValue<>(this, name, defaultValue, validator));
		}

		public BooleanValue define(String name, boolean defaultValue) {
			return add(new BooleanValue(this, name, defaultValue, value -> value instanceof Boolean));
		}

		public IntValue defineInRange(String name, int defaultValue, int min, int max) {
			return add(new IntValue(this, name, defaultValue, value -> value instanceof Integer i && i >= min && i <= max));
		}

		public LongValue defineInRange(String name, long defaultValue, long min, long max) {
			return add(new LongValue(this, name, defaultValue, value -> value instanceof Long l && l >= min && l <= max));
		}

		public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
			return add(new DoubleValue(this, name, defaultValue, value -> value instanceof Double d && d >= min && d <= max));
		}

		public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue,
				Supplier<T> newElement, Predicate<Object> elementValidator) {
			return add(new ConfigValue<>(this, name, defaultValue,
					value -> value instanceof List<?> list && !list.isEmpty() && list.stream().allMatch(elementValidator)));
		}

		public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String name, List<? extends T> defaultValue,
				Supplier<T> newElement, Predicate<Object> elementValidator) {
			return add(new ConfigValue<>(this, name, defaultValue,
					value -> value instanceof List<?> list && list.stream().allMatch(elementValidator)));
		}

		public ModConfigSpec build() {
			ModConfigSpec spec = new ModConfigSpec(List.copyOf(values), List.copyOf(sections));
			values.forEach(value -> value.spec = spec);
			return spec;
		}

		private <V extends ConfigValue<?>> V add(V value) {
			values.add(value);
			return value;
		}

		private String takeComment() {
			String taken = comment;
			comment = null;
			return taken;
		}
	}

	public static class ConfigValue<T> implements Supplier<T> {
		final List<String> path;
		final T defaultValue;
		final Predicate<Object> validator;
		final String comment;
		ModConfigSpec spec;

		ConfigValue(Builder builder, String name, T defaultValue, Predicate<Object> validator) {
			List<String> full = new ArrayList<>(builder.path);
			full.addAll(Arrays.asList(name.split("\\.")));
			this.path = List.copyOf(full);
			this.defaultValue = defaultValue;
			this.validator = validator;
			this.comment = builder.takeComment();
		}

		public List<String> getPath() {
			return path;
		}

		@Override
		@SuppressWarnings("unchecked")
		public T get() {
			// Before a config is loaded this stub gives the default, while NeoForge's ConfigValue
			// throws an IllegalStateException when read before loading.
			if (spec == null || spec.config == null) return defaultValue;
			Object value = spec.config.get(path);
			return value == null ? defaultValue : (T) value;
		}

		public T getDefault() {
			return defaultValue;
		}

		public void set(T value) {
			if (spec == null || spec.config == null) throw new IllegalStateException("Config is not loaded: " + path);
			spec.config.set(path, value);
		}

		public void save() {
			if (spec != null && spec.config instanceof FileConfig file) file.save();
		}

		Object coerce(Number number) {
			return number;
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> implements BooleanSupplier {
		BooleanValue(Builder builder, String name, Boolean defaultValue, Predicate<Object> validator) {
			super(builder, name, defaultValue, validator);
		}

		@Override
		public boolean getAsBoolean() {
			return get();
		}
	}

	public static class IntValue extends ConfigValue<Integer> implements IntSupplier {
		IntValue(Builder builder, String name, Integer defaultValue, Predicate<Object> validator) {
			super(builder, name, defaultValue, validator);
		}

		@Override
		public int getAsInt() {
			return get();
		}

		@Override
		Object coerce(Number number) {
			return number.longValue() == number.intValue() ? number.intValue() : number;
		}
	}

	public static class LongValue extends ConfigValue<Long> {
		LongValue(Builder builder, String name, Long defaultValue, Predicate<Object> validator) {
			super(builder, name, defaultValue, validator);
		}

		@Override
		Object coerce(Number number) {
			return number.longValue();
		}
	}

	public static class DoubleValue extends ConfigValue<Double> implements DoubleSupplier {
		DoubleValue(Builder builder, String name, Double defaultValue, Predicate<Object> validator) {
			super(builder, name, defaultValue, validator);
		}

		@Override
		public double getAsDouble() {
			return get();
		}

		@Override
		Object coerce(Number number) {
			return number.doubleValue();
		}
	}
}
