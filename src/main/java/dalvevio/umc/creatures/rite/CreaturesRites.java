/*
 * Registers the three rite factory codecs with Enchanted's rite factory registry during common
 * setup. The work is queued with enqueueWork, which runs it on the main thread after the parallel
 * setup phase, and each call pairs a factory's ID with the codec that decodes that factory's
 * parameters from rite data.
 */
package dalvevio.umc.creatures.rite;

import dalvevio.umc.creatures.rite.factory.CureCurseFactory;
import dalvevio.umc.creatures.rite.factory.InflictCurseFactory;
import dalvevio.umc.creatures.rite.factory.SummonMinionsFactory;

import net.favouriteless.enchanted.api.circle_magic.RiteFactoryRegistry;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

/** Registers the Creatures rite factories with Enchanted. */
@EventBusSubscriber(modid = "umc", bus = EventBusSubscriber.Bus.MOD)
public final class CreaturesRites {

    /**
     * Static holder only; no instance is ever created.
     */
    private CreaturesRites() {}

    @SubscribeEvent
    public static void setup(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            RiteFactoryRegistry registry = RiteFactoryRegistry.get();
            registry.register(SummonMinionsFactory.ID, SummonMinionsFactory.CODEC);
            registry.register(InflictCurseFactory.ID, InflictCurseFactory.CODEC);
            registry.register(CureCurseFactory.ID, CureCurseFactory.CODEC);
        });
    }
}
