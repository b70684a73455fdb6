package dalvevio.umc.spirit.world;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Defers tasks to the end of the server tick.
 *
 * <p>{@link #next(Runnable)} queues a task instead of running it immediately.
 * {@link #onServerTick(ServerTickEvent.Post)} drains the queue at the end of every server tick.
 */
@EventBusSubscriber(modid = "umc")
public final class SpiritScheduler {

	private static final List<Runnable> QUEUE = new ArrayList<>();

	private SpiritScheduler() {}

	/** Queues a task to be executed on the next {@code ServerTickEvent.Post}. */
	public static void next(Runnable task) {
		QUEUE.add(task);
	}

	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		if (QUEUE.isEmpty())
			return;

		// The queue is copied and cleared before running, so a task that calls next() queues for
		// the following tick instead of altering the list being iterated.
		List<Runnable> pending = new ArrayList<>(QUEUE);
		QUEUE.clear();
		pending.forEach(Runnable::run);
	}

}
