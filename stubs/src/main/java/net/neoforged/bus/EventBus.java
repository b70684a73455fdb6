// Stand-in for NeoForge's event bus: listeners are called in priority order for every event they accept.
package net.neoforged.bus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	/** A listener; {@code type} is null for lambdas whose event type is found by trying them. */
	private record Listener(EventPriority priority, Class<?> type, Consumer<Object> action, boolean receiveCanceled) {}

	private final String name;
	private final List<Listener> listeners = new ArrayList<>();

	public EventBus(String name) {
		this.name = name;
	}

	public String name() {
		return name;
	}

	public int listenerCount() {
		return listeners.size();
	}

	@Override
	public <T extends Event> void addListener(Consumer<T> listener) {
		addListener(EventPriority.NORMAL, listener);
	}

	@Override
	public <T extends Event> void addListener(EventPriority priority, Consumer<T> listener) {
		// The lambda's event type is not worked out here: post hands it every event and drops the
		// ClassCastException from its cast, while NeoForge resolves the type when the listener is
		// added.
		add(new Listener(priority, null, cast(listener), false));
	}

	@Override
	public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
		addListener(EventPriority.NORMAL, type, listener);
	}

	@Override
	public <T extends Event> void addListener(EventPriority priority, Class<T> type, Consumer<T> listener) {
		add(new Listener(priority, type, cast(listener), false));
	}

	/** Registers the {@link SubscribeEvent} methods: static ones of a class, instance ones of an object. */
	@Override
	public void register(Object target) {
		boolean isClass = target instanceof Class<?>;
		Class<?> type = isClass ? (Class<?>) target : target.getClass();
		for (Method method : type.getDeclaredMethods()) {
			SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
			if (annotation == null || Modifier.isStatic(method.getModifiers()) != isClass) continue;
			registerMethod(isClass ? null : target, method, annotation);
		}
	}

	/** Registers one {@link SubscribeEvent} method (the Launcher sorts static ones between buses). */
	public void registerMethod(Object owner, Method method, SubscribeEvent annotation) {
		method.setAccessible(true);
		add(new Listener(annotation.priority(), method.getParameterTypes()[0], event -> {
			try {
				method.invoke(owner, event);
			} catch (java.lang.reflect.InvocationTargetException e) {
				if (e.getCause() instanceof RuntimeException runtime) throw runtime;
				if (e.getCause() instanceof Error error) throw error;
				throw new IllegalStateException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}, annotation.receiveCanceled()));
	}

	@Override
	public <T extends Event> T post(T event) {
		for (Listener listener : List.copyOf(listeners)) {
			if (event instanceof ICancellableEvent cancellable && cancellable.isCanceled() && !listener.receiveCanceled()) continue;
			if (listener.type() != null) {
				if (listener.type().isInstance(event)) listener.action().accept(event);
				continue;
			}
			try {
				listener.action().accept(event);
			} catch (ClassCastException e) {
				// A lambda for another event type fails its cast before its body runs.
				StackTraceElement[] trace = e.getStackTrace();
				String top = trace.length == 0 ? "" : trace[0].getClassName();
				if (!top.equals(EventBus.class.getName()) && !top.contains("$$Lambda")) throw e;
			}
		}
		return event;
	}

	private void add(Listener listener) {
		listeners.add(listener);
		listeners.sort(Comparator.comparing(Listener::priority));
	}

	@SuppressWarnings("unchecked")
	private static Consumer<Object> cast(Consumer<?> listener) {
		return (Consumer<Object>) listener;
	}

	@Override
	public String toString() {
		return name;
	}
}
