/*
 * Turns the wild raven into a bound familiar while keeping its model and AI. Tick, save, death and
 * damage immunity each run the inherited raven behaviour and then the matching FamiliarBehavior
 * step. Interaction instead tries dismissal first, and the familiar never drops loot or
 * experience.
 */
package dalvevio.umc.crafting.entity.familiar;

import dalvevio.umc.crafting.entity.RavenEntity;
import dalvevio.umc.crafting.familiar.FamiliarBehavior;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A bound raven. Extends the wild raven for its model and AI, and adds the shared familiar
 * behaviour.
 */
public class FamiliarRaven extends RavenEntity {

    public FamiliarRaven(EntityType<? extends FamiliarRaven> type, Level level) {
        super(type, level);
    }

    /**
     * A successful dismissal ends the interaction, so the raven's own interaction logic runs only
     * when tryDismiss returns false.
     */
    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        if (FamiliarBehavior.tryDismiss(this, player, hand)) {
            return InteractionResult.sidedSuccess(this.level().isClientSide);
        }
        return super.mobInteract(player, hand);
    }

    /**
     * Familiar upkeep runs on every tick, after the raven's own update.
     */
    @Override
    public void tick() {
        super.tick();
        FamiliarBehavior.tick(this);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        FamiliarBehavior.save(this, tag);
    }

    /**
     * The raven's own death handling runs before the familiar is told it has died.
     */
    @Override
    public void die(DamageSource source) {
        super.die(source);
        FamiliarBehavior.die(this);
    }

    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        return FamiliarBehavior.isImmune(source) || super.isInvulnerableTo(source);
    }

    /**
     * A familiar raven yields neither loot nor experience when killed.
     */
    @Override protected boolean shouldDropLoot() { return false; }
    @Override public boolean shouldDropExperience() { return false; }
}
