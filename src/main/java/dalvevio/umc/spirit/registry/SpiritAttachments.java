/*
 * Registers two data attachments in the shared attachment register. The infusion set is saved,
 * synced and copied on death. The visit record is saved and synced only.
 */
package dalvevio.umc.spirit.registry;

import java.util.function.Supplier;

import dalvevio.umc.spirit.infusion.SpiritInfusions;
import dalvevio.umc.spirit.world.SpiritVisit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.attachment.AttachmentType;

public final class SpiritAttachments {
    public static final Supplier<AttachmentType<SpiritInfusions>> INFUSIONS =
            SpiritRegistry.ATTACHMENT_TYPES.register("infusions", () -> AttachmentType.builder(() -> SpiritInfusions.EMPTY)
                    .serialize(SpiritInfusions.CODEC)
                    .sync(SpiritInfusions.STREAM_CODEC)
                    .copyOnDeath()
                    .build());

    /**
     * VISIT has no copyOnDeath, so unlike INFUSIONS it is not carried over to the respawned
     * player.
     */
    public static final Supplier<AttachmentType<SpiritVisit>> VISIT =
            SpiritRegistry.ATTACHMENT_TYPES.register("visit", () -> AttachmentType.builder(
                            () -> new SpiritVisit(Level.OVERWORLD, BlockPos.ZERO, 0.0F, -1L, -1L))
                    .serialize(SpiritVisit.CODEC)
                    .sync(SpiritVisit.STREAM_CODEC)
                    .build());

    private SpiritAttachments() {
    }

    /**
     * Calling this loads the class, so the static register calls above run before the registers
     * are attached to the bus.
     */
    public static void load() {
    }
}
