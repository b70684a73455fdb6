/*
 * Defines the wild raven: a BirdEntity subclass bound to the raven species settings, using parrot
 * sounds throughout at a lowered pitch.
 */
package dalvevio.umc.crafting.entity;

import dalvevio.umc.crafting.config.CraftingConfig;
import dalvevio.umc.crafting.config.SpeciesConfig;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A tamable raven, configured through {@link CraftingConfig#RAVEN}. Its familiar form is
 * {@link dalvevio.umc.crafting.entity.familiar.FamiliarRaven}.
 */
public class RavenEntity extends BirdEntity {

    public RavenEntity(EntityType<? extends RavenEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Supplies CraftingConfig.RAVEN as the species settings the base class reads.
     */
    @Override
    protected SpeciesConfig species() {
        return CraftingConfig.RAVEN;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.PARROT_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.PARROT_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.PARROT_DEATH;
    }

    /**
     * Multiplies the inherited pitch by 0.55, lower than the owl's 0.7, so a base pitch of 1.0
     * gives 0.55.
     */
    @Override
    public float getVoicePitch() {
        return super.getVoicePitch() * 0.55F;
    }
}
