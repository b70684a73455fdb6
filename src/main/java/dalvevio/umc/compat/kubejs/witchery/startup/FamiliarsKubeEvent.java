package dalvevio.umc.compat.kubejs.witchery.startup;

import dev.latvian.mods.kubejs.event.KubeEvent;

import dalvevio.umc.compat.kubejs.witchery.util.WitcheryIds;

import net.favouriteless.enchanted.common.enchanted.familiars.EFamiliarTypes;
import net.minecraft.resources.ResourceLocation;

/**
 * Evento de startup para declarar familiares "copia" desde un script.
 */
public class FamiliarsKubeEvent implements KubeEvent {
    // Los ids de entidad sin namespace se toman de "minecraft".
    public FamiliarDefinition create(String id, String from, String to) {
        ResourceLocation rl = WitcheryIds.owned(id);
        FamiliarDefinition definition = new FamiliarDefinition(
            rl,
            WitcheryIds.withDefault(from, "minecraft"),
            WitcheryIds.withDefault(to, "minecraft")
        );
        // Unlike curses and rites, registration is not wrapped in try/catch. The entity ids are
        // not checked here; a missing one throws only when the type is first resolved.
        EFamiliarTypes.register(rl, definition);
        return definition;
    }
}
