/*
 * Plugs the creatures module into the shared data generation through DataModule. Each hook
 * forwards to the module's language, recipe, loot, biome-modifier and JSON builders, and gather
 * also adds the item model provider. gather stores the registry lookup, which entityLoot later
 * joins, so gather must run first.
 */
package dalvevio.umc.datagen.providers;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;
import java.util.function.Function;

import dalvevio.umc.creatures.registry.CreaturesItems;
import dalvevio.umc.creatures.registry.CreaturesTags;
import dalvevio.umc.datagen.DataModule;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.tags.IntrinsicHolderTagsProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.common.data.LanguageProvider;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/** Data generation hooks for the creatures module. */
public class CreaturesData implements DataModule {

    /**
     * Null until gather runs, and read only by entityLoot.
     */
    private CompletableFuture<HolderLookup.Provider> lookup;

    @Override
    public void gather(GatherDataEvent event) {
        this.lookup = event.getLookupProvider();
        // The item models are generated only when the event includes client data.
        event.getGenerator().addProvider(event.includeClient(),
                new CreaturesItemModels(event.getGenerator().getPackOutput(),
                        event.getExistingFileHelper()));
    }

    @Override
    public void addEnglish(LanguageProvider lang) {
        CreaturesLang.english(lang);
    }

    @Override
    public void addSpanish(LanguageProvider lang) {
        CreaturesLang.spanish(lang);
    }

    @Override
    public void recipes(RecipeOutput out) {
        CreaturesRecipes.build(out);
    }

    @Override
    public void itemTags(
            Function<TagKey<Item>, IntrinsicHolderTagsProvider.IntrinsicTagAppender<Item>> out) {
        // Adds the silver sword to the silver-weapons tag and the wooden stake to the stakes tag.
        out.apply(CreaturesTags.SILVER_WEAPONS).add(CreaturesItems.SILVER_SWORD.get());
        out.apply(CreaturesTags.STAKES).add(CreaturesItems.WOODEN_STAKE.get());
    }

    @Override
    public void entityLoot(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> out) {
        // join waits for the lookup to complete. If gather never ran, the field is still null and
        // this call throws.
        CreaturesLoot.build(out, lookup.join());
    }

    @Override
    public void registries(RegistrySetBuilder registries) {
        // Registers the bootstrap so the spawn modifiers are built along with the registry set.
        registries.add(NeoForgeRegistries.Keys.BIOME_MODIFIERS, CreaturesBiomeModifiers::bootstrap);
    }

    @Override
    public void json(UmcJsonSink out) {
        CreaturesJson.build(out);
    }
}
