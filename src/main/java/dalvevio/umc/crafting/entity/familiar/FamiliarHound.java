package dalvevio.umc.crafting.entity.familiar;

import dalvevio.umc.crafting.config.CraftingConfig;
import dalvevio.umc.crafting.familiar.FamiliarBehavior;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A bound hound. Extends the vanilla wolf for its AI, loyalty, combat and animation, and adds the
 * shared familiar behaviour.
 */
public class FamiliarHound extends Wolf {

    public FamiliarHound(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
    }

    /** A hardier, faster wolf. */
    public static AttributeSupplier.Builder createHoundAttributes() {
        // These attributes are built from the plain mob attributes, not the wolf's. The 40 health
        // is only the untamed base, because taming replaces it with the configured hound value.
        return Mob.createMobAttributes()
                .add(Attributes.MOVEMENT_SPEED, 0.32)
                .add(Attributes.MAX_HEALTH, 40.0)
                .add(Attributes.ATTACK_DAMAGE, 5.0);
    }

    /** When tamed, max health is set to the configured hound value, and the hound is fully
     *  healed if taming side effects apply. */
    @Override
    public void setTame(boolean tame, boolean applyTamingSideEffects) {
        super.setTame(tame, applyTamingSideEffects);
        if (tame) {
            // This runs after super.setTame, so the configured maximum is the one that stays.
            // Without side effects only the cap changes and current health is left as it was.
            this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(CraftingConfig.HOUND.maxHealth.get());
            if (applyTamingSideEffects) this.setHealth(this.getMaxHealth());
        }
    }

    /** The familiar may be dismissed; otherwise it is handled like any tamed wolf. */
    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        // Dismissal is checked first, so a dismissing interaction never reaches the wolf's feeding
        // or sitting handling.
        if (FamiliarBehavior.tryDismiss(this, player, hand)) {
            return InteractionResult.sidedSuccess(this.level().isClientSide);
        }
        return super.mobInteract(player, hand);
    }

    @Override
    public void tick() {
        super.tick();
        // This runs after the wolf's own tick, so familiar behaviour sees the state that tick
        // left.
        FamiliarBehavior.tick(this);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // The familiar data is written after the wolf's, into the same tag.
        FamiliarBehavior.save(this, tag);
    }

    @Override
    public void die(DamageSource source) {
        super.die(source);
        // The shared death handling runs only after the wolf's own death logic.
        FamiliarBehavior.die(this);
    }

    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        // Sources the familiar is immune to are rejected before the wolf's own checks are
        // consulted.
        return FamiliarBehavior.isImmune(source) || super.isInvulnerableTo(source);
    }

    // Like the other familiars, the hound drops neither loot nor experience.
    @Override protected boolean shouldDropLoot() { return false; }
    @Override public boolean shouldDropExperience() { return false; }
}
