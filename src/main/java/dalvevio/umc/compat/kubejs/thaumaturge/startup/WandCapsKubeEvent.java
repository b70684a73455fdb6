/*
 * Gives scripts a create method that makes a wand-cap builder and queues its build method for the
 * thaumaturge:wand_cap registry.
 */
package dalvevio.umc.compat.kubejs.thaumaturge.startup;

import dev.latvian.mods.rhino.util.HideFromJS;

import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeIds;

import net.neoforged.neoforge.registries.RegisterEvent;

/** Registra tapas de vara de Thaumaturge desde KubeJS. */
public class WandCapsKubeEvent extends StartupRegistration {
    @HideFromJS
    public WandCapsKubeEvent(RegisterEvent event) {
        super(event, ThaumaturgeReflect.registryKey("wand_cap"));
    }

    public WandCapBuilder create(String id) {
        WandCapBuilder builder = new WandCapBuilder(ThaumaturgeIds.owned(id));
        // Because build is deferred, the cost calls a script chains afterwards are applied before
        // the WandCap is built.
        queue(builder.id(), builder::build);
        return builder;
    }
}
