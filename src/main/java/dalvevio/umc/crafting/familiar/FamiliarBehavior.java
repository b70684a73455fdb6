package dalvevio.umc.crafting.familiar;

import net.favouriteless.enchanted.api.familiars.FamiliarEntry;
import net.favouriteless.enchanted.api.familiars.FamiliarHelper;
import net.favouriteless.enchanted.common.enchanted.familiars.FamiliarSavedData;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

/**
 * Shared behavior for UMC familiars, kept out of the entity classes so they remain thin.
 */
public final class FamiliarBehavior {

    private FamiliarBehavior() {}

    /** Crouch-right-click an owned familiar to dismiss it. */
    public static boolean tryDismiss(TamableAnimal familiar, Player player, InteractionHand hand) {
        // Main hand only, because the interaction fires once per hand and would otherwise dismiss
        // twice. It returns true on both sides so they agree the click was consumed.
        if (player.isCrouching() && hand == InteractionHand.MAIN_HAND
                && player.getUUID().equals(familiar.getOwnerUUID())) {
            if (!familiar.level().isClientSide) dismiss(familiar);
            return true;
        }
        return false;
    }

    /** Discards the familiar if its owner has no matching entry in the saved data. */
    public static void tick(TamableAnimal familiar) {
        // Ownerless familiars are left alone, and the saved data is only consulted on the server.
        if (familiar.level().isClientSide || familiar.getOwnerUUID() == null) return;
        FamiliarEntry entry = FamiliarSavedData.get(familiar.level()).getEntry(familiar.getOwnerUUID());
        // Any familiar other than the one the owner's entry names is removed outright, without
        // touching the entry.
        if (entry == null || !familiar.getUUID().equals(entry.getUUID())) familiar.discard();
    }

    /** Persists the familiar&rsquo;s state into its entry&rsquo;s NBT. */
    public static void save(TamableAnimal familiar, CompoundTag tag) {
        if (familiar.level().isClientSide || familiar.getOwnerUUID() == null) return;
        FamiliarSavedData data = FamiliarSavedData.get(familiar.level());
        FamiliarEntry entry = data.getEntry(familiar.getOwnerUUID());
        if (entry != null) {
            // Marking the data dirty makes the updated NBT get written with the level's next save.
            entry.setNbt(tag);
            data.setDirty();
        }
    }

    /**
     * Instead of dying, restores the familiar to full health and dismisses it.
     */
    public static void die(TamableAnimal familiar) {
        if (familiar.level().isClientSide) return;
        // Full health is set first, so the familiar leaves through dismissal rather than death.
        familiar.setHealth(familiar.getMaxHealth());
        dismiss(familiar);
    }

    /** Dismisses the familiar, discarding it instead when it has no owner entry. */
    private static void dismiss(TamableAnimal familiar) {
        FamiliarEntry entry = familiar.getOwnerUUID() == null
                ? null : FamiliarSavedData.get(familiar.level()).getEntry(familiar.getOwnerUUID());
        // With no owner entry there is nothing to dismiss into, so the entity is simply removed.
        if (entry == null) familiar.discard();
        else FamiliarHelper.get().dismiss(familiar);
    }

    /** Whether the given damage source is one the familiar is immune to (fire, fall, drowning). */
    public static boolean isImmune(DamageSource source) {
        return source.is(DamageTypeTags.IS_FIRE)
                || source.is(DamageTypeTags.IS_FALL)
                || source.is(DamageTypeTags.IS_DROWNING);
    }
}
