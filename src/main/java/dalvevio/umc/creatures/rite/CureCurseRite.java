/*
 * Cures a transformation curse when the rite starts: it picks a patient, asks CreatureForms to
 * cure them, and shows particles above the circle. If any of the four config switches is off, the
 * rite cancels before any player lookup.
 */
package dalvevio.umc.creatures.rite;

import dalvevio.umc.creatures.config.CreaturesConfig;
import dalvevio.umc.creatures.form.CreatureForms;

import net.favouriteless.enchanted.common.enchanted.circle_magic.rites.Rite;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/** Ends a transformation curse on the target, or on the caster when there is no target. */
public class CureCurseRite extends Rite {

    public CureCurseRite(BaseRiteParams baseParams, RiteParams params) {
        super(baseParams, params);
    }

    @Override
    protected boolean onStart(RiteParams params) {
        if (!CreaturesConfig.active()
                || !CreaturesConfig.RITES_ENABLED.get()
                || !CreaturesConfig.CURE_ENABLED.get()
                || !CreaturesConfig.CURE_RITE_ENABLED.get()) {
            return cancel();
        }
        // The patient falls back to the caster in two cases: when no target is set, and when the
        // target UUID names no online player. For example, an offline target with an online caster
        // cures the caster.
        ServerPlayer caster = params.caster == null
                ? null : level.getServer().getPlayerList().getPlayer(params.caster);
        ServerPlayer patient = params.target == null
                ? caster : level.getServer().getPlayerList().getPlayer(params.target);
        if (patient == null) patient = caster;
        if (patient == null) return cancel();

        // A false result is reported to the caster as not cursed, and the rite is cancelled; with
        // no online caster the cancel is silent.
        if (!CreatureForms.cure(patient)) {
            if (caster != null) {
                caster.displayClientMessage(Component.translatable("message.umc.creatures.rite.not_cursed"), true);
            }
            return cancel();
        }

        level.sendParticles(ParticleTypes.END_ROD, pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5,
                60, 1.2, 1.0, 1.2, 0.06);
        // This is a reference comparison, so self-cures get no chat message.
        if (caster != null && patient != caster) {
            caster.displayClientMessage(Component.translatable(
                    "message.umc.creatures.rite.cured_other", patient.getDisplayName()), true);
        }
        return false;
    }
}
