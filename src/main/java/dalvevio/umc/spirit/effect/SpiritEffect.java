package dalvevio.umc.spirit.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * The spirit effects. Their work is done by their attribute modifiers; an effect with a heal
 * interval also mends half a heart every {@code healInterval} ticks (halved per amplifier level),
 * 0 for none.
 */
public class SpiritEffect extends MobEffect {
    private final int healInterval;

    public SpiritEffect(MobEffectCategory category, int colour, int healInterval) {
        super(category, colour);
        this.healInterval = healInterval;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        if (healInterval <= 0) {
            return false;
        }
        int interval = healInterval >> amplifier;
        return interval <= 0 || duration % interval == 0;
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        if (entity.getHealth() < entity.getMaxHealth()) {
            entity.heal(1.0F);
        }
        return true;
    }
}
