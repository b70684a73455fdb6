/*
 * Holds the umc deferred registers for items, blocks, entity types, sounds and data attachments,
 * and wires them all to the mod event bus in one call. The content classes add their entries to
 * these registers from their static fields, so register must run once, during mod construction.
 */
package dalvevio.umc.creatures.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/** Deferred registers for the creature content. */
public final class CreaturesRegistry {

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("umc");
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("umc");
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "umc");
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(Registries.SOUND_EVENT, "umc");
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "umc");

    private CreaturesRegistry() {}

    /** Forces class-init (registering the content) and hooks up all registries. */
    public static void register(IEventBus modBus) {
        // Touching each content class runs its static initialisers, which add that class's entries
        // here before any registry event fires.
        CreaturesItems.init();
        CreaturesEntities.init();
        CreaturesSounds.init();
        CreaturesAttachments.init();

        // Attaching a register to the bus is what lets it fill the game registry when its event
        // fires; a register left off gets none of its entries registered.
        ITEMS.register(modBus);
        BLOCKS.register(modBus);
        ENTITY_TYPES.register(modBus);
        SOUND_EVENTS.register(modBus);
        ATTACHMENT_TYPES.register(modBus);
    }
}
