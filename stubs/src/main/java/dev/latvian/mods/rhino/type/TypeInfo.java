// Stand-in for Rhino's TypeInfo: the Java types a script value may be given as (documentation only).
package dev.latvian.mods.rhino.type;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public record TypeInfo(List<Class<?>> types) {
	public static final TypeInfo NONE = new TypeInfo(List.of());
	public static final TypeInfo STRING = of(String.class);
	public static final TypeInfo NUMBER = of(Number.class);
	public static final TypeInfo RAW_MAP = of(Map.class);

	public static TypeInfo of(Class<?> type) {
		return new TypeInfo(List.of(type));
	}

	public TypeInfo or(TypeInfo other) {
		List<Class<?>> all = new ArrayList<>(types);
		all.addAll(other.types);
		return new TypeInfo(List.copyOf(all));
	}
}
