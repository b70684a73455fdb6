/*
 * Supplies the generated data for the spirit module through the DataModule callbacks. gather
 * registers the client-side block-state and item-model providers. Each other override is handed
 * one target, such as a language provider, recipe output, tag appenders, loot sinks, a registry
 * set builder or a JSON sink, and fills it with this module's entries. Recipes go through the
 * shaped and finish helpers, so each one gets the same category and an inventory unlock criterion.
 * Some entries refer to enchanted-namespace items, either looked up by id in the item registry or
 * written as plain id strings into the rite JSON. Translation keys here must match the keys the
 * game code formats, including the count and order of their %s arguments.
 */
package dalvevio.umc.datagen.providers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.function.BiConsumer;
import java.util.function.Function;

import dalvevio.umc.datagen.DataModule;
import dalvevio.umc.spirit.registry.SpiritBlocks;
import dalvevio.umc.spirit.registry.SpiritItems;
import dalvevio.umc.spirit.registry.SpiritWorld;
import dalvevio.umc.spirit.rite.SpiritJourneyFactory;

import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.tags.IntrinsicHolderTagsProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.neoforged.neoforge.common.data.LanguageProvider;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/** Data for the spirit module: models, translations, recipes, tags, loot, the Enchanted Circle Magic
 *  rite, and the spirit world's worldgen. */
public class SpiritData implements DataModule {

    /**
     * Only the two model providers are added here. Both are gated on includeClient, so a run that
     * asks for server data alone skips them. Both read the same pack output and existing-file
     * helper from the event.
     */
    @Override
    public void gather(GatherDataEvent event) {
        event.getGenerator().addProvider(event.includeClient(),
                new SpiritBlockStates(event.getGenerator().getPackOutput(), event.getExistingFileHelper()));
        event.getGenerator().addProvider(event.includeClient(),
                new SpiritItemModels(event.getGenerator().getPackOutput(), event.getExistingFileHelper()));
    }

