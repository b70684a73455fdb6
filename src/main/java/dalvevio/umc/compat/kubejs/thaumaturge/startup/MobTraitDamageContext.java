/*
 * Holds what the onAttack and onHurt callbacks of MobTraitBuilder receive: the affected entity,
 * the other entity, the damage source and the incoming amount.
 */
package dalvevio.umc.compat.kubejs.thaumaturge.startup;

import dev.latvian.mods.rhino.util.HideFromJS;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.Nullable;

/** Contexto que KubeJS entrega a los callbacks de combate de un rasgo de mob. */
public class MobTraitDamageContext {
    public final LivingEntity mob;
    /**
     * Marked nullable, so callbacks must cope with there being no other entity.
     */
    @Nullable public final LivingEntity other;
    public final DamageSource source;
    /**
     * This is the damage before any change; a callback that returns a number replaces it, and any
     * other return keeps it.
     */
    public final float amount;

    @HideFromJS
    public MobTraitDamageContext(LivingEntity mob, @Nullable LivingEntity other,
                                 DamageSource source, float amount) {
        this.mob = mob;
        this.other = other;
        this.source = source;
        this.amount = amount;
    }
}
