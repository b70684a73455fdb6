// Stand-in for KubeJS's event handler: script listeners (here Java consumers) called in order when the event is posted.
package dev.latvian.mods.kubejs.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import dev.latvian.mods.kubejs.script.ScriptType;

public class EventHandler {
	public final EventGroup group;
	public final String name;
	public final ScriptType scriptType;
	public final Supplier<Class<? extends KubeEvent>> eventType;
	private final List<Consumer<KubeEvent>> listeners = new ArrayList<>();

	public EventHandler(EventGroup group, String name, ScriptType scriptType, Supplier<Class<? extends KubeEvent>> eventType) {
		this.group = group;
		this.name = name;
		this.scriptType = scriptType;
		this.eventType = eventType;
	}

	/** What a script's {@code Group.name(event => ...)} does. */
	@SuppressWarnings("unchecked")
	public <E extends KubeEvent> void listen(Consumer<E> listener) {
		listeners.add(event -> listener.accept((E) event));
	}

	/** Forgets the listeners, as a script reload does. */
	public void clear() {
		listeners.clear();
	}

	public boolean hasListeners() {
		return !listeners.isEmpty();
	}

	/** Calls each listener with the event; an exception thrown by a listener reaches the poster. */
	public void post(ScriptType type, KubeEvent event) {
		for (Consumer<KubeEvent> listener : List.copyOf(listeners)) listener.accept(event);
	}

	public void post(KubeEvent event) {
		post(scriptType, event);
	}

	@Override
	public String toString() {
		return group.name + "." + name;
	}
}