    /**
     * Each add call registers one key, and NeoForge's LanguageProvider rejects a key added twice,
     * so a new entry needs a key not already used in this method. Blocks are named through the
     * block only, because a block item takes its block's description id and so shares the name.
     */
    @Override
    public void addEnglish(LanguageProvider lang) {
        lang.add(SpiritBlocks.SPIRIT_STONE.get(), "Spirit Stone");
        lang.add(SpiritBlocks.SPIRIT_SOIL.get(), "Spirit Soil");
        lang.add(SpiritBlocks.SPIRIT_LOG.get(), "Spirit Log");
        lang.add(SpiritBlocks.SPIRIT_LEAVES.get(), "Spirit Leaves");
        lang.add(SpiritBlocks.SPIRIT_PLANKS.get(), "Spirit Planks");
        lang.add(SpiritBlocks.SPIRIT_BLOOM.get(), "Spirit Bloom");
        lang.add(SpiritBlocks.SPIRIT_GRASS.get(), "Spirit Grass");
        lang.add(SpiritBlocks.SPIRIT_PORTAL.get(), "Spirit Portal");
        lang.add(SpiritBlocks.DREAM_CATCHER.get(), "Dream Catcher");
        lang.add(SpiritBlocks.DREAM_LOOM.get(), "Dream Loom");
        lang.add(SpiritBlocks.COVEN_ALTAR.get(), "Coven Altar");

        lang.add(SpiritItems.SPIRIT_DUST.get(), "Spirit Dust");
        lang.add(SpiritItems.DREAM_THREAD.get(), "Dream Thread");
        lang.add(SpiritItems.LEAP_ESSENCE.get(), "Essence of Leaping");
        lang.add(SpiritItems.CLIMB_ESSENCE.get(), "Essence of Clinging");
        lang.add(SpiritItems.SIGHT_ESSENCE.get(), "Essence of Sight");
        lang.add(SpiritItems.NIGHTMARE_SPAWN_EGG.get(), "Nightmare Spawn Egg");

        // Raw keys follow the type.namespace.name layout. The entity and the effect both read
        // Nightmare, but they are separate keys, so both entries are needed.
        lang.add("entity.umc.nightmare", "Nightmare");
        lang.add("effect.umc.nightmare", "Nightmare");
        lang.add("effect.umc.restful_dream", "Restful Dream");
        lang.add("effect.umc.coven_bond", "Coven Bond");
        lang.add("infusion.umc.leap", "Spirit Leap");
        lang.add("infusion.umc.climb", "Wall Walking");
        lang.add("infusion.umc.sight", "Spirit Sight");
        // The category key titles the group that holds this module's key bindings; the two key.umc
        // entries are the binding names listed under it.
        lang.add("key.categories.umc_spirit", "Ultimate Mod Compats: Spirit");
        lang.add("key.umc.cycle_infusion", "Cycle Infusion");
        lang.add("key.umc.spirit_return", "Return From the Spirit World");
        // Each %s is filled in argument order by the code that formats the key, so the number of
        // placeholders must match the arguments passed; an argument of 12 gives Spirit world: 12
        // s.
        lang.add("hud.umc.spirit_time", "Spirit world: %s s");
        // The single argument is a number of seconds, in the same unit as the HUD text above.
        lang.add("tooltip.umc.essence", "Grants %s seconds of infusion energy");

        // The dust amount is an argument, not fixed text, so the number shown follows whatever the
        // caller passes.
        lang.add("message.umc.portal_needs_dust", "The portal needs %s spirit dust to open");
        lang.add("message.umc.portal_inert", "The portal is dormant. Feed it spirit dust");
        lang.add("message.umc.loom_full", "The loom already holds all the threads it can");
        // Two arguments, read as woven and limit: passing 3 and 8 gives Dream threads woven: 3/8.
        lang.add("message.umc.loom_threads", "Dream threads woven: %s/%s");

        lang.add("message.umc.infusion_disabled", "Infusions are disabled");
        // These infusion messages take at most one argument. The Spanish versions keep the same
        // count, so either language formats from the same call.
        lang.add("message.umc.infusion_full", "Your %s energy is already full");
        lang.add("message.umc.infusion_gained", "You absorb energy: %s");
        lang.add("message.umc.infusion_depleted", "%s has run dry");
        lang.add("message.umc.infusion_on", "Infusion active: %s");
        lang.add("message.umc.infusion_off", "No infusion active");

        lang.add("message.umc.entered_spirit_world", "The veil parts and you step into the spirit world");
        lang.add("message.umc.left_spirit_world", "You return to the world of the living");
        lang.add("message.umc.spirit_world_missing", "The spirit world does not answer");
        // Takes the remaining seconds as its one argument, matching the unit of the HUD key.
        lang.add("message.umc.returning", "Returning in %s s");
        lang.add("message.umc.not_in_spirit_world", "You are not in the spirit world");
        lang.add("message.umc.return_cancelled", "Return cancelled");

        // These dream outcome messages take no arguments, unlike most messages around them.
        lang.add("message.umc.good_dream", "You wake up from a lovely dream");
        lang.add("message.umc.dream_journey", "Your dream carries you beyond the veil...");
        lang.add("message.umc.nightmare", "You wake drenched in cold sweat. Something followed you out of the dream");

        lang.add("message.umc.coven.disabled", "Covens are disabled");
        // Two numbers, the lower and then the upper name length, in the order the sentence reads.
        lang.add("message.umc.coven.bad_name", "A coven name needs between %s and %s characters");
        lang.add("message.umc.coven.already_member", "You already belong to a coven");
        lang.add("message.umc.coven.name_taken", "A coven called %s already exists");
        lang.add("message.umc.coven.created", "You have founded the coven %s");
        lang.add("message.umc.coven.not_member", "You do not belong to a coven");
        lang.add("message.umc.coven.not_leader", "Only the coven leader can do that");
        lang.add("message.umc.coven.target_member", "%s is already in your coven");
        lang.add("message.umc.coven.target_busy", "%s already belongs to a coven");
        lang.add("message.umc.coven.invited", "You invited %s");
        // The command in this text is plain text, so renaming the command means editing this
        // string and its Spanish counterpart.
        lang.add("message.umc.coven.invite_received", "You were invited to the coven %s by %s. Use /umc coven join or visit its altar");
        lang.add("message.umc.coven.unknown", "There is no coven called %s");
        lang.add("message.umc.coven.not_invited", "You were not invited to %s");
        lang.add("message.umc.coven.full", "The coven %s is full");
        lang.add("message.umc.coven.joined", "%s joined the coven %s");
        lang.add("message.umc.coven.left", "You left the coven %s");
        lang.add("message.umc.coven.member_left", "%s left the coven");
        lang.add("message.umc.coven.target_not_member", "%s is not in your coven");
        lang.add("message.umc.coven.kicked", "You were expelled from the coven %s");
        lang.add("message.umc.coven.member_kicked", "%s was expelled from the coven");
        lang.add("message.umc.coven.disbanded", "The coven %s has been disbanded");
        // Three arguments: the coven name, then two counts. For example, 2 and 5 give Coven X
        // (2/5).
        lang.add("message.umc.coven.info_title", "Coven %s (%s/%s)");
        lang.add("message.umc.coven.info_members", "Members: %s");
        lang.add("message.umc.coven.altar_bound", "This altar now belongs to the coven %s");
        lang.add("message.umc.coven.default_name", "Coven of %s");
        // Takes a count, then an item, so 1 and an item name read as 1 x item.
        lang.add("message.umc.coven.needs_item", "Founding a coven requires %s x %s");
    }

