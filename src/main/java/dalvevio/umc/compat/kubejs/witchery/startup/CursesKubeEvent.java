package dalvevio.umc.compat.kubejs.witchery.startup;

import dev.latvian.mods.kubejs.event.KubeEvent;
import dev.latvian.mods.kubejs.script.ConsoleJS;

import dalvevio.umc.compat.kubejs.witchery.util.WitcheryIds;

import net.favouriteless.enchanted.api.curses.CurseManager;
import net.minecraft.resources.ResourceLocation;

/**
 * Evento de startup para declarar maldiciones scripted; cada una se registra en el
 * {@code CurseManager} de Enchanted.
 */
public class CursesKubeEvent implements KubeEvent {
    /**
     * A failed registration is only logged. The definition is still returned so the script's
     * builder chain keeps working, but its type is not in the CurseManager.
     */
    public CurseDefinition create(String id) {
        ResourceLocation rl = WitcheryIds.owned(id);
        CurseDefinition definition = new CurseDefinition(rl);
        try {
            CurseManager.get().register(definition.type());
        } catch (RuntimeException ex) {
            ConsoleJS.STARTUP.error("No se pudo registrar la maldicion " + rl, ex);
        }
        return definition;
    }
}
