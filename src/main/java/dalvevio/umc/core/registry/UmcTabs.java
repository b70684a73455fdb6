package dalvevio.umc.core.registry;

import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Single creative-mode tab for the whole mod.
 *
 * Its contents are filled at runtime from every item registered under the {@code umc} namespace,
 * plus {@code kubejs} items whose class derives from an Enchanted class.
 */
public final class UmcTabs {
	private static final String KUBEJS_NAMESPACE = "kubejs";
	/**
	 * The trailing dot limits matches to this package and its subpackages.
	 */
	private static final String ENCHANTED_PACKAGE = "net.favouriteless.enchanted.";

	private UmcTabs() {}

	public static final DeferredRegister<CreativeModeTab> TABS =
			DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "umc");

	/** Catch-all tab containing all items registered by this mod. */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN = TABS.register("main",
			() -> CreativeModeTab.builder()
					.title(Component.translatable("itemGroup.umc.main"))
					.icon(() -> new ItemStack(UmcItems.TAB_ICON.get()))
					.withLabelColor(0xFFE6DCFF)
					.backgroundTexture(ResourceLocation.fromNamespaceAndPath("umc",
							"textures/gui/container/creative_inventory/tab_space_cat.png"))
					.displayItems((parameters, output) -> BuiltInRegistries.ITEM.entrySet().stream()
							.filter(entry -> entry.getKey().location().getNamespace().equals("umc")
									|| isScriptedWitcheryItem(entry.getKey().location().getNamespace(), entry.getValue()))
							.map(Map.Entry::getValue)
							.filter(item -> item != UmcItems.TAB_ICON.get())
							.forEach(output::accept))
					.build());

	/** True for KubeJS-registered items whose class hierarchy includes an Enchanted class. */
	private static boolean isScriptedWitcheryItem(final String namespace, final Item item) {
		// Items from other namespaces are never included, even if they extend an Enchanted class.
		if (!namespace.equals(KUBEJS_NAMESPACE)) return false;
		// Walks superclasses up to Object. Interfaces are not checked.
		for (Class<?> type = item.getClass(); type != null; type = type.getSuperclass()) {
			if (type.getName().startsWith(ENCHANTED_PACKAGE)) return true;
		}
		return false;
	}

	public static void register(final IEventBus modBus) {
		TABS.register(modBus);
	}
}