    /**
     * Mirrors addEnglish key for key. A key left out here shows the English text in game, because
     * the client loads en_us before overlaying the selected language.
     */
    @Override
    public void addSpanish(LanguageProvider lang) {
        lang.add(SpiritBlocks.SPIRIT_STONE.get(), "Piedra espiritual");
        lang.add(SpiritBlocks.SPIRIT_SOIL.get(), "Tierra espiritual");
        lang.add(SpiritBlocks.SPIRIT_LOG.get(), "Tronco espiritual");
        lang.add(SpiritBlocks.SPIRIT_LEAVES.get(), "Hojas espirituales");
        lang.add(SpiritBlocks.SPIRIT_PLANKS.get(), "Tablones espirituales");
        lang.add(SpiritBlocks.SPIRIT_BLOOM.get(), "Flor espiritual");
        lang.add(SpiritBlocks.SPIRIT_GRASS.get(), "Hierba espiritual");
        lang.add(SpiritBlocks.SPIRIT_PORTAL.get(), "Portal espiritual");
        lang.add(SpiritBlocks.DREAM_CATCHER.get(), "Atrapasueños");
        lang.add(SpiritBlocks.DREAM_LOOM.get(), "Telar de sueños");
        lang.add(SpiritBlocks.COVEN_ALTAR.get(), "Altar de aquelarre");

        lang.add(SpiritItems.SPIRIT_DUST.get(), "Polvo espiritual");
        lang.add(SpiritItems.DREAM_THREAD.get(), "Hilo de sueños");
        lang.add(SpiritItems.LEAP_ESSENCE.get(), "Esencia de salto");
        lang.add(SpiritItems.CLIMB_ESSENCE.get(), "Esencia de adherencia");
        lang.add(SpiritItems.SIGHT_ESSENCE.get(), "Esencia de visión");
        lang.add(SpiritItems.NIGHTMARE_SPAWN_EGG.get(), "Huevo generador de Pesadilla");

        lang.add("entity.umc.nightmare", "Pesadilla");
        lang.add("effect.umc.nightmare", "Pesadilla");
        lang.add("effect.umc.restful_dream", "Sueño reparador");
        lang.add("effect.umc.coven_bond", "Vínculo de aquelarre");
        lang.add("infusion.umc.leap", "Salto espiritual");
        lang.add("infusion.umc.climb", "Caminar por paredes");
        lang.add("infusion.umc.sight", "Visión espiritual");
        lang.add("key.categories.umc_spirit", "Ultimate Mod Compats: Espíritu");
        lang.add("key.umc.cycle_infusion", "Cambiar infusión");
        lang.add("key.umc.spirit_return", "Volver del mundo espiritual");
        lang.add("hud.umc.spirit_time", "Mundo espiritual: %s s");
        lang.add("tooltip.umc.essence", "Otorga %s segundos de energía de infusión");

        lang.add("message.umc.portal_needs_dust", "El portal necesita %s de polvo espiritual para abrirse");
        lang.add("message.umc.portal_inert", "El portal está dormido. Aliméntalo con polvo espiritual");
        lang.add("message.umc.loom_full", "El telar ya tiene todos los hilos que puede sostener");
        lang.add("message.umc.loom_threads", "Hilos de sueño tejidos: %s/%s");

        lang.add("message.umc.infusion_disabled", "Las infusiones están desactivadas");
        lang.add("message.umc.infusion_full", "Tu energía de %s ya está llena");
        lang.add("message.umc.infusion_gained", "Absorbes energía: %s");
        lang.add("message.umc.infusion_depleted", "%s se ha agotado");
        lang.add("message.umc.infusion_on", "Infusión activa: %s");
        lang.add("message.umc.infusion_off", "Ninguna infusión activa");

        lang.add("message.umc.entered_spirit_world", "El velo se abre y entras en el mundo espiritual");
        lang.add("message.umc.left_spirit_world", "Regresas al mundo de los vivos");
        lang.add("message.umc.spirit_world_missing", "El mundo espiritual no responde");
        lang.add("message.umc.returning", "Volviendo en %s s");
        lang.add("message.umc.not_in_spirit_world", "No estás en el mundo espiritual");
        lang.add("message.umc.return_cancelled", "Regreso cancelado");

        lang.add("message.umc.good_dream", "Despiertas de un sueño maravilloso");
        lang.add("message.umc.dream_journey", "Tu sueño te lleva más allá del velo...");
        lang.add("message.umc.nightmare", "Despiertas empapado en sudor frío. Algo te siguió fuera del sueño");

        // Argument counts below match the English entries one for one; only invite_received needs
        // explicit positions.
        lang.add("message.umc.coven.disabled", "Los aquelarres están desactivados");
        lang.add("message.umc.coven.bad_name", "El nombre de un aquelarre debe tener entre %s y %s caracteres");
        lang.add("message.umc.coven.already_member", "Ya perteneces a un aquelarre");
        lang.add("message.umc.coven.name_taken", "Ya existe un aquelarre llamado %s");
        lang.add("message.umc.coven.created", "Has fundado el aquelarre %s");
        lang.add("message.umc.coven.not_member", "No perteneces a ningún aquelarre");
        lang.add("message.umc.coven.not_leader", "Solo la líder o el líder del aquelarre puede hacer eso");
        lang.add("message.umc.coven.target_member", "%s ya está en tu aquelarre");
        lang.add("message.umc.coven.target_busy", "%s ya pertenece a un aquelarre");
        lang.add("message.umc.coven.invited", "Has invitado a %s");
        // Same argument order as the English text: coven first, inviter second.
        lang.add("message.umc.coven.invite_received", "%2$s te ha invitado al aquelarre %1$s. Usa /umc coven join o visita su altar");
        lang.add("message.umc.coven.unknown", "No existe ningún aquelarre llamado %s");
        lang.add("message.umc.coven.not_invited", "No has sido invitado a %s");
        lang.add("message.umc.coven.full", "El aquelarre %s está lleno");
        // Keeps the English order, player then coven, so plain %s works without positions.
        lang.add("message.umc.coven.joined", "%s se ha unido al aquelarre %s");
        lang.add("message.umc.coven.left", "Has abandonado el aquelarre %s");
        lang.add("message.umc.coven.member_left", "%s ha abandonado el aquelarre");
        lang.add("message.umc.coven.target_not_member", "%s no está en tu aquelarre");
        lang.add("message.umc.coven.kicked", "Has sido expulsado del aquelarre %s");
        lang.add("message.umc.coven.member_kicked", "%s ha sido expulsado del aquelarre");
        lang.add("message.umc.coven.disbanded", "El aquelarre %s ha sido disuelto");
        // The same three arguments as the English info title, in the same order.
        lang.add("message.umc.coven.info_title", "Aquelarre %s (%s/%s)");
        lang.add("message.umc.coven.info_members", "Miembros: %s");
        lang.add("message.umc.coven.altar_bound", "Este altar ahora pertenece al aquelarre %s");
        lang.add("message.umc.coven.default_name", "Aquelarre de %s");
        lang.add("message.umc.coven.needs_item", "Fundar un aquelarre requiere %s x %s");
    }

