/*
 * Owns the six deferred registers for the umc namespace and attaches them to the mod event bus.
 * register() first triggers each holder class's static fields so every entry is queued, then hooks
 * each register so the queued entries are added when the registry events fire.
 */
package dalvevio.umc.spirit.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class SpiritRegistry {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("umc");
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("umc");
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, "umc");
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "umc");
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, "umc");
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "umc");

    private SpiritRegistry() {
    }

    public static void register(IEventBus modBus) {
        // Each empty load() runs its class's static initializers, which is what queues the
        // entries. SpiritBlocks also queues its block items into ITEMS.
        SpiritBlocks.load();
        SpiritItems.load();
        SpiritEntities.load();
        SpiritEffects.load();
        SpiritBlockEntities.load();
        SpiritAttachments.load();
        // Once attached to the bus, each register adds its queued entries when the matching
        // registry event fires.
        ITEMS.register(modBus);
        BLOCKS.register(modBus);
        ENTITY_TYPES.register(modBus);
        BLOCK_ENTITY_TYPES.register(modBus);
        MOB_EFFECTS.register(modBus);
        ATTACHMENT_TYPES.register(modBus);
    }
}
