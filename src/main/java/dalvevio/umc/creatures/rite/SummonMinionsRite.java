/*
 * Spawns servants of a configured entity type around the circle for the caster. The rite checks
 * the config switches, that the caster is online, and that the caster has at least one free
 * servant slot. It then asks ServantSpawner.summonMany for count entities and reports the number
 * summonMany returns, with a sound and particles.
 */
package dalvevio.umc.creatures.rite;

import dalvevio.umc.creatures.config.CreaturesConfig;
import dalvevio.umc.creatures.entity.ServantSpawner;
import dalvevio.umc.creatures.registry.CreaturesSounds;

import net.favouriteless.enchanted.common.enchanted.circle_magic.rites.Rite;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

/** Calls servants to the circle for the caster, if the caster has free servant slots. */
public class SummonMinionsRite extends Rite {

    private final EntityType<?> entity;
    private final int count;

    public SummonMinionsRite(BaseRiteParams baseParams, RiteParams params,
                             EntityType<?> entity, int count) {
        super(baseParams, params);
        this.entity = entity;
        this.count = count;
    }

    @Override
    protected boolean onStart(RiteParams params) {
        if (!CreaturesConfig.active()
                || !CreaturesConfig.RITES_ENABLED.get()
                || !CreaturesConfig.NECROMANCY_ENABLED.get()
                || params.caster == null) {
            return cancel();
        }

        ServerPlayer caster = level.getServer().getPlayerList().getPlayer(params.caster);
        if (caster == null) return cancel();

        // One free slot is enough to continue; count is not compared with the free slots here.
        if (ServantSpawner.remainingSlots(level, caster) <= 0) {
            caster.displayClientMessage(Component.translatable("message.umc.servants.limit"), true);
            return cancel();
        }

        // This is the centre of the circle block, lifted one block: pos (10, 64, -3) gives (10.5,
        // 65.5, -2.5).
        Vec3 center = Vec3.atCenterOf(pos).add(0, 1, 0);
        int spawned = ServantSpawner.summonMany(level, entity, center, 2.5, caster, count);
        // When nothing spawns, the rite cancels silently, so no sound, particles or message play.
        if (spawned == 0) return cancel();

        // A null player sends the sound to every nearby listener, the caster included.
        level.playSound(null, pos, CreaturesSounds.SUMMON.get(), SoundSource.MASTER, 1.5f, 0.8f);
        level.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, center.x, center.y, center.z,
                40, 1.2, 0.6, 1.2, 0.05);
        caster.displayClientMessage(
                Component.translatable("message.umc.creatures.rite.summoned", spawned), true);
        return false;
    }
}
