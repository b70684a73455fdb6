package dalvevio.umc.spirit.infusion;

import java.util.List;

import dalvevio.umc.spirit.config.SpiritConfig;
import dalvevio.umc.spirit.registry.SpiritAttachments;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Ticking for the infusions. Only the player with an infusion <em>active</em>
 * pays its cost and gets its effect — one infusion is held at a time, switched
 * with {@link #cycle(ServerPlayer)}.
 *
 * <p>Energy drain and the leap and sight effects refresh every {@link #STEP}
 * ticks; the per-second drain from {@link SpiritConfig#DRAIN_PER_SECOND} is scaled
 * down to that interval. Climbing runs on the client every tick.
 */
@EventBusSubscriber(modid = "umc")
public final class InfusionEvents {
    /** Ticks between energy drain and effect refreshes. */
    private static final int STEP = 10;

    private InfusionEvents() {
    }

    private static boolean enabled() {
        return SpiritConfig.ENABLED.get() && SpiritConfig.INFUSIONS_ENABLED.get();
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (!enabled()) {
            return; // config gate: no climb, no sight, no leap
        }
        // The state is read from the player attachment on both client and server.
        SpiritInfusions data = player.getData(SpiritAttachments.INFUSIONS);
        if (data.active().isEmpty()) {
            return;
        }
        InfusionType type = data.active().get();

        if (player.level().isClientSide) {
            // Climbing has to drive the local player's own movement, so it's a
            // client effect. Sight stays server-side — its entity glow syncs to
            // everyone anyway.
            if (type == InfusionType.CLIMB && data.isActive(type)) {
                climb(player);
            }
            return;
        }

        ServerPlayer serverPlayer = (ServerPlayer) player;
        // This check runs every tick, not just on STEP ticks, so depletion is handled within a
        // tick.
        if (!data.isActive(type)) {
            // Ran dry or got disabled: unequip it and say so.
            serverPlayer.setData(SpiritAttachments.INFUSIONS, data.withActive(null));
            serverPlayer.displayClientMessage(Component.translatable("message.umc.infusion_depleted",
                    Component.translatable(type.translationKey())), true);
            return;
        }
        if (serverPlayer.tickCount % STEP != 0) {
            return;
        }

        // The per-second drain, split over the second's STEPs so that together they drain all of it.
        int drain = SpiritConfig.DRAIN_PER_SECOND.get(), second = serverPlayer.tickCount % 20;
        // tickCount is a multiple of STEP here, so second is 0 or 10. With drain 5, the first
        // half-second takes 5·10/20 − 0 = 2 and the second takes 5·20/20 − 5·10/20 = 3, for a
        // total of 5.
        int perStep = drain * (second + STEP) / 20 - drain * second / 20;
        if (perStep > 0) {
            // Energy reaching 0 drops the entry, so the next tick unequips the infusion.
            serverPlayer.setData(SpiritAttachments.INFUSIONS, data.withEnergy(type, Math.max(0, data.energy(type) - perStep)));
        }

        switch (type) {
            // The effect lasts 3 × STEP = 30 ticks, outliving the 10-tick refresh. The flags make
            // it ambient with no particles and no icon.
            case LEAP -> serverPlayer.addEffect(new MobEffectInstance(MobEffects.JUMP, STEP * 3,
                    SpiritConfig.LEAP_JUMP_AMPLIFIER.get(), true, false, false));
            case SIGHT -> sight(serverPlayer);
            default -> { /* climb acts on the client above */ }
        }
    }

    /** Client-side: hold against any wall you're touching and pull yourself up it. */
    private static void climb(Player player) {
        if (!player.horizontalCollision || player.isInWater() || player.isInLava() || player.getAbilities().flying) {
            return;
        }
        Vec3 motion = player.getDeltaMovement();
        // Sneaking stops you, so you can pause on the face instead of drifting off.
        double climbY = player.isShiftKeyDown() ? 0.0 : SpiritConfig.CLIMB_SPEED.get();
        player.setDeltaMovement(motion.x, climbY, motion.z);
        // Clearing the fall distance stops a climb from adding up fall damage.
        player.fallDistance = 0.0F;
    }

    /** Night vision plus a glow on nearby live entities. */
    private static void sight(ServerPlayer player) {
        // 260 ticks keeps night vision above the 200-tick mark where it starts to flicker.
        player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 260, 0, true, false, false));

        if (!SpiritConfig.SIGHT_GLOWS_ENTITIES.get()) {
            return;
        }
        double radius = SpiritConfig.SIGHT_RADIUS.get();
        // A Glowing effect on a living entity paints its outline for every client
        // that can see it. Duration just outlives the refresh rate.
        List<LivingEntity> targets = player.level().getEntitiesOfClass(
                LivingEntity.class,
                player.getBoundingBox().inflate(radius),
                e -> e != player && !(e instanceof Player) && e.distanceToSqr(player) <= radius * radius);
        for (LivingEntity target : targets) {
            // 30 ticks outlasts the 10-tick refresh, so the outline stays steady.
            target.addEffect(new MobEffectInstance(MobEffects.GLOWING, 30, 0, true, false, false));
        }
    }

    @SubscribeEvent
    public static void onFall(LivingFallEvent event) {
        if (enabled()
                && SpiritConfig.LEAP_NEGATES_FALL.get()
                && event.getEntity() instanceof Player player
                && player.getData(SpiritAttachments.INFUSIONS).isActive(InfusionType.LEAP)) {
            // Fall damage is removed only while Leap is actually running, not merely held.
            event.setDamageMultiplier(0.0F);
        }
    }

    /**
     * Cycles to the next infusion you actually have usable (enabled, with energy),
     * in declaration order, turning off after the last one. If the active one is
     * no longer usable, the first usable one is picked.
     */
    public static void cycle(ServerPlayer player) {
        if (!enabled()) {
            player.displayClientMessage(Component.translatable("message.umc.infusion_disabled"), true);
            return;
        }
        SpiritInfusions data = player.getData(SpiritAttachments.INFUSIONS);
        List<InfusionType> usable = InfusionType.all().stream()
                .filter(t -> t.enabled() && data.energy(t) > 0)
                .toList();
        InfusionType next;
        // With nothing usable, cycling always turns infusions off.
        if (usable.isEmpty()) {
            next = null; // nothing usable to equip
        } else {
            InfusionType current = data.active().orElse(null);
            if (current == null) {
                next = usable.getFirst();
            } else {
                int i = usable.indexOf(current);
                // For example, with usable [LEAP, SIGHT], LEAP moves to SIGHT and SIGHT moves to
                // off.
                next = (i >= 0 && i + 1 < usable.size()) ? usable.get(i + 1) : null; // last → off
                // The current infusion is no longer usable, so the cycle restarts from the first
                // usable one.
                if (i < 0) {
                    next = usable.getFirst();
                }
            }
        }
        player.setData(SpiritAttachments.INFUSIONS, data.withActive(next));
        if (next == null) {
            player.displayClientMessage(Component.translatable("message.umc.infusion_off"), true);
        } else {
            player.displayClientMessage(Component.translatable("message.umc.infusion_on",
                    Component.translatable(next.translationKey())), true);
        }
    }
}