    // -- Recipes ----------------------------------------------------------------------------------

    private static ResourceLocation enchanted(String path) {
        // Builds an id in the enchanted namespace, so callers pass only the path, such as
        // attuned_stone.
        return ResourceLocation.fromNamespaceAndPath("enchanted", path);
    }

    private static Item enchantedItem(String path) {
        // The item registry is read each time this runs, so the item must already be registered
        // when recipes are generated. The spirit dust recipe calls this twice, once for the
        // ingredient and once for the unlock trigger.
        return BuiltInRegistries.ITEM.get(enchanted(path));
    }

    private static ShapedRecipeBuilder shaped(ItemLike result, int count) {
        // Every recipe here lands in the MISC recipe-book category; count is the stack size that
        // one craft yields.
        return ShapedRecipeBuilder.shaped(RecipeCategory.MISC, result, count);
    }

    private static void finish(ShapedRecipeBuilder builder, ItemLike trigger, RecipeOutput output) {
        // The unlock criterion is the only one each recipe gets, and vanilla's builder refuses to
        // save a recipe with none. save without an explicit id names the recipe after its result
        // item, so two recipes with the same result in this class would clash.
        builder.unlockedBy("has_ingredient", InventoryChangeTrigger.TriggerInstance.hasItems(trigger)).save(output);
    }

