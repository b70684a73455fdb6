package dalvevio.umc.creatures.entity;

import java.util.List;

import dalvevio.umc.creatures.config.CreaturesConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Summoning helpers: counts a player's existing servants, enforces the per-owner budget
 * ({@link dalvevio.umc.creatures.config.CreaturesConfig#SERVANTS_MAX_PER_OWNER}), and places
 * mobs in a free spot.
 */
public final class ServantSpawner {
    /**
     * Static helpers only; no instances.
     */
    private ServantSpawner() {}

    /** Live servants owned by {@code owner} within {@code radius} of them. */
    public static List<SummonableMob> owned(ServerLevel level, Player owner, double radius) {
        // The box is the owner's hitbox grown by radius on every side, so it is a cube, not a
        // sphere. Servants outside it or in unloaded chunks are not counted.
        AABB box = owner.getBoundingBox().inflate(radius);
        return level.getEntitiesOfClass(SummonableMob.class, box,
                mob -> mob.isAlive() && owner.getUUID().equals(mob.getOwnerUUID()));
    }

    /** How many more servants {@code owner} may have, per config. */
    public static int remainingSlots(ServerLevel level, Player owner) {
        int max = CreaturesConfig.SERVANTS_MAX_PER_OWNER.get();
        // Counts servants within 128 blocks of the owner.
        int current = owned(level, owner, 128.0).size();
        // Clamped at 0 when the owner already has more than the max, e.g. after the config was
        // lowered. Example: max 5 with 7 owned gives 0.
        return Math.max(0, max - current);
    }

    /**
     * Spawns one servant near {@code near}, or returns null if the type does not create a
     * {@link SummonableMob}. Falls back to {@code near} when no free spot is found. Applies
     * lifetime and ownership.
     */
    public static SummonableMob summon(ServerLevel level, EntityType<?> type, Vec3 near,
            double jitter, Player owner) {
        Entity entity = type.create(level);
        // Covers both a null from create() and a type that is not a servant mob.
        if (!(entity instanceof SummonableMob servant)) {
            return null;
        }
        Vec3 pos = findSpot(level, near, jitter, servant);
        servant.moveTo(pos.x, pos.y, pos.z, level.random.nextFloat() * 360.0f, 0.0f);
        servant.finalizeSpawn(level, level.getCurrentDifficultyAt(BlockPos.containing(pos)),
                MobSpawnType.MOB_SUMMONED, null);
        // The servant is bound before it is added to the world, so it enters already owned and
        // persistent.
        servant.bindTo(owner, CreaturesConfig.SERVANTS_LIFETIME_SECONDS.get());
        level.addFreshEntityWithPassengers(servant);
        level.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, pos.x, pos.y + servant.getBbHeight() * 0.5,
                pos.z, 14, 0.3, 0.5, 0.3, 0.03);
        return servant;
    }

    /** Spawns up to {@code count}, respecting the budget. Returns how many actually spawned. */
    public static int summonMany(ServerLevel level, EntityType<?> type, Vec3 near, double jitter,
            Player owner, int count) {
        int spawned = 0;
        int budget = remainingSlots(level, owner);
        // The budget is taken once, before the loop. A summon that returns null still uses one of
        // the budgeted attempts. Example: budget 3 and count 5 gives at most 3 tries.
        for (int i = 0; i < count && i < budget; i++) {
            if (summon(level, type, near, jitter, owner) != null) {
                spawned++;
            }
        }
        return spawned;
    }

    /** A few-attempt random search for a standable (ground) or air (fliers) position. */
    private static Vec3 findSpot(ServerLevel level, Vec3 near, double jitter, SummonableMob servant) {
        // Fliers need only two air blocks. Ground mobs also need a solid block underneath.
        boolean flier = servant instanceof GhostEntity || servant instanceof ImpEntity;
        for (int attempt = 0; attempt < 12; attempt++) {
            double x = near.x + (level.random.nextDouble() * 2.0 - 1.0) * jitter;
            double z = near.z + (level.random.nextDouble() * 2.0 - 1.0) * jitter;
            BlockPos column = BlockPos.containing(x, near.y, z);
            // Scans from 2 above to 3 below, so the highest free spot in the column wins. Fliers
            // are lifted half a block.
            for (int dy = 2; dy >= -3; dy--) {
                BlockPos candidate = column.above(dy);
                BlockState ground = level.getBlockState(candidate.below());
                if (level.getBlockState(candidate).isAir()
                        && level.getBlockState(candidate.above()).isAir()
                        && (flier || ground.isSolid())) {
                    return new Vec3(candidate.getX() + 0.5,
                            candidate.getY() + (flier ? 0.5 : 0.0), candidate.getZ() + 0.5);
                }
            }
        }
        // After 12 failed columns the mob is placed at near as is, even if that spot is blocked.
        return near;
    }
}
