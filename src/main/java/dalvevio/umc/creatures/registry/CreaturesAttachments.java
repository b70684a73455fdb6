package dalvevio.umc.creatures.registry;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import dalvevio.umc.creatures.form.CreatureCurse;

import net.neoforged.neoforge.attachment.AttachmentType;

/** Data attachments for creature state. */
public final class CreaturesAttachments {

    /** Creature curse state; saved, synced and kept on death. */
    public static final Supplier<AttachmentType<CreatureCurse>> CURSE =
            CreaturesRegistry.ATTACHMENT_TYPES.register("creature_curse",
                    () -> AttachmentType.builder(() -> CreatureCurse.NONE)
                            .serialize(CreatureCurse.CODEC)
                            .sync(CreatureCurse.STREAM_CODEC)
                            .copyOnDeath()
                            .build());

    /** Hunter flag; saved and kept on death. */
    public static final Supplier<AttachmentType<Boolean>> HUNTER =
            CreaturesRegistry.ATTACHMENT_TYPES.register("hunter",
                    () -> AttachmentType.builder(() -> Boolean.FALSE)
                            .serialize(Codec.BOOL)
                            .copyOnDeath()
                            .build());

    /**
     * CURSE is synced to clients through its stream codec. HUNTER has no stream codec, so the
     * attachment system never syncs it and clients only ever see its default of false.
     */
    private CreaturesAttachments() {}

    /** Forces class-init so the registrations exist. */
    static void init() {}
}