    /**
     * Costs traced through the patterns: one spirit of otherwhere, two amethyst shards and two
     * glowstone dust give 4 dust, and one dust plus two string give 2 threads. A dream loom's
     * three threads therefore take two thread crafts, which is 2 dust and 4 string. The one-cell
     * planks pattern fits in any grid slot.
     */
    @Override
    public void recipes(RecipeOutput output) {
        // Planks from log.
        finish(shaped(SpiritBlocks.SPIRIT_PLANKS.get(), 4)
                .pattern("L")
                .define('L', SpiritBlocks.SPIRIT_LOG.get()),
                SpiritBlocks.SPIRIT_LOG.get(), output);

        // Spirit dust from the spirit of otherwhere.
        finish(shaped(SpiritItems.SPIRIT_DUST.get(), 4)
                .pattern(" A ")
                .pattern("GSG")
                .pattern(" A ")
                .define('A', Items.AMETHYST_SHARD)
                .define('G', Items.GLOWSTONE_DUST)
                .define('S', enchantedItem("spirit_of_otherwhere")),
                enchantedItem("spirit_of_otherwhere"), output);

        // Two dream threads per craft.
        finish(shaped(SpiritItems.DREAM_THREAD.get(), 2)
                .pattern("SDS")
                .define('S', Items.STRING)
                .define('D', SpiritItems.SPIRIT_DUST.get()),
                SpiritItems.SPIRIT_DUST.get(), output);

        // Spaces in a pattern are slots that must stay empty. This recipe uses a stick, two
        // string, one thread and two feathers, with the bottom middle slot left empty.
        finish(shaped(SpiritBlocks.DREAM_CATCHER.get(), 1)
                .pattern(" S ")
                .pattern("TDT")
                .pattern("F F")
                .define('S', Items.STICK)
                .define('T', Items.STRING)
                .define('D', SpiritItems.DREAM_THREAD.get())
                .define('F', Items.FEATHER),
                SpiritItems.DREAM_THREAD.get(), output);

        // P accepts the whole planks tag, so any mix of planks works. Spirit planks count because
        // itemTags adds them to that tag.
        finish(shaped(SpiritBlocks.DREAM_LOOM.get(), 1)
                .pattern("TTT")
                .pattern("PSP")
                .pattern("PPP")
                .define('T', SpiritItems.DREAM_THREAD.get())
                .define('P', ItemTags.PLANKS)
                .define('S', Items.STICK),
                SpiritItems.DREAM_THREAD.get(), output);

        // Each portal costs five obsidian, two amethyst shards, one dust and one ender pearl, and
        // the recipe unlocks when the player holds spirit dust.
        finish(shaped(SpiritBlocks.SPIRIT_PORTAL.get(), 1)
                .pattern("ADA")
                .pattern("OEO")
                .pattern("OOO")
                .define('A', Items.AMETHYST_SHARD)
                .define('D', SpiritItems.SPIRIT_DUST.get())
                .define('O', Items.OBSIDIAN)
                .define('E', Items.ENDER_PEARL),
                SpiritItems.SPIRIT_DUST.get(), output);

        // Needs an attuned stone looked up through enchantedItem, plus two dust, an amethyst block
        // and five obsidian. It unlocks on spirit dust, not on the attuned stone.
        finish(shaped(SpiritBlocks.COVEN_ALTAR.get(), 1)
                .pattern("DAD")
                .pattern("OTO")
                .pattern("OOO")
                .define('D', SpiritItems.SPIRIT_DUST.get())
                .define('A', Items.AMETHYST_BLOCK)
                .define('T', enchantedItem("attuned_stone"))
                .define('O', Items.OBSIDIAN),
                SpiritItems.SPIRIT_DUST.get(), output);

        // The three essence recipes share a two-row shape: one item on top, then dust between two
        // matching items. A two-row pattern fits in either the top two or the bottom two grid
        // rows. At 4 dust per spirit of otherwhere, one dust craft covers four essences.
        finish(shaped(SpiritItems.LEAP_ESSENCE.get(), 1)
                .pattern(" F ")
                .pattern("SDS")
                .define('F', Items.FEATHER)
                .define('S', Items.SLIME_BALL)
                .define('D', SpiritItems.SPIRIT_DUST.get()),
                SpiritItems.SPIRIT_DUST.get(), output);

        // A spider eye above string, dust, string.
        finish(shaped(SpiritItems.CLIMB_ESSENCE.get(), 1)
                .pattern(" E ")
                .pattern("SDS")
                .define('E', Items.SPIDER_EYE)
                .define('S', Items.STRING)
                .define('D', SpiritItems.SPIRIT_DUST.get()),
                SpiritItems.SPIRIT_DUST.get(), output);

        // An ender eye above glowstone, dust, glowstone.
        finish(shaped(SpiritItems.SIGHT_ESSENCE.get(), 1)
                .pattern(" E ")
                .pattern("GDG")
                .define('E', Items.ENDER_EYE)
                .define('G', Items.GLOWSTONE_DUST)
                .define('D', SpiritItems.SPIRIT_DUST.get()),
                SpiritItems.SPIRIT_DUST.get(), output);
    }

