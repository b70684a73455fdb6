package dalvevio.umc.datagen;

import java.util.function.BiConsumer;
import java.util.function.Function;

import dalvevio.umc.datagen.providers.UmcBlockLoot;
import dalvevio.umc.datagen.providers.UmcJsonSink;

import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.tags.IntrinsicHolderTagsProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.common.data.LanguageProvider;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * One UMC concern described once: each module owns its translations, recipes, tags,
 * loot, datapack registries, and raw JSON across all the *DataProviders. Add an entry
 * to MODULES and its data flows in.
 */
public interface DataModule {
    /**
     * Called last, after the shared providers are added, for providers of a module's own. Every
     * method defaults to a no-op, so a module overrides only what it contributes.
     */
    default void gather(GatherDataEvent event) {
    }

    default void addEnglish(LanguageProvider lang) {
    }

    /**
     * Kept separate from addEnglish so Spanish text is supplied apart from English.
     */
    default void addSpanish(LanguageProvider lang) {
    }

    default void recipes(RecipeOutput output) {
    }

    default void blockTags(Function<TagKey<Block>, IntrinsicHolderTagsProvider.IntrinsicTagAppender<Block>> tags) {
    }

    default void itemTags(Function<TagKey<Item>, IntrinsicHolderTagsProvider.IntrinsicTagAppender<Item>> tags) {
    }

    default void blockLoot(UmcBlockLoot loot) {
    }

    default void entityLoot(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
    }

    /**
     * All modules write into one shared builder, which is registered once under the umc modid.
     */
    default void registries(RegistrySetBuilder builder) {
    }

    /**
     * For raw JSON no typed provider covers. It is collected whether or not client or server
     * output is requested.
     */
    default void json(UmcJsonSink sink) {
    }
}
