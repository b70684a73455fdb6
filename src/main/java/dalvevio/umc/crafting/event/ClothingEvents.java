package dalvevio.umc.crafting.event;

import java.util.ArrayList;
import java.util.List;

import dalvevio.umc.crafting.config.CraftingConfig;
import dalvevio.umc.crafting.util.AltarBoost;
import dalvevio.umc.crafting.util.EffectSpec;
import dalvevio.umc.crafting.util.WitchSet;

import net.favouriteless.enchanted.api.curses.CurseInstance;
import net.favouriteless.enchanted.api.curses.CurseManager;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Drives the witch clothing's effects for wearers: per-piece and full-set potion effects, altar
 * power boosts, curse removal, reduced fall damage with the cloak, and longer beneficial potions.
 * Worn pieces are read through {@link WitchSet}.
 */
@EventBusSubscriber(modid = "umc")
public final class ClothingEvents {

    private ClothingEvents() {}

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!CraftingConfig.ENABLED.get() || !CraftingConfig.CLOTHING_ENABLED.get()) return;

        // Adding the entity id staggers players, so they do not all do their clothing work on the
        // same tick.
        int tick = player.tickCount + player.getId();
        // Each interval is used as a divisor, so it must be positive. A zero value would make the
        // modulo below throw.
        int effectInterval = CraftingConfig.CLOTHING_EFFECT_INTERVAL.get();
        int altarInterval = CraftingConfig.ALTAR_BONUS_INTERVAL.get();
        int curseInterval = CraftingConfig.CURSE_CHECK_INTERVAL.get();
        // When no task is due, the method returns before WitchSet is read.
        if (tick % effectInterval != 0 && tick % altarInterval != 0 && tick % curseInterval != 0) return;

        WitchSet set = WitchSet.of(player);
        if (set.pieces() == 0) return;

        // Several tasks can fall due on the same tick, and each one runs independently.
        if (tick % effectInterval == 0) applyEffects(player, set, effectInterval);
        if (tick % altarInterval == 0) boostAltars(player, set);
        if (tick % curseInterval == 0) shakeCurses(player, set);
    }

    /**
     * The effect duration covers at least the interval plus 120 ticks, and never less than 260. An
     * interval of 100 gives max(220, 260) = 260, and 200 gives 320.
     */
    private static void applyEffects(ServerPlayer player, WitchSet set, int interval) {
        // Reapply a little past the cadence so an effect never visibly flickers off between ticks.
        int duration = Math.max(interval + 120, 260);
        if (set.hat()) EffectSpec.applyAll(player, CraftingConfig.HAT_EFFECTS.get(), duration);
        if (set.robe()) EffectSpec.applyAll(player, CraftingConfig.ROBE_EFFECTS.get(), duration);
        if (set.cloak()) EffectSpec.applyAll(player, CraftingConfig.CLOAK_EFFECTS.get(), duration);
        if (set.boots()) EffectSpec.applyAll(player, CraftingConfig.BOOTS_EFFECTS.get(), duration);
        // Full-set effects are applied on top of the per-piece ones, not instead of them.
        if (set.complete()) EffectSpec.applyAll(player, CraftingConfig.SET_EFFECTS.get(), duration);
    }

    private static void boostAltars(ServerPlayer player, WitchSet set) {
        if (!CraftingConfig.ALTAR_BONUS_ENABLED.get()) return;
        if (set.pieces() < CraftingConfig.ALTAR_BONUS_MIN_PIECES.get()) return;

        // The power scales with the worn fraction. For example, 100 power at a fraction of 0.5
        // boosts by 50.
        double amount = CraftingConfig.ALTAR_BONUS_POWER.get() * set.fraction();
        AltarBoost.boost(player.serverLevel(), player.blockPosition(),
                CraftingConfig.ALTAR_BONUS_RADIUS.get(), amount);
    }

    private static void shakeCurses(ServerPlayer player, WitchSet set) {
        if (!CraftingConfig.CURSE_RESISTANCE_ENABLED.get()) return;
        if (set.pieces() < CraftingConfig.CURSE_MIN_PIECES.get()) return;

        ServerLevel level = player.serverLevel();
        // Iterate over a copy, since curses may be removed during the loop.
        List<CurseInstance> curses = new ArrayList<>(CurseManager.get().getCurses(player.getUUID(), level));
        // The chance is per curse per check. A base of 0.2 at a fraction of 0.5 gives 0.1, and a
        // chance of 0 never acts.
        double chance = CraftingConfig.CURSE_REMOVE_CHANCE.get() * set.fraction();

        for (CurseInstance curse : curses) {
            // Curses already removed, including by an earlier pass of this loop, are skipped.
            if (curse.isRemoved() || player.getRandom().nextDouble() >= chance) continue;
            if (curse.getStrength() > 1) {
                // A stronger curse loses one level instead of being removed.
                curse.setStrength(curse.getStrength() - 1);
            } else {
                CurseManager.get().removeCurse(curse.getCurse().type(), player.getUUID(), level);
            }
        }
    }

    /**
     * Wearing the cloak reduces fall damage by the configured fraction.
     */
    @SubscribeEvent
    public static void onFall(LivingFallEvent event) {
        if (!CraftingConfig.ENABLED.get() || !CraftingConfig.CLOTHING_ENABLED.get()) return;
        if (!CraftingConfig.CLOAK_FALL_ENABLED.get()) return;

        LivingEntity entity = event.getEntity();
        // This applies to any living entity wearing the cloak, not only players.
        if (WitchSet.of(entity).cloak()) {
            // The reduction multiplies onto any existing multiplier. A reduction of 0.3 turns 1.0
            // into 0.7, and 1.0 removes fall damage entirely.
            event.setDamageMultiplier((float) (event.getDamageMultiplier()
                    * (1.0 - CraftingConfig.CLOAK_FALL_REDUCTION.get())));
        }
    }

    /**
     * With enough pieces worn, a beneficial potion is given a longer duration as it is added, capped
     * at the configured maximum.
     */
    @SubscribeEvent
    public static void onEffectAdded(MobEffectEvent.Added event) {
        // Durations are changed only on the server.
        if (event.getEntity().level().isClientSide) return;
        if (!CraftingConfig.ENABLED.get() || !CraftingConfig.CLOTHING_ENABLED.get()) return;
        if (!CraftingConfig.POTION_BONUS_ENABLED.get()) return;

        MobEffectInstance added = event.getEffectInstance();
        // Ambient and infinite effects are left as they are.
        if (added.isAmbient() || added.isInfiniteDuration()) return;
        // Effects already longer than the cap are left alone, so the cap never shortens an effect.
        if (added.getDuration() > CraftingConfig.POTION_MAX_DURATION.get()) return;
        if (added.getEffect().value().getCategory() != MobEffectCategory.BENEFICIAL) return;

        LivingEntity entity = event.getEntity();
        WitchSet set = WitchSet.of(entity);
        if (set.pieces() < CraftingConfig.POTION_MIN_PIECES.get()) return;

        // Math.min yields a double that the cast truncates. For example, 600 ticks × 1.5 = 900,
        // which a cap of 800 limits to 800.
        int extended = (int) Math.min(CraftingConfig.POTION_MAX_DURATION.get(),
                added.getDuration() * CraftingConfig.POTION_DURATION_MULTIPLIER.get());
        // A multiplier of 1 or less, or a duration already at the cap, changes nothing.
        if (extended <= added.getDuration()) return;

        // Same effect, amplifier and flags, with the longer duration, taken over by the instance being added.
        added.update(new MobEffectInstance(added.getEffect(), extended,
                added.getAmplifier(), added.isAmbient(), added.isVisible(), added.showIcon()));
    }
}
