/*
 * Gives scripts a create method that makes a wand-rod builder and queues its build method for the
 * thaumaturge:wand_rod registry.
 */
package dalvevio.umc.compat.kubejs.thaumaturge.startup;

import dev.latvian.mods.rhino.util.HideFromJS;

import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeIds;

import net.neoforged.neoforge.registries.RegisterEvent;

/** Registra varas de Thaumaturge desde KubeJS. */
public class WandRodsKubeEvent extends StartupRegistration {
    @HideFromJS
    public WandRodsKubeEvent(RegisterEvent event) {
        super(event, ThaumaturgeReflect.registryKey("wand_rod"));
    }

    public WandRodBuilder create(String id) {
        WandRodBuilder builder = new WandRodBuilder(ThaumaturgeIds.owned(id));
        // The queued supplier is the builder's build method, so the onUpdate callback and flags
        // chained later are included.
        queue(builder.id(), builder::build);
        return builder;
    }
}
