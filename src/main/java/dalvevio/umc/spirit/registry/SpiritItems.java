/*
 * Registers the mod's standalone items: two plain items, three essence items each bound to one
 * infusion type, and a spawn egg for the Nightmare entity. Block items are registered with the
 * blocks, not here.
 */
package dalvevio.umc.spirit.registry;

import dalvevio.umc.spirit.infusion.InfusionType;
import dalvevio.umc.spirit.item.InfusionEssenceItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;

public final class SpiritItems {
    /**
     * registerSimpleItem creates a plain Item with default properties under the given name.
     */
    public static final DeferredItem<Item> SPIRIT_DUST =
            SpiritRegistry.ITEMS.registerSimpleItem("spirit_dust");
    public static final DeferredItem<Item> DREAM_THREAD =
            SpiritRegistry.ITEMS.registerSimpleItem("dream_thread");

    /**
     * Each essence stacks to 16, shows uncommon rarity, and binds its InfusionEssenceItem to one
     * InfusionType.
     */
    public static final DeferredItem<InfusionEssenceItem> LEAP_ESSENCE =
            SpiritRegistry.ITEMS.register("leap_essence", () -> new InfusionEssenceItem(
                    InfusionType.LEAP,
                    new Item.Properties().stacksTo(16).rarity(Rarity.UNCOMMON)
            ));
    public static final DeferredItem<InfusionEssenceItem> CLIMB_ESSENCE =
            SpiritRegistry.ITEMS.register("climb_essence", () -> new InfusionEssenceItem(
                    InfusionType.CLIMB,
                    new Item.Properties().stacksTo(16).rarity(Rarity.UNCOMMON)
            ));
    public static final DeferredItem<InfusionEssenceItem> SIGHT_ESSENCE =
            SpiritRegistry.ITEMS.register("sight_essence", () -> new InfusionEssenceItem(
                    InfusionType.SIGHT,
                    new Item.Properties().stacksTo(16).rarity(Rarity.UNCOMMON)
            ));
    /**
     * DeferredSpawnEggItem takes the entity holder rather than the type, so the entity type need
     * not exist yet when the item is built. The two ints are the egg's base and spot colours.
     */
    public static final DeferredItem<DeferredSpawnEggItem> NIGHTMARE_SPAWN_EGG =
            SpiritRegistry.ITEMS.register("nightmare_spawn_egg", () -> new DeferredSpawnEggItem(
                    SpiritEntities.NIGHTMARE,
                    0x2A1A4A,
                    0x9D7CFF,
                    new Item.Properties()
            ));

    private SpiritItems() {
    }

    public static void load() {
    }
}
