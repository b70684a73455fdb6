package dalvevio.umc.compat.kubejs.witchery.startup;

import dev.latvian.mods.kubejs.event.KubeEvent;
import dev.latvian.mods.kubejs.script.ConsoleJS;

import dalvevio.umc.compat.kubejs.witchery.util.WitcheryIds;

import net.favouriteless.enchanted.api.circle_magic.RiteFactoryRegistry;
import net.minecraft.resources.ResourceLocation;

/**
 * Evento de startup para declarar factories de rito scripted; cada una se registra en el
 * {@code RiteFactoryRegistry} de Enchanted.
 */
public class RiteFactoriesKubeEvent implements KubeEvent {
    /**
     * As with curses, a failed registration is logged to the startup console and the definition is
     * returned anyway, so the script keeps running even though the factory is unregistered.
     */
    public RiteDefinition create(String id) {
        ResourceLocation rl = WitcheryIds.owned(id);
        RiteDefinition definition = new RiteDefinition(rl);
        try {
            RiteFactoryRegistry.get().register(rl, ScriptedRiteFactory.codec(definition));
        } catch (RuntimeException ex) {
            ConsoleJS.STARTUP.error("No se pudo registrar la factory de rito " + rl, ex);
        }
        return definition;
    }
}
