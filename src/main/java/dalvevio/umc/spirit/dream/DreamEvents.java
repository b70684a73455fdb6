/*
 * Handles a player waking on the server. After a full sleep outside the spirit dimension, onWake
 * calls scan once on the cube around the bed. It turns the catcher count and any threaded loom
 * into a nightmare chance and a good-dream chance, then rolls for a nightmare first and a good
 * dream second. A found loom sets the nightmare chance to zero and loses one thread before the
 * roll. goodDream grants an effect, experience, a reward and sometimes a deferred journey, while
 * nightmare spawns hostile Nightmare entities around the bed aimed at the sleeper.
 */
package dalvevio.umc.spirit.dream;

import dalvevio.umc.spirit.block.DreamLoomBlock;
import dalvevio.umc.spirit.config.SpiritConfig;
import dalvevio.umc.spirit.entity.Nightmare;
import dalvevio.umc.spirit.registry.SpiritBlocks;
import dalvevio.umc.spirit.registry.SpiritEffects;
import dalvevio.umc.spirit.registry.SpiritEntities;
import dalvevio.umc.spirit.registry.SpiritWorld;
import dalvevio.umc.spirit.world.SpiritScheduler;
import dalvevio.umc.spirit.world.SpiritTravel;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;

/**
 * Outcomes of sleeping. After a full night's sleep a dream is rolled: either a
 * good one (restful effect, experience and a reward, sometimes a journey into the
 * spirit world) or a nightmare. Dream catchers near the bed scale both chances; a
 * {@link SpiritBlocks#DREAM_LOOM} with thread near the bed rules out nightmares at
 * the cost of one thread.
 */
@EventBusSubscriber(modid = "umc")
public final class DreamEvents {
    private DreamEvents() {
    }

    /**
     * Everything nearby around the sleeping player: how many dream catchers (for
     * the nightmare multiplier) and the nearest loom that still has a thread (for
     * the guaranteed good dream).
     */
    private record Surroundings(int catchers, BlockPos loom) {
    }

    @SubscribeEvent
    public static void onWake(PlayerWakeUpEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        // Waking before the sleep counts as long enough gives nothing, as does either config
        // switch being off.
        if (!player.isSleepingLongEnough() || !SpiritConfig.ENABLED.get() || !SpiritConfig.DREAMS_ENABLED.get()) {
            return;
        }
        // No dreams are rolled when sleeping inside the spirit world itself.
        if (player.level().dimension() == SpiritWorld.LEVEL) {
            return;
        }

        ServerLevel level = player.serverLevel();
        // Falls back to the player's own block when no sleeping position is recorded.
        BlockPos bed = player.getSleepingPos().orElse(player.blockPosition());
        Surroundings around = scan(level, bed);
        boolean woven = around.loom() != null;
        RandomSource random = player.getRandom();

        // The base chance is multiplied once per counted catcher, so a multiplier below 1 lowers
        // it. For example, a chance of 0.1 with a multiplier of 0.5 and 2 catchers gives 0.1 ×
        // 0.25 = 0.025.
        double nightmare = woven
                ? 0.0
                : SpiritConfig.NIGHTMARE_CHANCE.get() * Math.pow(SpiritConfig.CATCHER_NIGHTMARE_MULTIPLIER.get(), around.catchers());
        // This sum can exceed 1, so it is clamped where it is rolled.
        double good = SpiritConfig.GOOD_DREAM_CHANCE.get()
                + around.catchers() * SpiritConfig.CATCHER_GOOD_DREAM_BONUS.get()
                + (woven ? SpiritConfig.LOOM_GOOD_DREAM_BONUS.get() : 0.0);

        // The thread is spent on every sleep with a found loom, whatever the roll gives.
        if (woven) {
            consumeThread(level, around.loom());
        }

        // These are two separate draws, so a good dream needs the first one to miss. With a
        // nightmare chance of 0.025 and a good chance of 0.5, the real good-dream odds are 0.975 ×
        // 0.5 = 0.4875.
        if (random.nextDouble() < nightmare) {
            nightmare(level, player, bed);
        } else if (random.nextDouble() < Math.min(1.0, good)) {
            goodDream(level, player, bed);
        }
        // Otherwise a forgettable, ordinary dream — no effect.
    }

    /** Walks the cube around the bed once, counting catchers and finding the nearest live loom. */
    private static Surroundings scan(ServerLevel level, BlockPos bed) {
        int radius = SpiritConfig.DREAM_SCAN_RADIUS.get();
        int maxCatchers = SpiritConfig.MAX_CATCHERS.get();
        int catchers = 0;
        BlockPos loom = null;
        double nearest = Double.MAX_VALUE;
        // The cube is 2r+1 blocks on each side, so a radius of 4 reads 729 blocks. Catchers beyond
        // MAX_CATCHERS are still scanned but no longer counted.
        for (BlockPos pos : BlockPos.betweenClosed(bed.offset(-radius, -radius, -radius), bed.offset(radius, radius, radius))) {
            BlockState state = level.getBlockState(pos);
            if (state.is(SpiritBlocks.DREAM_CATCHER.get())) {
                if (catchers < maxCatchers) {
                    catchers++;
                }
            } else if (SpiritConfig.LOOM_ENABLED.get() && state.is(SpiritBlocks.DREAM_LOOM.get())
                    && state.getValue(DreamLoomBlock.THREADS) > 0) {
                // Squared distance is enough for comparing, and on a tie the loom found first is
                // kept.
                double dist = pos.distSqr(bed);
                if (dist < nearest) {
                    nearest = dist;
                    // betweenClosed reuses one mutable position while iterating, so the kept loom
                    // must be copied.
                    loom = pos.immutable();
                }
            }
        }
        return new Surroundings(catchers, loom);
    }

