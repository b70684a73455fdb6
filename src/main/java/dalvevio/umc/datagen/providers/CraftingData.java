/*
 * Feeds the Crafting component's generated data into the shared datagen pipeline. gather registers
 * the item model, blockstate and power providers. The DataModule callbacks pass lang, recipe, loot
 * and raw JSON output to helper classes, or fill the tags directly. The tags cover vanilla,
 * NeoForge common and enchanted-namespace tags for the crops, flowers, seeds and witch garments.
 * json writes one circle rite for each familiar species, then the worldgen and guide JSON.
 */
package dalvevio.umc.datagen.providers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.function.BiConsumer;
import java.util.function.Function;

import dalvevio.umc.crafting.registry.CraftingBlocks;
import dalvevio.umc.crafting.registry.CraftingItems;
import dalvevio.umc.crafting.rite.BindSpeciesFactory;
import dalvevio.umc.datagen.DataModule;
import dalvevio.umc.datagen.providers.guide.CraftingGuide;
import dalvevio.umc.datagen.providers.guide.GuideJson;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.tags.IntrinsicHolderTagsProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.data.LanguageProvider;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * Datos del componente Crafting: modelos, recetas, lang, tags, loot y ritos
 * de Enchanted.
 */
public class CraftingData implements DataModule {

    /** Tag de armaduras de Enchanted. */
    private static final TagKey<Item> ENCHANTED_ARMORS = TagKey.create(Registries.ITEM,
            ResourceLocation.fromNamespaceAndPath("enchanted", "armors"));

    /** Tag de cultivos de Enchanted. */
    private static final TagKey<Block> ENCHANTED_CROPS = TagKey.create(Registries.BLOCK,
            ResourceLocation.fromNamespaceAndPath("enchanted", "crops"));

    @Override
    public void gather(GatherDataEvent event) {
        // Stores the event's registry lookup in CraftingLoot before any provider is added.
        // blockLoot and entityLoot below both delegate to CraftingLoot.
        CraftingLoot.setLookup(event.getLookupProvider());
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        // includeClient gates the asset providers (item models and blockstates) and includeServer
        // gates the power data, so each is added only in the matching data run.
        generator.addProvider(event.includeClient(),
                new CraftingItemModels(output, event.getExistingFileHelper()));
        generator.addProvider(event.includeClient(),
                new CraftingBlockStates(output, event.getExistingFileHelper()));
        generator.addProvider(event.includeServer(),
                new CraftingPowerProviders(output, event.getLookupProvider()));
    }

    @Override
    public void addEnglish(LanguageProvider lang) {
        // The flag selects CraftingLang's Spanish strings when true and its English strings when
        // false.
        CraftingLang.add(lang, false);
    }

    @Override
    public void addSpanish(LanguageProvider lang) {
        CraftingLang.add(lang, true);
    }

    @Override
    public void recipes(RecipeOutput output) {
        CraftingRecipes.build(output);
    }

    @Override
    public void blockTags(Function<TagKey<Block>, IntrinsicHolderTagsProvider.IntrinsicTagAppender<Block>> tags) {
        // Both crops go into the vanilla crops tag and the maintains-farmland tag, and the same
        // pair goes into the enchanted crops tag below.
        tags.apply(BlockTags.CROPS)
                .add(CraftingBlocks.WORMWOOD.get(), CraftingBlocks.VERVAIN.get());
        tags.apply(BlockTags.MAINTAINS_FARMLAND)
                .add(CraftingBlocks.WORMWOOD.get(), CraftingBlocks.VERVAIN.get());
        tags.apply(BlockTags.SMALL_FLOWERS)
                .add(CraftingBlocks.MOONBLOOM.get(), CraftingBlocks.MUGWORT.get());
        tags.apply(ENCHANTED_CROPS)           // cultivos para Enchanted
                .add(CraftingBlocks.WORMWOOD.get(), CraftingBlocks.VERVAIN.get());
    }

