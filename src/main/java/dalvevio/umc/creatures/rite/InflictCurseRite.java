/*
 * Puts the creature curse chosen by the factory on the caster; targets are ignored. The rite
 * cancels unless every config switch is on and the caster is online. It refuses anyone already
 * cursed and shows soul-fire particles above the circle only after CreatureForms.infect succeeds.
 */
package dalvevio.umc.creatures.rite;

import dalvevio.umc.creatures.config.CreaturesConfig;
import dalvevio.umc.creatures.form.CreatureForms;
import dalvevio.umc.creatures.form.CreatureKind;

import net.favouriteless.enchanted.common.enchanted.circle_magic.rites.Rite;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/** Curses the caster with the given creature form. */
public class InflictCurseRite extends Rite {

    /**
     * The creature form to inflict, fixed for each rite by the curse field of InflictCurseFactory.
     */
    private final CreatureKind kind;

    public InflictCurseRite(BaseRiteParams baseParams, RiteParams params, CreatureKind kind) {
        super(baseParams, params);
        this.kind = kind;
    }

    @Override
    protected boolean onStart(RiteParams params) {
        if (!CreaturesConfig.active()
                || !CreaturesConfig.RITES_ENABLED.get()
                || !CreaturesConfig.PACT_RITES_ENABLED.get()
                || params.caster == null) {
            return cancel();
        }

        ServerPlayer caster = level.getServer().getPlayerList().getPlayer(params.caster);
        if (caster == null) return cancel();

        if (CreatureForms.get(caster).isCursed()) {
            caster.displayClientMessage(Component.translatable("message.umc.creatures.rite.already_cursed"), true);
            return cancel();
        }
        // A failed infect cancels without a message, unlike the already-cursed case above.
        if (!CreatureForms.infect(caster, kind)) return cancel();

        level.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5,
                50, 1.2, 0.8, 1.2, 0.05);
        return false;
    }
}
