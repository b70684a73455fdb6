/*
 * Registers the spirit journey factory's id and unit codec with Enchanted's rite factory registry
 * during common setup.
 */
package dalvevio.umc.spirit.rite;

import net.favouriteless.enchanted.api.circle_magic.RiteFactoryRegistry;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@EventBusSubscriber(modid = "umc", bus = EventBusSubscriber.Bus.MOD)
public final class SpiritRites {

	private SpiritRites() {}

	/** Registers the spirit journey rite factory with Enchanted's rite factory registry. */
	@SubscribeEvent
	public static void onCommonSetup(FMLCommonSetupEvent event) {
		// enqueueWork runs the registration on the main thread, not on the parallel setup worker.
		event.enqueueWork(() -> RiteFactoryRegistry.get()
				.register(SpiritJourneyFactory.ID, SpiritJourneyFactory.CODEC));
	}

}