    // -- Tags -------------------------------------------------------------------------------------

    @Override
    public void blockTags(Function<TagKey<Block>, IntrinsicHolderTagsProvider.IntrinsicTagAppender<Block>> tags) {
        // The mining tags choose which tool breaks each block at full speed. Dream catcher, bloom
        // and grass are in none of them.
        tags.apply(BlockTags.MINEABLE_WITH_PICKAXE).add(
                SpiritBlocks.SPIRIT_STONE.get(),
                SpiritBlocks.SPIRIT_PORTAL.get(),
                SpiritBlocks.COVEN_ALTAR.get());
        tags.apply(BlockTags.MINEABLE_WITH_AXE).add(
                SpiritBlocks.SPIRIT_LOG.get(),
                SpiritBlocks.SPIRIT_PLANKS.get(),
                SpiritBlocks.DREAM_LOOM.get());
        tags.apply(BlockTags.MINEABLE_WITH_SHOVEL).add(
                SpiritBlocks.SPIRIT_SOIL.get());
        // Leaves go under the hoe, as vanilla leaves do.
        tags.apply(BlockTags.MINEABLE_WITH_HOE).add(
                SpiritBlocks.SPIRIT_LEAVES.get());

        // Block and item tags are filled separately. itemTags repeats the log, leaves, planks and
        // small-flower entries for the block items, so a change here usually needs the matching
        // change there.
        tags.apply(BlockTags.LOGS).add(SpiritBlocks.SPIRIT_LOG.get());
        tags.apply(BlockTags.LOGS_THAT_BURN).add(SpiritBlocks.SPIRIT_LOG.get());
        tags.apply(BlockTags.LEAVES).add(SpiritBlocks.SPIRIT_LEAVES.get());
        tags.apply(BlockTags.PLANKS).add(SpiritBlocks.SPIRIT_PLANKS.get());
        tags.apply(BlockTags.SMALL_FLOWERS).add(SpiritBlocks.SPIRIT_BLOOM.get());
        // Listing grass and bloom here lets a growing tree overwrite them instead of being blocked
        // by them.
        tags.apply(BlockTags.REPLACEABLE_BY_TREES).add(
                SpiritBlocks.SPIRIT_GRASS.get(),
                SpiritBlocks.SPIRIT_BLOOM.get());
    }

