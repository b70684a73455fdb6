// Stand-in for KubeJS's event group: a named set of handlers that scripts listen on (e.g. ThaumaturgeEvents.research).
package dev.latvian.mods.kubejs.event;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import dev.latvian.mods.kubejs.script.ScriptType;

public class EventGroup {
	public final String name;
	private final Map<String, EventHandler> handlers = new LinkedHashMap<>();

	private EventGroup(String name) {
		this.name = name;
	}

	public static EventGroup of(String name) {
		return new EventGroup(name);
	}

	public EventHandler add(String name, ScriptType scriptType, Supplier<Class<? extends KubeEvent>> eventType) {
		EventHandler handler = new EventHandler(this, name, scriptType, eventType);
		handlers.put(name, handler);
		return handler;
	}

	public EventHandler startup(String name, Supplier<Class<? extends KubeEvent>> eventType) {
		return add(name, ScriptType.STARTUP, eventType);
	}

	public EventHandler server(String name, Supplier<Class<? extends KubeEvent>> eventType) {
		return add(name, ScriptType.SERVER, eventType);
	}

	public EventHandler client(String name, Supplier<Class<? extends KubeEvent>> eventType) {
		return add(name, ScriptType.CLIENT, eventType);
	}

	public Map<String, EventHandler> getHandlers() {
		return handlers;
	}
}
