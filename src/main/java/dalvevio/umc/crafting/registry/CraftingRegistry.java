/*
 * Owns the deferred registers, all under the "umc" namespace, for items, blocks, entity types,
 * armor materials and biome modifier codecs. The holder classes add entries to these registers in
 * their static initializers. register forces those initializers to run, then attaches every
 * register to the mod event bus so each one fills in when its registry event fires.
 */
package dalvevio.umc.crafting.registry;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ArmorMaterial;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class CraftingRegistry {
    /**
     * createItems and createBlocks give typed registers whose helpers return DeferredItem and
     * DeferredBlock holders.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("umc");
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("umc");
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "umc");

    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
            DeferredRegister.create(Registries.ARMOR_MATERIAL, "umc");
    public static final DeferredRegister<MapCodec<? extends BiomeModifier>> BIOME_MODIFIERS =
            DeferredRegister.create(NeoForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, "umc");

    private CraftingRegistry() {
    }

    public static void register(IEventBus modBus) {
        // Touch each holder class so its static entries are queued before the registers are attached.
        CraftingBlocks.init();
        CraftingItems.init();
        CraftingEntities.init();
        CraftingArmorMaterials.init();
        CraftingBiomeModifiers.init();

        // Attaching last matters: an entry queued after its register's event has fired is
        // rejected, and a register never attached leaves its holders unresolved.
        ITEMS.register(modBus);
        BLOCKS.register(modBus);
        ENTITY_TYPES.register(modBus);
        ARMOR_MATERIALS.register(modBus);
        BIOME_MODIFIERS.register(modBus);
    }
}
