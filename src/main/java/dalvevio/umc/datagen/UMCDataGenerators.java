/*
 * Wires up every data generator for the mod when GatherDataEvent fires. One fixed list of
 * DataModule objects is passed to each shared provider, so every provider collects its part from
 * all modules. Language files are made once per locale and gated on client output, while recipes,
 * tags, loot and datapack registry entries are gated on server output. The raw JSON collector is
 * added with true, so it runs whatever the client and server flags are. Modules add their registry
 * entries to one builder before its provider is made, and at the end each module gets its own
 * gather call to add further providers.
 */
package dalvevio.umc.datagen;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import dalvevio.umc.datagen.providers.CoreData;
import dalvevio.umc.datagen.providers.CraftingData;
import dalvevio.umc.datagen.providers.CreaturesData;
import dalvevio.umc.datagen.providers.MysticalAgricultureDataGenLangCompat;
import dalvevio.umc.datagen.providers.MysticalAgricultureDataGenModelsCompat;
import dalvevio.umc.datagen.providers.MysticalAgricultureDataGenRecipesCompat;
import dalvevio.umc.datagen.providers.SpiritData;
import dalvevio.umc.datagen.providers.UmcBlockLoot;
import dalvevio.umc.datagen.providers.UmcBlockTagsProvider;
import dalvevio.umc.datagen.providers.UmcEntityLoot;
import dalvevio.umc.datagen.providers.UmcItemTagsProvider;
import dalvevio.umc.datagen.providers.UmcJsonProvider;
import dalvevio.umc.datagen.providers.UmcLangProvider;
import dalvevio.umc.datagen.providers.UmcRecipeProvider;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/** Builds the module list and hands each *DataProvider the modules to collect. */
@EventBusSubscriber(modid = "umc", bus = EventBusSubscriber.Bus.MOD)
public final class UMCDataGenerators {
    /**
     * One language provider is added per entry, so four language files are generated.
     */
    private static final List<String> LOCALES = List.of("en_us", "es_ar", "es_mx", "es_es");

    /**
     * Shared by every provider below; adding a module here feeds all of them.
     */
    private static final List<DataModule> MODULES = List.of(
            new CoreData(),
            new CreaturesData(),
            new SpiritData(),
            new CraftingData(),
            new MysticalAgricultureDataGenLangCompat(),
            new MysticalAgricultureDataGenModelsCompat(),
            new MysticalAgricultureDataGenRecipesCompat()
    );

    private UMCDataGenerators() {
    }

    @SubscribeEvent
    public static void gather(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        boolean client = event.includeClient();
        boolean server = event.includeServer();

        // client assets
        for (String locale : LOCALES) {
            // The client flag, taken from the event's includeClient, decides whether each provider
            // runs.
            generator.addProvider(client, new UmcLangProvider(packOutput, locale, MODULES));
        }

        // server data
        generator.addProvider(server, new UmcRecipeProvider(packOutput, lookupProvider, MODULES));
        // Kept so the item tag provider can read the finished block tags through contentsGetter,
        // which is why block tags must be created first.
        UmcBlockTagsProvider blockTags = generator.addProvider(server,
                new UmcBlockTagsProvider(packOutput, lookupProvider, existingFileHelper, MODULES));
        generator.addProvider(server, new UmcItemTagsProvider(packOutput,
                lookupProvider, blockTags.contentsGetter(), existingFileHelper, MODULES));
        // No required table names are given; block and entity loot come from two sub-providers,
        // each built from the registry lookup and the module list.
        generator.addProvider(server, new LootTableProvider(packOutput, Set.of(),
                List.of(
                        new LootTableProvider.SubProviderEntry(provider -> new UmcBlockLoot(provider, MODULES), LootContextParamSets.BLOCK),
                        new LootTableProvider.SubProviderEntry(provider -> new UmcEntityLoot(MODULES), LootContextParamSets.ENTITY)
                ),
                lookupProvider));

        // registry builder: each module's contributions together, registered once under one modid
        RegistrySetBuilder builder = new RegistrySetBuilder();
        // Every module writes into the same builder before the provider captures it, and the umc
        // set limits which namespaces are written.
        MODULES.forEach(m -> m.registries(builder));
        generator.addProvider(server,
                new DatapackBuiltinEntriesProvider(packOutput, lookupProvider, builder, Set.of("umc")));

        // one collector for JSON that fits no typed provider
        generator.addProvider(true, new UmcJsonProvider(packOutput, MODULES));

        // let modules register any further providers of their own
        MODULES.forEach(m -> m.gather(event));
    }
}
