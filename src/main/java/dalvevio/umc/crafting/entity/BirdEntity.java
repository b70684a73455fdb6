/*
 * Base for tamable birds whose subclass supplies a species config. At construction the config sets
 * max health. Player interaction goes first to `TamingHelper` and falls back to vanilla taming
 * behaviour. Food checks and offspring are switched off, so these birds cannot be bred.
 */
package dalvevio.umc.crafting.entity;

import dalvevio.umc.crafting.config.SpeciesConfig;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A tamable bird (owl, raven): taming and max health come from its {@link #species()} config. */
public abstract class BirdEntity extends TamableAnimal {

    protected BirdEntity(EntityType<? extends BirdEntity> type, Level level) {
        super(type, level);
        // Replaces the default 16 from `createAttributes` with the species value, calling the
        // subclass's `species()` from this constructor.
        this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(species().maxHealth.get());
        // Needed because health was already set from the old maximum. With a species value of 30,
        // health would otherwise stay at 16; `setHealth` also clamps if the new maximum is lower.
        this.setHealth(this.getMaxHealth());
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Base attribute values; max health is overwritten per species in the constructor.
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 16.0)
                .add(Attributes.MOVEMENT_SPEED, 0.2)
                .add(Attributes.FLYING_SPEED, 0.4);
    }

    /** The species config: tame chance and foods, max health. */
    protected abstract SpeciesConfig species();

    @Override
    protected void registerGoals() {
        // Lower numbers win. Floating comes first, and an ordered sit blocks following. Following
        // the owner starts beyond 10 blocks, stops within 2, and outranks wandering and looking at
        // players.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new SitWhenOrderedToGoal(this));
        this.goalSelector.addGoal(2, new FollowOwnerGoal(this, 1.0, 10.0F, 2.0F));
        this.goalSelector.addGoal(3, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.goalSelector.addGoal(4, new LookAtPlayerGoal(this, Player.class, 6.0F));
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        InteractionResult result = TamingHelper.interact(this, player, hand, species());
        // Any non-PASS result from `TamingHelper` ends the interaction; only PASS reaches the
        // vanilla tamable handling.
        return result != InteractionResult.PASS ? result : super.mobInteract(player, hand);
    }

    /** Birds are tamed, not bred. */
    @Override
    public boolean isFood(ItemStack stack) {
        // Returning false keeps vanilla feeding and breeding interactions from ever triggering.
        return false;
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) {
        // No offspring is ever produced.
        return null;
    }
}
