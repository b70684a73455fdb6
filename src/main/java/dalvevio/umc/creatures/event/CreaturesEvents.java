/*
 * Game-event hooks for creature curses on players, each one doing nothing unless
 * CreaturesConfig.active() holds. Tick, login, respawn and dimension change pass the server-side
 * player to CreatureForms to tick or refresh form state. A death clone drops or reverts the curse.
 * Direct melee hits are scaled for hunters, silver against werewolves and stakes against vampires.
 * Damage that got through may pass a curse to a player.
 */
package dalvevio.umc.creatures.event;

import dalvevio.umc.creatures.config.CreaturesConfig;
import dalvevio.umc.creatures.entity.VampireEntity;
import dalvevio.umc.creatures.entity.WerewolfEntity;
import dalvevio.umc.creatures.form.CreatureCurse;
import dalvevio.umc.creatures.form.CreatureForms;
import dalvevio.umc.creatures.form.CreatureKind;
import dalvevio.umc.creatures.registry.CreaturesTags;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

// Player form upkeep, hunter and silver/stake damage modifiers, and infection.
@EventBusSubscriber(modid = "umc")
public final class CreaturesEvents {
    private CreaturesEvents() {
    }

    @SubscribeEvent
    public static void playerTick(PlayerTickEvent.Post event) {
        // The ServerPlayer check keeps form upkeep on the server; client-side ticks are skipped.
        if (event.getEntity() instanceof ServerPlayer player && CreaturesConfig.active()) {
            CreatureForms.tick(player);
        }
    }

    @SubscribeEvent
    public static void loggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player && CreaturesConfig.active()) {
            CreatureForms.refresh(player);
        }
    }

    @SubscribeEvent
    public static void respawned(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player && CreaturesConfig.active()) {
            CreatureForms.refresh(player);
        }
    }

    @SubscribeEvent
    public static void changedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player && CreaturesConfig.active()) {
            CreatureForms.refresh(player);
        }
    }

    // On death the curse is either dropped entirely or kept, but the player always
    // respawns untransformed.
    @SubscribeEvent
    public static void clone(PlayerEvent.Clone event) {
        // Clones that are not deaths, such as leaving the End, keep the curse unchanged.
        if (!event.isWasDeath() || !CreaturesConfig.active()) return;
        Player player = event.getEntity();
        CreatureCurse curse = CreatureForms.get(player);
        if (CreaturesConfig.LOSE_CURSE_ON_DEATH.get()) {
            CreatureForms.set(player, CreatureCurse.NONE);
        } else if (curse.transformed()) {
            // The curse stays, but the player comes back reverted to normal form.
            CreatureForms.set(player, curse.withTransformed(false, false));
        }
    }

    @SubscribeEvent
    public static void incomingDamage(LivingIncomingDamageEvent event) {
        if (!CreaturesConfig.active()) return;

        // only direct hits count; projectiles and other indirect damage are skipped
        Entity attacker = event.getSource().getEntity();
        // For an arrow, getEntity is the shooter and getDirectEntity is the arrow; they differ, so
        // the hit returns here.
        if (!(attacker instanceof LivingEntity living) || event.getSource().getDirectEntity() != attacker) return;
        LivingEntity target = event.getEntity();

        if (living instanceof Player hunter && CreatureForms.isHunter(hunter)
                && CreatureForms.isHostileForm(target)) {
            // Multiplies the running amount; for example 6 damage with a multiplier of 1.5 becomes
            // 9.
            event.setAmount(event.getAmount() * CreaturesConfig.HUNTER_DAMAGE_MULTIPLIER.get().floatValue());
        }
        if (target instanceof Player hunted && CreatureForms.isHunter(hunted)
                && CreatureForms.isHostileForm(living)) {
            event.setAmount(event.getAmount()
                    * CreaturesConfig.HUNTER_DAMAGE_TAKEN_MULTIPLIER.get().floatValue());
        }

        // The weapon modifiers act on the amount already scaled above: 6 scaled to 9 by a hunter,
        // then doubled by silver, gives 18. The stake bonus is added, not multiplied.
        ItemStack weapon = living.getMainHandItem();
        if (weapon.is(CreaturesTags.SILVER_WEAPONS) && CreatureForms.isKind(target, CreatureKind.WEREWOLF)) {
            event.setAmount(event.getAmount()
                    * CreaturesConfig.WEREWOLF_SILVER_MULTIPLIER.get().floatValue());
            int seconds = CreaturesConfig.WEREWOLF_SILVER_WEAKNESS_SECONDS.get();
            if (seconds > 0) {
                // Seconds become ticks at 20 per second, so 5 s gives 100 ticks; amplifier 1 is
                // Weakness II, and 0 seconds skips the effect.
                target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, seconds * 20, 1), living);
            }
        }
        if (weapon.is(CreaturesTags.STAKES) && CreatureForms.isKind(target, CreatureKind.VAMPIRE)) {
            event.setAmount(event.getAmount() + CreaturesConfig.VAMPIRE_STAKE_BONUS_DAMAGE.get().floatValue());
            int seconds = CreaturesConfig.VAMPIRE_STAKE_SLOW_SECONDS.get();
            if (seconds > 0) {
                // Amplifier 2 is Slowness III.
                target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, seconds * 20, 2), living);
            }
        }
    }

    // Runs after damage is applied, so only hits that actually dealt damage can infect.
    @SubscribeEvent
    public static void damaged(LivingDamageEvent.Post event) {
        if (!CreaturesConfig.active() || !CreaturesConfig.INFECTION_ENABLED.get()) return;
        // getNewDamage is the amount after reductions, so a hit reduced to zero never infects.
        if (event.getNewDamage() <= 0.0F) return;
        if (!(event.getEntity() instanceof ServerPlayer victim)) return;
        if (CreaturesConfig.INFECTION_SKIP_CREATIVE.get() && victim.isCreative()) return;

        Entity attacker = event.getSource().getEntity();
        CreatureKind source = CreatureKind.NONE;
        double chance = 0;
        // Servant werewolves and vampires never spread infection.
        if (attacker instanceof WerewolfEntity wolf && !wolf.isServant()) {
            source = CreatureKind.WEREWOLF;
            chance = CreaturesConfig.INFECTION_WEREWOLF_CHANCE.get();
        } else if (attacker instanceof VampireEntity vampire && !vampire.isServant()) {
            source = CreatureKind.VAMPIRE;
            chance = CreaturesConfig.INFECTION_VAMPIRE_CHANCE.get();
        } else if (attacker instanceof Player player
                && CreaturesConfig.INFECTION_FROM_PLAYERS.get() && player != victim) {
            CreatureCurse theirs = CreatureForms.get(player);
            if (theirs.transformed()) {
                source = theirs.kind();
                // Any transformed kind other than WEREWOLF uses the vampire chance.
                chance = source == CreatureKind.WEREWOLF
                        ? CreaturesConfig.INFECTION_WEREWOLF_CHANCE.get()
                        : CreaturesConfig.INFECTION_VAMPIRE_CHANCE.get();
            }
        }
        if (source == CreatureKind.NONE) return;
        // nextDouble is in [0, 1), so with chance 0.25 a roll of 0.2 infects and 0.3 does not; 0
        // never infects and 1 or more always does.
        if (victim.getRandom().nextDouble() < chance) CreatureForms.infect(victim, source);
    }
}
