/*
 * Defines tag keys for items and entity types under the umc namespace. Each key only names a tag;
 * which items or types belong to it comes from data-pack tag files.
 */
package dalvevio.umc.creatures.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

/** Item and entity-type tags. */
public final class CreaturesTags {

    /** Silver weapons. */
    public static final TagKey<Item> SILVER_WEAPONS =
            TagKey.create(Registries.ITEM, id("silver_weapons"));

    /** Stake items. */
    public static final TagKey<Item> STAKES =
            TagKey.create(Registries.ITEM, id("stakes"));

    /** Werewolf entity types. */
    public static final TagKey<EntityType<?>> WEREWOLVES =
            TagKey.create(Registries.ENTITY_TYPE, id("werewolves"));

    /** Vampire entity types. */
    public static final TagKey<EntityType<?>> VAMPIRES =
            TagKey.create(Registries.ENTITY_TYPE, id("vampires"));

    /** Summoned servant entity types. */
    public static final TagKey<EntityType<?>> SERVANTS =
            TagKey.create(Registries.ENTITY_TYPE, id("servants"));

    private CreaturesTags() {}

    /**
     * Turns a path such as silver_weapons into umc:silver_weapons, the id form every tag key here
     * uses.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("umc", path);
    }
}
