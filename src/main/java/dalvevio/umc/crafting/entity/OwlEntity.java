/*
 * Defines the wild owl: a BirdEntity subclass that points the shared bird logic at the owl's
 * species settings and gives it its own sounds and a deeper voice.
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
 * A tamable owl, configured through {@link CraftingConfig#OWL}. Its familiar form is
 * {@link dalvevio.umc.crafting.entity.familiar.FamiliarOwl}.
 */
public class OwlEntity extends BirdEntity {

    public OwlEntity(EntityType<? extends OwlEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Hands the base class the settings held in CraftingConfig.OWL, so owl tuning is read from
     * there.
     */
    @Override
    protected SpeciesConfig species() {
        return CraftingConfig.OWL;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        // Reuses the allay's ambient sound.
        return SoundEvents.ALLAY_AMBIENT_WITHOUT_ITEM;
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
     * Scales the inherited pitch by 0.7, so a base pitch of 1.0 becomes 0.7 and the owl sounds
     * lower.
     */
    @Override
    public float getVoicePitch() {
        return super.getVoicePitch() * 0.7F;
    }
}
