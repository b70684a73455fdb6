/*
 * Gives scripts a create method that makes a mob-trait builder and queues its build method for the
 * thaumaturge:mob_trait registry.
 */
package dalvevio.umc.compat.kubejs.thaumaturge.startup;

import dev.latvian.mods.rhino.util.HideFromJS;

import dalvevio.umc.compat.kubejs.thaumaturge.util.ThaumaturgeIds;

import net.neoforged.neoforge.registries.RegisterEvent;

/** Registra rasgos de entidad de Thaumaturge ({@code MobTrait}) desde KubeJS. */
public class MobTraitsKubeEvent extends StartupRegistration {
    @HideFromJS
    public MobTraitsKubeEvent(RegisterEvent event) {
        super(event, ThaumaturgeReflect.registryKey("mob_trait"));
    }

    public MobTraitBuilder create(String id) {
        MobTraitBuilder builder = new MobTraitBuilder(ThaumaturgeIds.owned(id));
        // A method reference is queued, not a finished trait, so flags and callbacks set after
        // create are still seen when the proxy is built.
        queue(builder.id(), builder::build);
        return builder;
    }
}
