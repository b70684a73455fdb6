/*
 * Gives scripts a create method that makes a golem-trait builder and queues its build method for
 * the thaumaturge:golem_trait registry.
 */
package dalvevio.umc.compat.kubejs.thaumaturge.startup;

import dev.latvian.mods.rhino.util.HideFromJS;

import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeIds;

import net.neoforged.neoforge.registries.RegisterEvent;

/** Registra rasgos de golem de Thaumaturge ({@code GolemTrait}) desde KubeJS. */
public class GolemTraitsKubeEvent extends StartupRegistration {
    @HideFromJS
    public GolemTraitsKubeEvent(RegisterEvent event) {
        super(event, ThaumaturgeReflect.registryKey("golem_trait"));
    }

    public GolemTraitBuilder create(String id) {
        GolemTraitBuilder builder = new GolemTraitBuilder(ThaumaturgeIds.owned(id));
        // Build runs later, at flush, not here, so settings chained onto the returned builder
        // afterwards still take effect.
        queue(builder.id(), builder::build);
        return builder;
    }
}