    /** Spends one thread from the loom at {@code loom}, if it is still a loom. */
    private static void consumeThread(ServerLevel level, BlockPos loom) {
        // Re-reads the block so a loom removed since the scan is left alone, and Math.max keeps
        // the thread count from going below zero.
        BlockState state = level.getBlockState(loom);
        if (state.is(SpiritBlocks.DREAM_LOOM.get())) {
            level.setBlock(loom, state.setValue(DreamLoomBlock.THREADS, Math.max(0, state.getValue(DreamLoomBlock.THREADS) - 1)), Block.UPDATE_ALL);
        }
    }

    private static void goodDream(ServerLevel level, ServerPlayer player, BlockPos bed) {
        player.sendSystemMessage(Component.translatable("message.umc.good_dream").withStyle(ChatFormatting.AQUA));
        int duration = SpiritConfig.RESTFUL_EFFECT_SECONDS.get();
        if (duration > 0) {
            // Seconds become ticks at 20 per second.
            player.addEffect(new MobEffectInstance(SpiritEffects.RESTFUL_DREAM, duration * 20, 0));
        }
        int xp = SpiritConfig.GOOD_DREAM_XP.get();
        if (xp > 0) {
            player.giveExperiencePoints(xp);
        }
        // An empty stack means no reward, and a reward that does not fit in the inventory is
        // dropped at the player.
        ItemStack reward = DreamRewards.roll(player.getRandom());
        if (!reward.isEmpty() && !player.addItem(reward)) {
            player.drop(reward, false);
        }
        // A null player makes the chime audible to everyone nearby, the sleeper included.
        level.playSound(null, bed, SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.PLAYERS, 1.0F, 1.0F);

        // A rare deep dream that lands you in the spirit world instead.
        if (SpiritConfig.WORLD_ENABLED.get() && player.getRandom().nextDouble() < SpiritConfig.JOURNEY_CHANCE.get()) {
            // Multiplying by a long keeps a large seconds setting from overflowing int.
            long ticks = SpiritConfig.JOURNEY_SECONDS.get() * 20L;
            player.sendSystemMessage(Component.translatable("message.umc.dream_journey").withStyle(ChatFormatting.LIGHT_PURPLE));
            // Entry to the spirit world is deferred through SpiritScheduler.next instead of
            // running inside this wake event handler.
            SpiritScheduler.next(() -> SpiritTravel.enter(player, bed, ticks));
        }
    }

    private static void nightmare(ServerLevel level, ServerPlayer player, BlockPos bed) {
        player.sendSystemMessage(Component.translatable("message.umc.nightmare").withStyle(ChatFormatting.DARK_PURPLE));
        int duration = SpiritConfig.NIGHTMARE_EFFECT_SECONDS.get();
        if (duration > 0) {
            player.addEffect(new MobEffectInstance(SpiritEffects.NIGHTMARE, duration * 20, 0));
        }
        RandomSource random = player.getRandom();
        int lifetime = SpiritConfig.NIGHTMARE_LIFETIME_SECONDS.get() * 20;
        // Each of the NIGHTMARE_COUNT nightmares gets up to 12 placement attempts, and one that
        // fails all of them is skipped silently.
        for (int i = 0; i < SpiritConfig.NIGHTMARE_COUNT.get(); i++) {
            for (int attempt = 0; attempt < 12; attempt++) {
                // Offsets run from -4 to 4, and the check below rejects the 3×3 around the bed.
                // That leaves 72 of the 81 columns, all at the bed's own height with no search for
                // ground.
                int dx = random.nextInt(9) - 4;
                int dz = random.nextInt(9) - 4;
                if (Math.abs(dx) < 2 && Math.abs(dz) < 2) {
                    continue; // keep clear of the bed itself
                }
                double x = bed.getX() + dx + 0.5;
                double z = bed.getZ() + dz + 0.5;
                double y = bed.getY();
                Nightmare nightmare = SpiritEntities.NIGHTMARE.get().create(level);
                // A failed create ends this nightmare's attempts, but the loop still tries the
                // next one.
                if (nightmare == null) {
                    break;
                }
                nightmare.moveTo(x, y, z, random.nextFloat() * 360.0F, 0.0F);
                // An entity that would collide is discarded before retrying, so it never lingers
                // unadded.
                if (!level.noCollision(nightmare)) {
                    nightmare.discard();
                    continue;
                }
                // A lifetime setting of zero or less is passed as -1.
                nightmare.setLifetime(lifetime > 0 ? lifetime : -1);
                nightmare.finalizeSpawn(level, level.getCurrentDifficultyAt(bed), MobSpawnType.EVENT, null);
                nightmare.setTarget(player);
                level.addFreshEntity(nightmare);
                break;
            }
        }
        // The swoop sound plays even when no nightmare could be placed.
        level.playSound(null, bed, SoundEvents.PHANTOM_SWOOP, SoundSource.HOSTILE, 1.0F, 0.6F);
    }
}
