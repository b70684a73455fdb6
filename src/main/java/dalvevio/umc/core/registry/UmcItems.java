package dalvevio.umc.core.registry;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Registry container for this mod's utility and creative-tab items. */
public final class UmcItems {
	private UmcItems() {}

	/** Utility items that are not owned by a narrower content registry. */
	public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("umc");

	/** Icon used by the custom creative-mode tab. */
	public static final DeferredItem<Item> TAB_ICON = ITEMS.registerSimpleItem("tab_icon");

	public static void register(final IEventBus modBus) {
		// Must receive the mod event bus, or TAB_ICON never resolves.
		ITEMS.register(modBus);
	}
}