    @Override
    public void itemTags(Function<TagKey<Item>, IntrinsicHolderTagsProvider.IntrinsicTagAppender<Item>> tags) {
        // The entries use the separate *_ITEM objects rather than the blocks, because item tags
        // hold items.
        tags.apply(ItemTags.LOGS).add(SpiritBlocks.SPIRIT_LOG_ITEM.get());
        // The item-side logs_that_burn tag is the one vanilla's charcoal smelting recipe reads, so
        // spirit logs smelt into charcoal.
        tags.apply(ItemTags.LOGS_THAT_BURN).add(SpiritBlocks.SPIRIT_LOG_ITEM.get());
        tags.apply(ItemTags.LEAVES).add(SpiritBlocks.SPIRIT_LEAVES_ITEM.get());
        // This entry is what lets spirit planks fill the planks slots of the dream loom recipe.
        tags.apply(ItemTags.PLANKS).add(SpiritBlocks.SPIRIT_PLANKS_ITEM.get());
        tags.apply(ItemTags.SMALL_FLOWERS).add(SpiritBlocks.SPIRIT_BLOOM_ITEM.get());
    }

    // -- Loot -------------------------------------------------------------------------------------

    @Override
    public void blockLoot(UmcBlockLoot loot) {
        // Each block here goes through loot.self. Leaves and grass get hand-built tables instead.
        // The leaf table's two pools roll independently: with shears the drop is the leaves plus a
        // 5% dust chance, without shears only the 5% dust chance, and there are no saplings or
        // sticks either way.
        loot.self(SpiritBlocks.SPIRIT_STONE.get());
        loot.self(SpiritBlocks.SPIRIT_SOIL.get());
        loot.self(SpiritBlocks.SPIRIT_LOG.get());
        loot.self(SpiritBlocks.SPIRIT_PLANKS.get());
        loot.self(SpiritBlocks.SPIRIT_BLOOM.get());
        loot.self(SpiritBlocks.SPIRIT_PORTAL.get());
        loot.self(SpiritBlocks.DREAM_CATCHER.get());
        loot.self(SpiritBlocks.DREAM_LOOM.get());
        loot.self(SpiritBlocks.COVEN_ALTAR.get());

        // Leaves: the leaf block with shears, plus a separate 5% chance of spirit dust.
        loot.custom(SpiritBlocks.SPIRIT_LEAVES.get(), net.minecraft.world.level.storage.loot.LootTable
                .lootTable()
                .withPool(net.minecraft.world.level.storage.loot.LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0f))
                        .when(MatchTool.toolMatches(ItemPredicate.Builder.item().of(Items.SHEARS)))
                        .add(LootItem.lootTableItem(SpiritBlocks.SPIRIT_LEAVES.get())))
                .withPool(net.minecraft.world.level.storage.loot.LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0f))
                        .when(LootItemRandomChanceCondition.randomChance(0.05f))
                        .add(LootItem.lootTableItem(SpiritItems.SPIRIT_DUST.get()))));

        // One pool with one roll at a 25% chance, so each broken grass block yields one spirit
        // dust or nothing. That averages one dust per four blocks, and no grass item drops even
        // with shears.
        loot.custom(SpiritBlocks.SPIRIT_GRASS.get(), net.minecraft.world.level.storage.loot.LootTable
                .lootTable()
                .withPool(net.minecraft.world.level.storage.loot.LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0f))
                        .when(LootItemRandomChanceCondition.randomChance(0.25f))
                        .add(LootItem.lootTableItem(SpiritItems.SPIRIT_DUST.get()))));
    }

    /**
     * The table key is built with SpiritWorld.id under the entities/ path and must match the table
     * the Nightmare loads. The dust count is drawn as an integer from 0 to 2 inclusive, and 0
     * drops nothing from that pool. The three essence pools each roll once at 6% on their own, so
     * a kill gives at least one essence with chance 1 - 0.94^3, about 16.9%, and all three about
     * 0.02% of the time.
     */
    @Override
    public void entityLoot(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        // Nightmare: 0-2 spirit dust and a 6% chance for each essence.
        output.accept(ResourceKey.create(Registries.LOOT_TABLE, SpiritWorld.id("entities/nightmare")),
                LootTable.lootTable()
                        .withPool(LootPool.lootPool()
                                .setRolls(ConstantValue.exactly(1.0f))
                                .add(LootItem.lootTableItem(SpiritItems.SPIRIT_DUST.get())
                                        .apply(SetItemCountFunction.setCount(
                                                UniformGenerator.between(0.0f, 2.0f)))))
                        .withPool(LootPool.lootPool()
                                .setRolls(ConstantValue.exactly(1.0f))
                                .when(LootItemRandomChanceCondition.randomChance(0.06f))
                                .add(LootItem.lootTableItem(SpiritItems.LEAP_ESSENCE.get())))
                        .withPool(LootPool.lootPool()
                                .setRolls(ConstantValue.exactly(1.0f))
                                .when(LootItemRandomChanceCondition.randomChance(0.06f))
                                .add(LootItem.lootTableItem(SpiritItems.CLIMB_ESSENCE.get())))
                        .withPool(LootPool.lootPool()
                                .setRolls(ConstantValue.exactly(1.0f))
                                .when(LootItemRandomChanceCondition.randomChance(0.06f))
                                .add(LootItem.lootTableItem(SpiritItems.SIGHT_ESSENCE.get()))));
    }

    // -- The spirit world's worldgen --------------------------------------------------------------

    @Override
    public void registries(RegistrySetBuilder builder) {
        // Each SpiritWorldGen bootstrap fills one registry in the same set. A level stem names a
        // dimension type and a chunk generator, and placed features point at configured features,
        // so entries here can refer to each other across these registries.
        builder.add(Registries.CONFIGURED_FEATURE, SpiritWorldGen::configuredFeatures)
                .add(Registries.PLACED_FEATURE, SpiritWorldGen::placedFeatures)
                .add(Registries.BIOME, SpiritWorldGen::biomes)
                .add(Registries.DIMENSION_TYPE, SpiritWorldGen::dimensionTypes)
                .add(Registries.NOISE_SETTINGS, SpiritWorldGen::noiseSettings)
                .add(Registries.LEVEL_STEM, SpiritWorldGen::levelStems);
    }

    // -- The Enchanted Circle Magic rite ----------------------------------------------------------

    @Override
    public void json(UmcJsonSink sink) {
        // Builds one rite as a JSON object with items, shapes, power and factory members, then
        // hands it to the sink. Ids are plain strings, so nothing here checks that the items
        // exist.
        JsonObject rite = new JsonObject();

        JsonArray items = new JsonArray();
        // Three spirit dust, one spirit of otherwhere and one ender dew; riteItem turns each id
        // and count pair into its own object.
        items.add(riteItem("umc:spirit_dust", 3));
        items.add(riteItem("enchanted:spirit_of_otherwhere", 1));
        items.add(riteItem("enchanted:ender_dew", 1));
        rite.add("items", items);

        JsonObject shapes = new JsonObject();
        // shapes maps a circle shape id to the chalk id used for it, and this rite has one entry.
        shapes.addProperty("enchanted:small_circle", "enchanted:otherwhere_chalk");
        rite.add("shapes", shapes);

        // Power is written as a bare number, 1500.
        rite.addProperty("power", 1500);

        JsonObject factory = new JsonObject();
        // The factory type is SpiritJourneyFactory.ID as a string, so renaming that id needs
        // regenerated data for the rite to keep pointing at it.
        factory.addProperty("type", SpiritJourneyFactory.ID.toString());
        rite.add("factory", factory);

        // The namespace passed is enchanted rather than umc, so the rite is placed under the other
        // mod's data path.
        sink.data("enchanted", "enchanted/circle_magic/rite/spirit_journey", rite);
    }

    /**
     * riteItem("umc:spirit_dust", 3) returns {"id":"umc:spirit_dust","count":3}. Each call makes a
     * fresh object, so no two entries share one.
     */
    private static JsonObject riteItem(String id, int count) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("count", count);
        return item;
    }
}
