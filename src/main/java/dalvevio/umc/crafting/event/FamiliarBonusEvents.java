package dalvevio.umc.crafting.event;

import dalvevio.umc.crafting.config.CraftingConfig;
import dalvevio.umc.crafting.config.SpeciesConfig;
import dalvevio.umc.crafting.familiar.FamiliarTypes;
import dalvevio.umc.crafting.util.EffectSpec;

import net.favouriteless.enchanted.api.familiars.FamiliarEntry;
import net.favouriteless.enchanted.common.enchanted.familiars.FamiliarSavedData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Periodically applies a familiar species' bonus effects to its owner.
 *
 * <p>Runs server-side on {@link PlayerTickEvent}, throttled by the configured interval. Requires the
 * familiar entry to be non-dismissed, its species enabled, and (when {@code bonusRange > 0}) the
 * familiar to be loaded within {@code bonusRange} blocks.
 */
@EventBusSubscriber(modid = "umc")
public final class FamiliarBonusEvents {

    private FamiliarBonusEvents() {}

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // Only server players are handled, so the saved familiar data and potion effects are read
        // and applied on the server alone.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!CraftingConfig.ENABLED.get() || !CraftingConfig.FAMILIARS_ENABLED.get()) return;

        // Throttle, staggering players so they don't all apply on the same tick.
        int interval = CraftingConfig.FAMILIAR_BONUS_INTERVAL.get();
        // The interval must be positive, since zero would divide by zero. With an interval of 40,
        // a player with id 7 fires at tickCount 33, 73, 113 and so on.
        if ((player.tickCount + player.getId()) % interval != 0) return;

        ServerLevel level = player.serverLevel();
        FamiliarEntry entry = FamiliarSavedData.get(level).getEntry(player.getUUID());
        if (entry == null || entry.isDismissed()) return;

        SpeciesConfig species = FamiliarTypes.all().get(entry.getType().getId());
        if (species == null || !species.enabled.get()) return;

        int range = CraftingConfig.FAMILIAR_BONUS_RANGE.get();
        if (range > 0) {
            Entity familiar = level.getEntity(entry.getUUID());
            // This compares squared distances so no square root is needed: a range of 16 compares
            // against 256. A familiar not loaded in this level also blocks the bonus.
            if (familiar == null || familiar.distanceToSqr(player) > (double) range * range) return;
        }

        // Short duration so the bonus expires quickly once the familiar leaves.
        int duration = Math.max(interval + 120, 260);
        EffectSpec.applyAll(player, species.bonusEffects.get(), duration);
    }
}