    @Override
    public void itemTags(Function<TagKey<Item>, IntrinsicHolderTagsProvider.IntrinsicTagAppender<Item>> tags) {
        // Each garment goes into the vanilla tag for its slot, with the robe and the cloak both
        // counted as chest armour, and all four go into the enchanted armours tag.
        tags.apply(ItemTags.HEAD_ARMOR).add(CraftingItems.WITCH_HAT.get());
        tags.apply(ItemTags.CHEST_ARMOR)
                .add(CraftingItems.WITCH_ROBE.get(), CraftingItems.WITCH_CLOAK.get());
        tags.apply(ItemTags.FOOT_ARMOR).add(CraftingItems.WITCH_BOOTS.get());
        tags.apply(ENCHANTED_ARMORS)          // armaduras para Enchanted
                .add(CraftingItems.WITCH_HAT.get(), CraftingItems.WITCH_ROBE.get(),
                        CraftingItems.WITCH_CLOAK.get(), CraftingItems.WITCH_BOOTS.get());
        tags.apply(ItemTags.SMALL_FLOWERS)
                .add(CraftingItems.MOONBLOOM.get(), CraftingItems.MUGWORT.get());
        // Seeds and harvested produce use the NeoForge common tags.
        tags.apply(Tags.Items.SEEDS)
                .add(CraftingItems.WORMWOOD_SEEDS.get(), CraftingItems.VERVAIN_SEEDS.get());
        tags.apply(Tags.Items.CROPS)
                .add(CraftingItems.WORMWOOD_SPRIG.get(), CraftingItems.VERVAIN_FLOWER.get());
    }

    @Override
    public void blockLoot(UmcBlockLoot loot) {
        CraftingLoot.blocks(loot);
    }

    @Override
    public void entityLoot(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        CraftingLoot.entities(output);
    }

    @Override
    public void json(UmcJsonSink sink) {
        // Ritos de Enchanted que vinculan un familiar de cada especie.
        rite(sink, "bind_toad_familiar", "umc:toad", 5000,
                "umc:wormwood_tincture", "enchanted:whiff_of_magic", "minecraft:slime_ball");
        rite(sink, "bind_owl_familiar", "umc:owl", 5000,
                "umc:moondew", "enchanted:odour_of_purity", "minecraft:feather");
        rite(sink, "bind_raven_familiar", "umc:raven", 5000,
                "umc:vervain_tonic", "enchanted:reek_of_misfortune", "minecraft:ink_sac");
        // El sabueso cuesta más poder que el resto.
        rite(sink, "bind_hound_familiar", "minecraft:wolf", 6000,
                "umc:vervain_tonic", "umc:moondew", "enchanted:tongue_of_dog");
        // The worldgen and guide JSON go to the same sink after the four rites.
        CraftingWorldgen.json(sink);
        CraftingGuide.generate(sink);
    }

    /** Un rito de círculo de Enchanted: ingredientes, figura, poder y factoría que vincula la especie. */
    private static void rite(UmcJsonSink sink, String name, String species, int power, String... items) {
        // For bind_toad_familiar this builds "items" as three {id, count 1} objects, "shapes" from
        // the medium circle and the ritual chalk, "power" 5000, and a "factory" that names the
        // bind-species type with species umc:toad.
        JsonObject json = GuideJson.object();
        JsonArray ingredients = new JsonArray();
        // Each vararg becomes its own entry with count 1. A repeated id therefore yields two
        // entries, and passing no items yields an empty array.
        for (String item : items) {
            JsonObject ingredient = GuideJson.object();
            GuideJson.with(ingredient, "id", item);
            GuideJson.with(ingredient, "count", 1);
            ingredients.add(ingredient);
        }
        GuideJson.with(json, "items", ingredients);
        GuideJson.with(json, "shapes", GuideJson.object(
                "enchanted:medium_circle", "enchanted:ritual_chalk"));
        GuideJson.with(json, "power", power);

        JsonObject factory = GuideJson.object();
        // The factory type comes from BindSpeciesFactory.ID, so it always matches that constant
        // rather than a hand-typed string.
        GuideJson.with(factory, "type", BindSpeciesFactory.ID.toString());
        GuideJson.with(factory, "species", species);
        GuideJson.with(json, "factory", factory);

        // The output goes to the enchanted namespace at enchanted/circle_magic/rite/<name>, for
        // example enchanted/circle_magic/rite/bind_owl_familiar.
        sink.data("enchanted", "enchanted/circle_magic/rite/" + name, json);
    }
}
